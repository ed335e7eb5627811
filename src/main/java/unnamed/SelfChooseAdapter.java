/*
 * Binds each SelfChooseBean.Data row of a watchlist table, where every field becomes one cell
 * sized from columnWidths. getItemViewType picks the hidden type when the verifier status is 0,
 * the page type is 2 or 8, and is_show_nv is not "1"; onCreateViewHolder then builds either a
 * code-built cell strip or an inflated not-sellable layout. For strip rows, bindFieldCells first
 * makes the child count equal the field count, then bindFieldValues fills cell i from field i.
 * setColumnWidths and setPageType have to run before rows are created and bound, since widths and
 * cellHeight come from them. Watchlist taps check login before reaching watchlistClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.common.LoginManager;
import com.fenmero.rice.model.self.SelfChooseBean;
import com.fenmero.rice.ui.view.linear.AddViewInLayoutLinearLayout;
import com.solnotor.gslicai.R;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;

public class SelfChooseAdapter extends BaseRecyclerAdapter<SelfChooseBean.Data, BaseRecyclerAdapter.ViewHolder> {
    /**
     * View type for rows built as a strip of field cells; it is used whenever the hidden case in
     * getItemViewType does not apply.
     */
    public final int viewTypeDefault = 0;
    public final int viewTypeHidden = 1;
    /**
     * Pixel width of each column, indexed by field position; it must have an entry for every field
     * index that is bound.
     */
    public int[] columnWidths;
    /**
     * Width given to each strip row's container when it is created.
     */
    public int fixedWidth;
    /**
     * Strip row height set by setPageType: 57dp for page types 1 and 2, 41dp otherwise.
     */
    public int cellHeight;
    /**
     * Drives the analytics module name, the rise/fall colour rule, the row height and whether rows
     * can be hidden.
     */
    public int pageType;
    public ItemCallback<SelfChooseBean.Data, Integer> watchlistClickListener;
    public LongClickListener longClickListener;

    /**
     * 表格不可显示的单元格
     */
    public class NotSellableHolder extends ViewHolder {
        public final LinearLayout container;

        public NotSellableHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView;
        }

        /**
         * Reads the container of the holder passed in rather than of this holder; callers pass the
         * holder itself.
         */
        public LinearLayout getContainer(NotSellableHolder holder) {
            return holder.container;
        }
    }

    public class SellableHolder extends ViewHolder {
        public final LinearLayout container;

        public SellableHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView;
        }

        public LinearLayout getContainer(SellableHolder holder) {
            return holder.container;
        }
    }

    public SelfChooseAdapter(Context ctx) {
        super(ctx);
    }

    private void onConsultClick(View view) {
        // Falls back to the bundled number string unless the shared config has a non-empty mobile.
        // The chosen number is only shown as a toast.
        String phone = context.getString(R.string.gs_phone_num1);
        CFGInfo cp = AppConfig2.cfgInfo;
        if (cp != null && !TextUtils.isEmpty(cp.getMobile()))
            phone = AppConfig2.cfgInfo.getMobile();
        ToastUtils.show(phone);
    }

    private void onWatchlistClick(SelfChooseBean.Data data, NotSellableHolder holder, View view) {
        // A logged-out user is sent to one-key login and the listener is not called. A logged-in
        // user's tap reaches the listener with the item and the holder's current binding position.
        if (!AppPreferences.isLoggedIn()) {
            LoginManager.Companion.getInstance().startOneKeyLogin(context);
        } else {
            if (watchlistClickListener != null)
                watchlistClickListener.callback(data, holder.getBindingAdapterPosition());
        }
    }

    private boolean onItemLongClick(ViewHolder holder, View view) {
        // Element 0 receives the x and element 1 the y coordinate; both go to the listener with
        // the absolute adapter position.
        int[] items = new int[2];
        // 获取视图在屏幕上的坐标
        view.getLocationOnScreen(items);
        if (longClickListener != null)
            longClickListener.onLongClick(holder.getAbsoluteAdapterPosition(), items[0], items[1]);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }

    private void onItemClick(SelfChooseBean.Data data, View view) {
        Router.navigate(data.getDetailPrefix());

        // Default module name. For example, pageType 7 swaps it for gmDetail_remen, while a type
        // not listed, such as 2, keeps smDetail_watchlist.
        String modelName = "smDetail_watchlist";
        switch (pageType) {
            case 1:
                modelName = "gmDetail_watchlist";
                break;
            case 7:
                modelName = "gmDetail_remen";
                break;
            case 8:
                modelName = "smDetail_remen";
                break;
        }
        Analytics.trackEvent(AnalyticsEvent.newScreenEventWithParam(
                "watchlist_Click", "element_watchlist", modelName));
    }

    /**
     * Unlike onWatchlistClick, it uses the position captured at bind time and starts login from
     * the clicked view's context.
     */
    private void onFieldClick(SelfChooseBean.Data data, int position, View view) {
        if (!AppPreferences.isLoggedIn()) {
            LoginManager.Companion.getInstance().startOneKeyLogin(view.getContext());
        } else {
            if (watchlistClickListener != null)
                watchlistClickListener.callback(data, position);
        }
    }

    public final void bindNotSellableHolder(NotSellableHolder holder, SelfChooseBean.Data item) {
        // Both stay 0 for a null item or a null field list; that skips the height change and all
        // of the column layout below.
        int size = 0;
        int itemH = 0;
        if (null != item && null != item.getFieldList()) {
            size = item.getFieldList().size();
            itemH = item.getHeight();
        }
        if (itemH != 0) {
            ViewGroup.LayoutParams params = holder.getContainer(holder).getLayoutParams();
            if (params.height != itemH)
                params.height = itemH;
        }

        // 观察列表最后一栏可能为“操作”
        if (size > 0) {
            // Checks whether the last field is the operation column. For example, 5 fields ending
            // in operation give rent 4.
            boolean isOperation = "operation".equals(item.getFieldList().get(size - 1).getPrimary());
            int rent = isOperation ? size - 1 : size;

            // 项目
            int productRentWidth = 0;
            // The not-show block spans the summed widths of the non-operation columns; widths 100,
            // 80, 80 and 80 with rent 4 give 340.
            for (int i = 0; i < rent; i++)
                productRentWidth = productRentWidth + columnWidths[i];

            View llProductRent = holder.getContainer(holder).findViewById(R.id.ll_product_not_show);
            TextView tvController = holder.getContainer(holder).findViewById(R.id.tv_controller);
            ViewGroup.LayoutParams params = llProductRent.getLayoutParams();
            params.width = productRentWidth;
            llProductRent.setLayoutParams(params);
            // The operation column takes the width at the last index. Without an operation field,
            // the controller's width and visibility keep their values from the layout.
            if (isOperation) {
                // 操作
                params = tvController.getLayoutParams();
                params.width = columnWidths[size - 1];
                tvController.setLayoutParams(params);
                tvController.setVisibility(View.VISIBLE);
            }

            View tvConsultWealthManager = holder.getContainer(holder).findViewById(R.id.tv_consult_wealth_manager);
            tvConsultWealthManager.setOnClickListener(this::onConsultClick);

            // True gives the gray minus label and false the gold plus label; a tap then goes
            // through the login check in onWatchlistClick.
            boolean optional = item.getOptional();
            tvController.setTextColor(context.getColor(optional ? R.color.gray_9c9c9c : R.color.gold_A78346));
            tvController.setText(optional ? "-自选" : "+自选");
            tvController.setOnClickListener((v) -> onWatchlistClick(item, holder, v));
        }
    }

    public final void bindFieldCells(AddViewInLayoutLinearLayout ll, SelfChooseBean.Data item) {
        int cells = ll.getChildCount();
        List<SelfChooseBean.Data.FieldInfo> fieldList = item.getFieldList();
        // A null field list counts as zero fields.
        int fields = fieldList != null ? fieldList.size() : 0;

        // Four cases make the child count match the field count. An empty row builds every cell;
        // extra cells are dropped from the end; missing cells are appended; equal counts get their
        // widths reset. For example, 6 cells and 4 fields removes cells 4 and 5.
        if(cells == 0) {
            // 根据fields动态生成view 需要设置每个单元格的宽度 设置Item项父布局的宽度
            int itemLayoutWidth = 0;
            for (int i = 0; i < fields; i++) {
                // 要根据index得到单元格的宽度才能设置到具体的单元格上
                View fieldItem = LayoutInflater.from(context).inflate(R.layout.item_self_table_cell_detail, ll, false);
                ll.addChildInLayout(fieldItem, i, new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.MATCH_PARENT));
                itemLayoutWidth += columnWidths[i];
            }
            ViewGroup.LayoutParams llParams = ll.getLayoutParams();
            // The summed width is applied only when the container width is 0, for example in a row
            // created with fixedWidth 0.
            if (llParams.width == 0)
                llParams.width = itemLayoutWidth;
        } else if(cells > fields){
            // Only the count changes here; the remaining cells keep their widths, unlike in the
            // equal-count case.
            ll.removeViewsInLayout(fields, cells - fields);
        } else if(cells < fields) {
            // Appends cells starting at index cells, each sized from columnWidths at its own
            // index.
            for (int i = cells; i < fields; i++) {
                View fieldItem = LayoutInflater.from(context).inflate(R.layout.item_self_table_cell_detail, ll, false);
                ll.addChildInLayout(fieldItem, i, new LinearLayout.LayoutParams(columnWidths[i], ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else {
            for (int i = 0; i < fields; i++) {
                ViewGroup.LayoutParams lParams = ll.getChildAt(i).getLayoutParams();
                if(lParams.width != columnWidths[i]) {
                    lParams.width = columnWidths[i];
                    ll.getChildAt(i).setLayoutParams(lParams);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        SelfChooseBean.Data data = mData.get(position);
        // For example, status 0, pageType 8 and is_show_nv "0" give viewTypeHidden, while
        // is_show_nv "1" or pageType 1 give viewTypeDefault.
        boolean isShowNv = "1".equals(data.is_show_nv());
        if(FingerprintVerifier.getInstance().getStatus() == 0
        && (pageType == 2 || pageType == 8) && !isShowNv)
            return viewTypeHidden;
        return viewTypeDefault;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelfChooseBean.Data data = mData.get(position);
        // The holder class follows from the view type given to onCreateViewHolder.
        if (holder instanceof SellableHolder) {
            AddViewInLayoutLinearLayout container = (AddViewInLayoutLinearLayout) ((SellableHolder)holder).getContainer((SellableHolder)holder);

            int itemH = data.getHeight();
            if (itemH != 0) {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params.height != itemH)
                    params.height = itemH;
            }

            // Cells must match the fields before values are bound, because bindFieldValues walks
            // the children and reads the field at each child index.
            bindFieldCells(container, data);

            bindFieldValues(container, data,
                    ((SellableHolder) holder).getBindingAdapterPosition());
        } else if (holder instanceof NotSellableHolder) {
            // 观察列表
            bindNotSellableHolder((NotSellableHolder) holder, data);
        }
        // Both listeners are set again on every bind so that they capture this position's item.
        holder.itemView.setOnLongClickListener((v) -> onItemLongClick(holder, v));
        holder.itemView.setOnClickListener((v) -> onItemClick(data, v));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payload binds are left to the base adapter.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the context from the parent so that inflation and resource lookups use the
        // RecyclerView's context.
        context = parent.getContext();
        View view;
        ViewHolder holder;
        if(viewType == viewTypeDefault) {
            view = new AddViewInLayoutLinearLayout(context);
            // Strip rows start empty at fixedWidth by cellHeight; their cells are added in
            // bindFieldCells.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fixedWidth, cellHeight);
            view.setLayoutParams(layoutParams);
            holder = new SellableHolder(view);
        } else {
            // 表格不可显示的单元格
            view = LayoutInflater.from(context).inflate(R.layout.item_self_table_cell_not_sellable, parent, false);
            holder = new NotSellableHolder(view);
        }
        return holder;
    }

    public void setWatchlistClickListener(ItemCallback<SelfChooseBean.Data, Integer> listener) {
        this.watchlistClickListener = listener;
    }

    public void setColumnWidths(int[] columnWidths, int fixedWidth) {
        this.columnWidths = columnWidths;
        this.fixedWidth = fixedWidth;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        // For example, pageType 2 gives 57dp rows and pageType 8 gives 41dp.
        if (pageType == 1 || pageType == 2)
            cellHeight = DensityUtils.dp2px(57F);
        else
            cellHeight = DensityUtils.dp2px(41F);
    }

    /**
     * 绑定每个单元格的数据
     */
    public final void bindFieldValues(ViewGroup ll, SelfChooseBean.Data item, int adapterPosition) {
        String fundyType = item.getFundyType();
        String sustain = item.getSustain();
        String productCode = item.getProductCode();
        // Only product codes starting with P or p can have their values replaced by a prompt.
        boolean isPCodeProduct = !TextUtils.isEmpty(productCode)
                && (productCode.startsWith("P") || productCode.startsWith("p"));
        List<SelfChooseBean.Data.FieldInfo> fieldList = item.getFieldList();
        if (fieldList == null)
            return;
        // Read once per row and used both for text colour and for choosing the prompt.
        int status = FingerprintVerifier.getInstance().getStatus();
        // Cleared once a sustain label is shown, so a row shows at most one label.
        boolean needVerify = true;
        for (int i = 0; i < ll.getChildCount(); i++) {
            View childAt = ll.getChildAt(i);
            SelfChooseBean.Data.FieldInfo fieldInfo = fieldList.get(i);
            TextView tvValue = childAt.findViewById(R.id.tv_value);
            // 万份收益
            TextView tvUnit = childAt.findViewById(R.id.tv_thousands_income);
            // The unit, time and label are reset first because a recycled cell can still hold a
            // previous row's state.
            tvUnit.setVisibility(View.GONE);
            TextView tvTime = childAt.findViewById(R.id.tv_time);
            // 清空
            tvTime.setText("");
            // 连续上攻
            TextView tvNetValueState = childAt.findViewById(R.id.tv_net_value_label);
            tvNetValueState.setVisibility(View.GONE);
            String primary = fieldInfo.getPrimary();
            String values = fieldInfo.getValues();
            // Page type 1 passes -1 instead of the verifier status to the colour rule.
            if (pageType == 1)
                tvValue.setTextColor(ColorUtils.riseFallColor(values, -1));
            else
                tvValue.setTextColor(ColorUtils.riseFallColor(values, status));
            // 状态为1004或7001时以提示文案代替数值
            if (isPCodeProduct && (status == 1004 || status == 7001)) {
                // Status 1004 shows the login-to-see string and 7001 the verify-to-see string.
                values = status == 1004 ?
                        ResUtils.getString(R.string.common__login_to_see) :
                        ResUtils.getString(R.string.common__verify_to_see);
            }
            // Null or empty values show as --.
            values = TextUtils.isEmpty(values) ? "--" : values;
            tvValue.setText(values);

            // The break ends the loop at the operation cell, so no cell after it is bound in this
            // pass.
            if ("operation".equals(primary)) {
                tvUnit.setVisibility(View.GONE);
                // 使值字段居中显示
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvValue.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL;
                tvValue.setLayoutParams(params);

                // 自选的状态
                boolean optional = item.getOptional();
                tvValue.setTextColor(context.getResources().getColor(
                        optional ? R.color.gray_9c9c9c : R.color.gold_A78346));
                tvValue.setText(optional ? "-自选" : "+自选");
                childAt.setOnClickListener((v) -> onFieldClick(item, adapterPosition, v));
                break;
            }
            // One entry gives a single MM-dd date and two give start~end; further entries are
            // ignored, and an empty array leaves the time with no text.
            String[] times = fieldInfo.getTime();
            if (times != null) {
                int len = times.length;
                String dateStr = null;
                if (len > 0) {
                    dateStr = DateFormatter.convertFormat(times[0], "yyyy-MM-dd", "MM-dd");
                }

                if (len > 1) {
                    dateStr += ("~" + DateFormatter.convertFormat(times[1], "yyyy-MM-dd", "MM-dd"));
                }
                tvTime.setText(dateStr);
                tvTime.setVisibility(View.VISIBLE);
            } else {
                tvTime.setVisibility(View.GONE);
            }

            // values_2 有值时显示在时间位置
            String values2 = fieldInfo.getValues_2();
            // When non-empty, it overwrites the date text just set.
            if(!TextUtils.isEmpty(values2)) {
                tvTime.setText(values2);
                tvTime.setVisibility(View.VISIBLE);
            }

            // 单位(万份收益)
            // 1109：货币
            boolean isCurrencyProduct = item.getScreen() == 1109
                    || (!TextUtils.isEmpty(fundyType) && fundyType.contains("货币"));
            // 单位收益(万份收益、七日年化)
            boolean isUnitProfit = ("nv_unit".equals(primary) || "inc_day".equals(primary))
                    && isCurrencyProduct;

            // For currency products, inc_day cells get the seven-day annualised unit and nv_unit
            // cells the per-ten-thousand income unit; every other cell keeps the unit hidden.
            if (isUnitProfit) {
                // 万份收益
                String unit = "inc_day".equals(primary) ? "七日年化" : "万份收益";
                tvUnit.setText(unit);
            }
            tvUnit.setVisibility(isUnitProfit ? View.VISIBLE : View.GONE);

            // The checks run in order, so a sustain text with both the high and low characters
            // takes the high icon. Text with only the rise character gets the rise icon on the red
            // background.
            if (needVerify && !TextUtils.isEmpty(sustain) && (sustain.contains("高") || sustain.contains("低") || sustain.contains("涨"))) {
                boolean isMax = sustain.contains("高");
                boolean isMin = sustain.contains("低");

                Drawable drawableLeft = isMax
                        ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_new_high, null)
                        : isMin
                        ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_lowest, null)
                        : ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_continue_rise, null);

                Drawable background = isMax
                        ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_red_corners_2, null)
                        : isMin
                        ? ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_1db352_corners_2, null)
                        : ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_bg_red_corners_2, null);

                tvNetValueState.setText(sustain);
                tvNetValueState.setBackground(background);
                tvNetValueState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                tvNetValueState.setVisibility(View.VISIBLE);
                // 每行只显示一个标签
                needVerify = false;
            } else {
                tvNetValueState.setVisibility(View.GONE);
            }
        }
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
