/*
 * Fills each item_fund_optimization_choose row from a GongMuBean: the income value and its period
 * from the nested income data, then the tag, title, fund name and fund code.
 */
package com.fenmero.rice.android.ui.activities.public_placement.adapter;

import com.fenmero.rice.android.api.entity.homepage.GongMuBean;
import com.solnotor.gslicai.R;

import unnamed.BaseViewHolder;
import unnamed.BaseQuickAdapter;

public class FundOptimizationAdapter extends BaseQuickAdapter<GongMuBean, BaseViewHolder> {

    public FundOptimizationAdapter() {
        super(R.layout.item_fund_optimization_choose);
    }

    @Override
    public void convert(BaseViewHolder helper, GongMuBean item) {
        GongMuBean.IncomeDataProducInfo income_data = item.getIncome_data();
        // When income data is null, the percent and trend views are not written and keep whatever
        // text they already hold.
        if (income_data != null) {
            helper.setText(R.id.tv_percent, income_data.getInc());
            helper.setText(R.id.tv_recent_trend, income_data.getInterval());
        }
        helper.setText(R.id.tv_trend_one, item.getTag());
        helper.setText(R.id.tv_trend_two, item.getTitle());
        helper.setText(R.id.tv_title, item.getFund_name());
        helper.setText(R.id.tv_fund_No, item.getFund_code());
    }
}
