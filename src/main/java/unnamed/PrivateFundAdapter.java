/*
 * Binds private-fund company rows into a shared product row layout. The row's value and label
 * slots are reused for capital type, institution type and location.
 */
package unnamed;

import android.view.View;

import com.fenmero.rice.android.api.entity.search.PEcompanyBean;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * @description 私募基金adapter
 */
public class PrivateFundAdapter extends BaseQuickAdapter<PEcompanyBean, BaseViewHolder> {

    public PrivateFundAdapter(List<PEcompanyBean> data) {
        super(R.layout.item_search_private_p_fund, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PEcompanyBean item) {
        // Null items are skipped, so no visibility callback fires for them.
        if (item == null)
            return;
        // The hot, selected and type markers are hidden for every company row.
        helper.getView(R.id.iv_tag_hot).setVisibility(View.GONE);
        helper.getView(R.id.iv_tag_select).setVisibility(View.GONE);
        helper.getView(R.id.iv_pro_type).setVisibility(View.GONE);
        helper.setText(R.id.tv_pro_name, item.getCompany_abbr_name());
        //资金种类
        helper.setText(R.id.tv_value_NAV, item.getCapital_type_name());
        helper.setText(R.id.tv_txt_NAV,mContext.getResources().getString(R.string.str_pe_resource_type));
        //机构类型
        helper.setText(R.id.tv_value_year_income, item.getPe_class_name());
        helper.setText(R.id.tv_txt_year_income,mContext.getResources().getString(R.string.str_pe_organization_type));
        //公司所在地
        helper.setText(R.id.tv_value_greatest_reward, item.getLocation());
        helper.setText(R.id.tv_txt_greatest_reward,mContext.getResources().getString(R.string.str_pe_location));
        // Reports each bound row's adapter position to onItemVisibleListener, once per bind.
        onItemVisibleListener.onItemVisible(helper.getAdapterPosition());
    }

}
