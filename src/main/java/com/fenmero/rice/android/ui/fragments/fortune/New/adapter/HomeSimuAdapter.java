/*
 * Renders fund product cards in a recycler list. Each bind first resets every optional badge and
 * text to hidden or a dash. It then walks the product's common fields by key to show tags, status,
 * a cleaned comment and a strategy tag. Finally it fills two performance slots from the first two
 * custom fields. Performance values pass through maskValue, which reads static login and
 * verification state, so a card reflects a change in that state only when it is bound again.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.homepage.TopProductEntity;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppConfig2;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;

public class HomeSimuAdapter<T> extends BaseRecyclerAdapter<TopProductEntity.ProductInfo, HomeSimuAdapter<T>.ViewHolder> {

    /**
     * Supplied by the owner; onCreateViewHolder inflates from this context rather than from the
     * parent's.
     */
    private Context context;

    public HomeSimuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads mData directly, so mData must be non-null whenever the list asks for its size.
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fg_home_youzhisim, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopProductEntity.ProductInfo itemDate = mData.get(position);

        //背景图
        int i = position % 3;
        // Backgrounds cycle every three rows: position 4 gives 4 % 3 = 1, the right-hand card
        // style with the second strategy-tag background.
        if (i == 0) {
            holder.mLlGlobal.setBackgroundResource(R.drawable.bg_youzhi_simu);
            holder.mTvSecondFund.setBackgroundResource(R.drawable.bg_simu_one);
        } else if (i == 1) {
            holder.mLlGlobal.setBackgroundResource(R.drawable.bg_youzhisimu_right);
            holder.mTvSecondFund.setBackgroundResource(R.drawable.bg_simu_two);
        } else {
            holder.mLlGlobal.setBackgroundResource(R.drawable.bg_youzhisimu_left);
            holder.mTvSecondFund.setBackgroundResource(R.drawable.bg_simu_three);
        }

        //产品名称
        holder.mTvTitle.setText(itemDate.getProduct_abbr_name());

        //产品简要标签&产品Fkey
        List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> commonFields = itemDate.getCommon_fields();

        //隐藏控件
        holder.mTvStatus.setVisibility(View.GONE);
        // Holders are reused, so every optional view is hidden before the loop. Only a matching
        // key with a usable value shows a view again, so a recycled card never keeps a previous
        // product's badge.
        holder.mTvContent.setVisibility(View.GONE);
        holder.mTvSecondFund.setVisibility(View.GONE);
        holder.mIvExtractive.setVisibility(View.GONE);
        holder.mIvHot.setVisibility(View.GONE);

        //设置控件
        for (TopProductEntity.ProductInfo.CommonFieldsProductInfo itemField : commonFields) {
            String k = itemField.getK();
            String firstValue = getFirstValue(itemField);
            // Empty, "--" and "-" values count as absent, so the view for that key stays hidden.
            if (TextUtils.isEmpty(firstValue)
                    || "--".equals(firstValue)
                    || "-".equals(firstValue)) {
                continue;
            }
            // Keys that are not listed fall to default and change nothing. If a key repeats, the
            // last usable value wins, because each case overwrites the same view.
            switch (k) {
                case "is_chosen_tag": //优选基金
                    // Only the exact value 是 shows the badge; any other non-empty value hides it.
                    holder.mIvExtractive.setVisibility(("是".equals(firstValue)) ? View.VISIBLE : View.GONE);
                    break;
                case "is_hotsell_tag": //热卖
                    holder.mIvHot.setVisibility(("是".equals(firstValue)) ? View.VISIBLE : View.GONE);
                    break;
                case "collect_status_sale": //产品状态
                    holder.mTvStatus.setText(firstValue);
                    holder.mTvStatus.setVisibility(View.VISIBLE);
                    break;
                // Strips <p> and </p>, and turns &nbsp; and <br> into spaces; any other markup
                // passes through. Example: "<p>abc</p>" becomes "产品亮点 : abc".
                case "internal_comment": //产品评语:
                    //去除多余标签
                    if (firstValue.contains("<p>")) {
                        firstValue = firstValue.replace("<p>", "");
                    }
                    if (firstValue.contains("</p>")) {
                        firstValue = firstValue.replace("</p>", "");
                    }
                    if (firstValue.contains("&nbsp;")) {
                        // replaceAll takes a regex, but neither pattern contains special
                        // characters, so both match their literal text.
                        firstValue = firstValue.replaceAll("&nbsp;", " ");
                    }
                    if (firstValue.contains("<br>")) {
                        firstValue = firstValue.replaceAll("<br>", " ");
                    }
                    firstValue = "产品亮点 : " + firstValue;
                    holder.mTvContent.setText(firstValue);
                    holder.mTvContent.setVisibility(View.VISIBLE);
                    break;
                // Both strategy keys write the same tag, so whichever appears later in the list is
                // shown.
                case "investment_strategy": //投资策略
                case "investment_strategy_1":
                    holder.mTvSecondFund.setText(firstValue);
                    holder.mTvSecondFund.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        //产品周期收益
        List<TopProductEntity.ProductInfo.CommonFieldsProductInfo> customFields = itemDate.getCustom_fields();
        // These are the defaults for when customFields is null or has fewer than two entries. The
        // dash still passes through maskValue, so slot 0 shows a placeholder while the user is
        // logged out or unverified.
        holder.mTvPerformanceDescribe.setText("-");
        holder.mTvPerformancePercent.setText(maskValue(0, "-"));
        holder.mTvProduceTitle.setText("-");
        holder.mTvProducePercent.setText(maskValue(1, "-"));
        if (customFields != null) {
            int size = customFields.size();
            // Only indexes 0 and 1 are used; any further custom fields are read but ignored.
            for (int i1 = 0; i1 < size; i1++) {
                TopProductEntity.ProductInfo.CommonFieldsProductInfo itemField = customFields.get(i1);
                String kCn = itemField.getK_cn();
                List<String> values = itemField.getV();
                String value = "";
                if (values != null && values.size() > 0) {
                    value = values.get(0);
                }
                // Slot 0 is the performance pair and slot 1 the second pair; k_cn supplies the
                // label and the first v entry supplies the figure.
                if (i1 == 0) {
                    holder.mTvPerformanceDescribe.setText(kCn);
                    holder.mTvPerformancePercent.setText(maskValue(i1, value));
                } else if (i1 == 1) {
                    holder.mTvProduceTitle.setText(kCn);
                    holder.mTvProducePercent.setText(maskValue(i1, value));
                }
            }
        }
    }

    /**
     * Returns the value unchanged only for a user who is logged in and verified. Otherwise type 0
     * gets a placeholder: 登录可见 when logged out, 认证可见 when logged in but unverified. Any other type
     * gets a dash. Example: logged in and not verified, type 1 returns "-" and type 0 returns
     * 认证可见.
     */
    private String maskValue(int type, String value) {
        if (type == 0) {
            if (!AppPreferences.isLoggedIn()) value = "登录可见";
            else if (!AppConfig2.simuVerified) value = "认证可见";
        } else {
            if (!AppPreferences.isLoggedIn() || !AppConfig2.simuVerified) value = "-";
        }
        return value;
    }

    //获取Value第一个值
    private String getFirstValue(TopProductEntity.ProductInfo.CommonFieldsProductInfo itemField) {
        List<String> values = itemField.getV();
        // A null list and an empty list both yield "", which the caller skips.
        return (values == null || values.size() == 0) ? "" : values.get(0);
    }

    /**
     * Field names must match HomeSimuAdapter$ViewHolder_ViewBinding, which writes and clears them
     * directly.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_global)
        LinearLayout mLlGlobal;
        @BindView(R.id.iv_home_hot)
        ImageView mIvHot;
        @BindView(R.id.iv_extractive)
        ImageView mIvExtractive;
        @BindView(R.id.tv_simu_title)
        TextView mTvTitle;
        @BindView(R.id.tv_second_fund)
        TextView mTvSecondFund;
        @BindView(R.id.tv_performance_percent)
        TextView mTvPerformancePercent;
        @BindView(R.id.tv_produce_percent)
        TextView mTvProducePercent;
        @BindView(R.id.tv_performance_describe)
        TextView mTvPerformanceDescribe;
        @BindView(R.id.tv_produce_title)
        TextView mTvProduceTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        ViewHolder(@NonNull View view) {
            super(view);
            //处理产品亮点位置
            if (AppPreferences.needsContentOffset()) {
                // The cast requires mTvContent's parent in the row layout to be a LinearLayout, or
                // it throws ClassCastException. The existing params object gets its top margin
                // changed in place.
                LinearLayout.LayoutParams contentTextLayoutParams = (LinearLayout.LayoutParams) mTvContent.getLayoutParams();
                contentTextLayoutParams.topMargin = DensityUtils.dp2px(10.0F);
            }
        }
    }
}
