/*
 * Lists recommended cash-management products, one row per entry of the base adapter's mData list,
 * and masks key figures according to a display mode. onCreateViewHolder reaches createHolder,
 * which also stores the parent's context for bindHolder and getChangeColor. onBindViewHolder
 * passes each row to bindHolder, which fills in tags, status, contract type, a tag-stripped
 * comment and up to three title/value pairs. setShowMode changes the mode and rebinds every row.
 * Tapping a row opens the product page when the user is logged in, or the register screen
 * otherwise.
 */
package com.fenmero.rice.android.ui.fragments.fortune.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.fenmero.rice.android.ui.login.mvpregister.RegisterFistActivity;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.BaseRecyclerAdapter;
import unnamed.CenteredImageSpan;
import unnamed.AppPreferences;
import unnamed.Router;

public class CashManagerAdapter extends BaseRecyclerAdapter {
    // 0：正常显示；1004：登录可见；7001：认证可见
    private int showMode=1004;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // bindHolder and getChangeColor read this shared context, so a holder must be created
        // before any row is bound, which is the order RecyclerView follows.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_cash_manager, parent, false));
        return holder;
    }

    public void setShowMode(int mode){
        // An unchanged mode returns without rebinding; a new mode rebinds every row so all of them
        // pick it up.
        if(mode==showMode)return;
        showMode=mode;
        notifyDataSetChanged();
    }

    public void bindHolder(@NonNull final ViewHolder holder, int position) {
        final RecommendedProductInfo.ProductsProductInfo product = (RecommendedProductInfo.ProductsProductInfo) mData.get(position);
        final String productName = product.product_name;
        boolean isHotSell = product.is_hotsell_tag;
        boolean isChosen = product.is_chosen_tag;
        // 设置标签都不显示时，直接影藏icon整体
        holder.ivHotSell.setVisibility(isHotSell ? View.VISIBLE : View.GONE);
        holder.ivExtractive.setVisibility(isChosen ? View.VISIBLE : View.GONE);
        holder.llIcon.setVisibility(isHotSell || isChosen? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(productName);
        // 设置产品状态
        String productState = product.product_status;
        // Both the text and the visibility are set in every branch, because a recycled holder may
        // still carry a previous row's state.
        if (TextUtils.isEmpty(productState)) {
            holder.tvProductState.setVisibility(View.GONE);
        } else {
            holder.tvProductState.setText(productState);
            holder.tvProductState.setVisibility(View.VISIBLE);
        }
        // 设置产品合同类型
        String contractType = product.contract_type;
        if (TextUtils.isEmpty(contractType)) {
            holder.tvContractType.setVisibility(View.GONE);
        } else {
            holder.tvContractType.setText(contractType);
            holder.tvContractType.setVisibility(View.VISIBLE);
        }
        // 如果是最后一条信息，分割线设置为不显示
        if (position == mData.size() - 1) {
            holder.split.setVisibility(View.GONE);
        } else {
            holder.split.setVisibility(View.VISIBLE);
        }
        // 设置产品评论
        String comment = product.product_comment;
        if (TextUtils.isEmpty(comment)) {
            holder.tvComment.setVisibility(View.GONE);
        } else {
            // Removes HTML-like tags and keeps their inner text, e.g. "<p>steady <b>yield</b></p>"
            // becomes "steady yield".
            String c = Pattern.compile("<(\\S*?)[^>]*>.*?|<.*? />").matcher(comment).replaceAll("");
            // Two spaces are prepended: the span from 0 to 1 covers the first space, and the
            // second space keeps a gap between the icon and the text.
            SpannableString spanString = new SpannableString("  "+c);
            spanString.setSpan(new CenteredImageSpan(context, R.drawable.img_comment, 1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 首个空格由图标占位
            holder.tvComment.setText(spanString);
            holder.tvComment.setVisibility(View.VISIBLE);
        }
        List<RecommendedProductInfo.ProductsProductInfo.ShowFieldsProductInfo> fields = product.show_fields;
        // All six slots are cleared first because the holder may be recycled; with one entry in
        // show_fields, the second and third pairs stay blank instead of showing another product's
        // figures.
        holder.tvFirstTitle.setText("");
        holder.tvFirstValue.setText("");
        holder.tvSecondTitle.setText("");
        holder.tvSecondValue.setText("");
        holder.tvThreeTitle.setText("");
        holder.tvThreeValue.setText("");
        if (fields != null) {
            // Only indices 0, 1 and 2 are displayed; any further fields are read and then ignored.
            for(int i=0;i<fields.size();i++){
                RecommendedProductInfo.ProductsProductInfo.ShowFieldsProductInfo field = fields.get(i);
                String key=field.k_cn;
                Object o=field.value;
                if(o==null)o="--";
                String value=valueOrDash(o.toString());
                // The first and third slots show the real value only in mode 0; the second slot
                // follows its own rule below.
                String shownValue=showMode==0?value:"--";//非正常显示时显示--
                if (i == 0) {
                    // 根据产品规则前三位为固定位置
                    holder.tvFirstTitle.setText(key);
                    holder.tvFirstValue.setText(shownValue);
                } else if (i == 1) {
                    // In modes 1004 and 7001 the second slot shows a red prompt instead of the
                    // value; in any other mode it shows the value.
                    if(showMode!=1004&&showMode!=7001){
                        // 正常显示下文字长度达到7位自动缩小字体
                        if (value.length() >= 7) {
                            holder.tvSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        } else {
                            holder.tvSecondValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                        }
                        holder.tvSecondValue.setText(value);
                        holder.tvSecondValue.setTextColor(getChangeColor(key,value));// 设置文字颜色
                        holder.tvSecondTitle.setText(key);
                    }else{
                        String valueToShow=showMode==1004?"登录可见":"认证可见";
                        holder.tvSecondValue.setText(valueToShow);
                        holder.tvSecondValue.setTextColor(context.getResources().getColor(R.color.red_EE5632));// 设置文字颜色
                        holder.tvSecondTitle.setText(key);
                    }
                } else if (i == 2) {
                    holder.tvThreeTitle.setText(key);
                    holder.tvThreeValue.setText(shownValue);
                }
            }
        }
        // A new listener replaces the previous one on each bind, and it captures this row's final
        // product and productName.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppPreferences.isLoggedIn()) {
                    String pURL;
                    // An address starting with "http" is used as it is; anything else is treated
                    // as a path and appended to API.getBaseUrl(), e.g. "/p/12" becomes the base
                    // URL followed by "/p/12".
                    if (product.p_url != null && product.p_url.startsWith("http")) {
                        pURL = product.p_url;
                    } else {
                        pURL = API.getBaseUrl() + product.p_url;
                    }
                    Router.open(productName, pURL);
                } else {
                    Context c = v.getContext();
                    c.startActivity(new Intent(c, RegisterFistActivity.class));
                }
            }
        });
    }

    /**
     * The literal strings "null" and "NULL" count as empty, alongside null and ""; any other input
     * is returned unchanged.
     */
    private String valueOrDash(String in){
        if(in==null||in.length()==0||in.equals("null")||in.equals("NULL")) return "--";//空置显示--
        return in;
    }

    /**
     * Red means a positive number, green a negative one, and text_505050 anything else. Only
     * labels accepted by isPeriodReturnLabel can be colored; every other key, and the value "--",
     * returns text_505050.
     */
    private int getChangeColor(String key,String value) {
        Resources res = context.getResources();
        int color;
        if(!isPeriodReturnLabel(key)){
            return res.getColor(R.color.text_505050);
        }
        if(value.equals("--")){
            return res.getColor(R.color.text_505050);
        }
        // 负号为横线，值被读取为-  例如：0.57-5.93%
        if(!value.startsWith("-") && value.contains("-")){
            // For a range such as "0.57-5.93%", the split gives "0.57" and "5.93%", and the upper
            // bound 5.93 decides the color. A value with more than one inner dash stays whole.
            String[] vs=value.split("-");
            if(vs.length==2){
                value=vs[1];
            }
        }
        // 去掉百分号
        if(value.contains("%")){
            value=value.replace("%","");
        }
        float fValue=0;
        try {
            // Text that still does not parse, such as "1-2-3", leaves fValue at 0 and so gives
            // text_505050.
            fValue=Float.parseFloat(value);
        } catch (Exception e) {

        }
        if (fValue > 0) {
            color = res.getColor(R.color.red_EE5632);
        } else if (fValue < 0) {
            color = res.getColor(R.color.green_00A300);
        } else {
            color = res.getColor(R.color.text_505050);
        }
        return color;
    }

    private boolean isPeriodReturnLabel(String key){
        if(TextUtils.isEmpty(key)) return false;
        switch (key){
            case "近1月收益":
            case "近3月收益":
            case "近1年收益":
            case "近3年收益":
            case "近5年收益":
            case "今年收益":
            case "累计收益":
            case "最大回撤":
            case "夏普比率":
            case "业绩计提基准":
            case "业绩比较基准":
                return true;
            default:
                return false;
        }
    }


    /**
     * Holds one row's views; the constructor fills them through ButterKnife.bind, which uses this
     * holder's ViewBinding class.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        @BindView(R.id.ll_icon)
        LinearLayout llIcon;
        @BindView(R.id.iv_hot_sell)
        ImageView ivHotSell;
        @BindView(R.id.iv_extractive)
        ImageView ivExtractive;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_product_state)
        TextView tvProductState;
        @BindView(R.id.tv_contract_type)
        TextView tvContractType;
        @BindView(R.id.tv_first_title)
        TextView tvFirstTitle;
        @BindView(R.id.tv_first_value)
        TextView tvFirstValue;
        @BindView(R.id.tv_second_title)
        TextView tvSecondTitle;
        @BindView(R.id.tv_second_value)
        TextView tvSecondValue;
        @BindView(R.id.tv_three_title)
        TextView tvThreeTitle;
        @BindView(R.id.tv_three_value)
        TextView tvThreeValue;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.split)
        View split;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
