/*
 * Fills a RecyclerView with one user's private equity holdings from a single UserAsset: a header
 * row with the total, one row per holding, and optionally a tail row. getItemCount and
 * getItemViewType share the same position layout. onCreateViewHolder turns that layout into one of
 * three holders by view type, and onBindViewHolder fills them, mapping each row position to a list
 * index. Tapping a holding row opens a detail page URL built from its product code and order id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

//private用户资管产品明细
public class AssetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holding rows whose paid amount equals this text show the liquidation label instead of their
     * details; the header compares against its own fixed literal, so changing this field affects
     * only holding rows.
     */
    public String liquidatingText = "清算中";

    public Context context;
    public UserAsset asset;
    /**
     * Despite its name, this flag controls the tail row: the header row at position 0 is present
     * whenever there are holdings.
     */
    public boolean showHeader = true;

    public AssetAdapter(Context context, UserAsset asset) {
        this.context = context;
        this.asset = asset;
    }

    /**
     * Only stores the flag; nothing here notifies the RecyclerView that the row count has changed.
     */
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        // A missing asset or an empty holdings list yields no rows at all, not even the header.
        if (asset == null || asset.getGuquan().size() == 0) {
            return 0;
        }

        if (showHeader) {
            // Header plus holdings plus tail; for example, three holdings give five rows: 0
            // header, 1 to 3 holdings, 4 tail.
            return asset.getGuquan().size() + 2;
        } else {
            return asset.getGuquan().size() + 1;
        }
    }

    /**
     * Type 0 is the header, 1 a holding row and 2 the tail; the tail sits at holdings size plus
     * one, which is the last position counted by getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (showHeader) {
            if (position == 0) {
                return 0;
            } else if (position == asset.getGuquan().size() + 1) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 判断ViewHolder的类型绑定数据
        if (holder instanceof HeadViewHolder) {
            // A liquidating total is shown with a fuller message instead of the raw text.
            if ("清算中".equals(asset.getGuquan_asset().getRmb())) {
                ((HeadViewHolder) holder).sum.setText("资产清算中");
            } else {
                ((HeadViewHolder) holder).sum
                        .setText(asset.getGuquan_asset().getRmb());
            }
        } else if (holder instanceof PrivateEquityViewHolder) {
            // Row positions are offset by the header, so position 1 maps to holdings index 0.
            final UserAsset.GuquanBean bean = (UserAsset.GuquanBean) asset.getGuquan().get(position - 1);

            // 赋值
            if (liquidatingText.equals(bean.getReal_apply_amount())) {
                ((PrivateEquityViewHolder) holder).clearLabel
                        .setVisibility(View.VISIBLE);
                ((PrivateEquityViewHolder) holder).contentLayout
                        .setVisibility(View.GONE);
            } else {
                ((PrivateEquityViewHolder) holder).clearLabel
                        .setVisibility(View.GONE);
                ((PrivateEquityViewHolder) holder).contentLayout
                        .setVisibility(View.VISIBLE);
                ((PrivateEquityViewHolder) holder).name
                        .setText(bean.getProduct_name());
                ((PrivateEquityViewHolder) holder).date
                        .setText(bean.getFirst_delivery_date());
                ((PrivateEquityViewHolder) holder).dateTitle.setText("首次交割日");

                ((PrivateEquityViewHolder) holder).amountPaid
                        .setText(bean.getReal_apply_amount());
                ((PrivateEquityViewHolder) holder).amountPaidTitle
                        .setText("实缴金额（元）");

                ((PrivateEquityViewHolder) holder).productLife
                        .setText("产品存续期限(年):" + bean.getProduct_duration());
                ((PrivateEquityViewHolder) holder).subscriptionAmount
                        .setText("认购金额(元):" + bean.getSubscription_amount());
            }


            ((PrivateEquityViewHolder) holder).contentRoot
                    .setOnClickListener(new View.OnClickListener() {

                        // The listener is reset on every bind, so the captured bean always matches
                        // the row's current holding, even after recycling.
                        @Override
                        public void onClick(View v) {
                            // The URL carries the holding's product code and order id as query
                            // parameters; the first argument is passed as null.
                            Router.openUrl(
                                    null,
                                    API.getWebBaseUrl()
                                            + "/licai/user/detail/equity_asset_details?code="
                                            + bean.getProduct_code()
                                            + "&orders=" + bean.getId());
                        }
                    });

            // The divider is hidden under the last holding row, whose position equals the holdings
            // size because position 0 is the header.
            if (position == asset.getGuquan().size()) {
                ((PrivateEquityViewHolder) holder).line.setVisibility(View.GONE);
            } else {
                ((PrivateEquityViewHolder) holder).line
                        .setVisibility(View.VISIBLE);
            }
        }
    }

    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 2 becomes a holding row; layouts are inflated without
        // attaching, because RecyclerView adds the view itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_asset_head_fund, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == 2) {
            return new TailViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.adapter_asset_tail, parent, false));
        } else {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.adapter_asset_private_equity, parent, false);
            return new PrivateEquityViewHolder(view);
        }
    }

    /**
     * Header row that shows the total asset text, or the liquidation message.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public View root;
        public TextView sum;

        public HeadViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.private_equity_root);
            sum = (TextView) view.findViewById(R.id.private_equity_sum);
        }
    }

    /**
     * Holding row: a clickable root, detail texts, a liquidation label that replaces the detail
     * layout, and a bottom divider.
     */
    public class PrivateEquityViewHolder extends RecyclerView.ViewHolder {


        public View contentRoot;
        public TextView name;
        public TextView date;
        public TextView dateTitle;
        public TextView amountPaid;
        public TextView amountPaidTitle;
        public TextView productLife;
        public TextView subscriptionAmount;

        public ImageView line;
        public TextView clearLabel;
        public LinearLayout contentLayout;

        public PrivateEquityViewHolder(View view) {
            super(view);
            contentRoot = view.findViewById(R.id.private_equity_content_root);
            name = (TextView) view.findViewById(R.id.private_equity_name);
            date = (TextView) view.findViewById(R.id.private_equity_date);
            dateTitle = (TextView) view
                    .findViewById(R.id.private_equity_date_title);
            amountPaid = (TextView) view
                    .findViewById(R.id.private_equity_amount_paid);
            amountPaidTitle = (TextView) view
                    .findViewById(R.id.private_equity_amount_paid_title);
            productLife = (TextView) view
                    .findViewById(R.id.tv_product_life);
            subscriptionAmount = (TextView) view
                    .findViewById(R.id.tv_subscription_amount);
            line = (ImageView) view.findViewById(R.id.iv_line);
            clearLabel = (TextView) view.findViewById(R.id.private_equity_clear);
            contentLayout = (LinearLayout) view
                    .findViewById(R.id.private_equity_content);
        }
    }

    /**
     * Tail row with no bound data; onBindViewHolder leaves it untouched.
     */
    public class TailViewHolder extends RecyclerView.ViewHolder {

        public View tailView;

        public TailViewHolder(View view) {
            super(view);
            tailView = view.findViewById(R.id.adapter_asset_tail);
        }
    }
}
