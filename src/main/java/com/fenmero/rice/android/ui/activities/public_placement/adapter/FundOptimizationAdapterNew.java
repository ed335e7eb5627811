/*
 * Binds PublicPlacementBean items into item_fund_optimization_choose_new rows. Each row shows a
 * divider unless it is first, and the first income entry with its color from
 * ColorUtils.riseFallColor. It also shows the tag, name and code, plus a selection reason that is
 * hidden when it is blank.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import android.text.TextUtils;
import android.view.View;

import com.fenmero.rice.android.api.entity.homepage.PublicPlacementBean;
import com.fenmero.rice.android.ui.view.LeftImageTextView;
import com.solnotor.gslicai.R;

import java.util.List;

import unnamed.ColorUtils;
import unnamed.BaseViewHolder;
import unnamed.BaseQuickAdapter;

public class FundOptimizationAdapterNew extends BaseQuickAdapter<PublicPlacementBean, BaseViewHolder> {

    public FundOptimizationAdapterNew() {
        super(R.layout.item_fund_optimization_choose_new);
    }

    @Override
    public void convert(BaseViewHolder helper, PublicPlacementBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Adapter position 0 hides view_split, so no divider appears above the first row; every
        // later row shows one.
        helper.setVisible(R.id.view_split, adapterPosition != 0);

        List<PublicPlacementBean.IncomeDataProducInfo> income_data = item.getIncome_data();

        // Only the first income entry is used. A null list, an empty list or a null first element
        // skips all three income updates.
        if(income_data != null && !income_data.isEmpty() && income_data.get(0) != null){
            helper.setTextColor(R.id.tv_percent, ColorUtils.riseFallColor(income_data.get(0).getInc()));
            helper.setText(R.id.tv_percent, income_data.get(0).getInc());
            helper.setText(R.id.tv_recent_trend, income_data.get(0).getInterval());
        }

        helper.setText(R.id.tv_fund_type, item.getTag());
        helper.setText(R.id.tv_title, item.getFund_name());
        helper.setText(R.id.tv_fund_code, item.getFund_code());

        LeftImageTextView imageTextView = (LeftImageTextView) helper.getView(R.id.litv_selected_reason);

        String reason = item.getReason();
        // A reason made only of spaces counts as empty. For example, "   " becomes "" after
        // replace and is hidden, while " a " stays visible. Only the space character is stripped.
        boolean isEmpty = TextUtils.isEmpty(reason) || TextUtils.isEmpty(reason.replace(" ", ""));
        // INVISIBLE keeps the space the reason view takes in the layout, unlike GONE.
        // setShowContent still receives the reason in both cases.
        imageTextView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        imageTextView.setShowContent(reason);
    }
}
