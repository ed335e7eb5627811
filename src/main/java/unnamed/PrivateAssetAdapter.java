/*
 * Adapter showing one private fund holding per row: each item gives name, position asset, unit net
 * value and position income, with amounts masked when showAmount is off. A row tap joins the
 * item's order ids and opens the fund's detail page under the web base URL.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * 私募基金账户
 */
public class PrivateAssetAdapter extends BaseListAdapter<UserAsset.SimuBean, PrivateAssetAdapter.PrivateAssetViewHolder> {
    @Override
    public void onBindViewHolder(PrivateAssetViewHolder holder, final int position) {
        final UserAsset.SimuBean item = items.get(position);
        String productName = item.getProduct_name();//基金名称
        String positionAsset = item.getPosition_asset();//持仓资产
        String unitNV = item.getUnit_nv();//单位净值
        String positionIncome = item.getPosition_income();//持仓收益
        // Reformats the trading date from yyyy-MM-dd to MM-dd for the net value label.
        String tradingDate = DateFormatter.convertFormat(item.getTrading_date(), "yyyy-MM-dd", "MM-dd");//交易日期

        holder.fundName.setText(productName);
        // When showAmount is off, amounts are masked with "****" rather than formatted.
        holder.positionAsset.setText(showAmount?NumberFormatUtils.format(positionAsset):"****");
        holder.navPerUnitValue.setText(unitNV);
        // Income goes through setIncomeText, which receives the mask text too when amounts are
        // hidden.
        setIncomeText(holder.dailyEarningsValue,showAmount? positionIncome:"****");
        // A unit net value of "--" means no value, so the label omits the trading date; otherwise
        // it reads 单位净值(MM-dd).
        if ("--".equals(unitNV)){
            holder.navPerUnit.setText("单位净值");
        }else {
            holder.navPerUnit.setText("单位净值" + "(" + tradingDate + ")");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated list without a trailing comma: ids a, b, c give
                // "a,b,c", one id gives just that id and an empty list gives an empty string.
                String s = "";
                List<String> orderIds = item.getOrder_ids();
                for (int i = 0; i < orderIds.size(); i++) {
                    s+= orderIds.get(i);
                    if (i<orderIds.size()-1){
                        s+=",";
                    }
                }
                // The product code and joined order ids become the code and orders query
                // parameters.
                Router.open(API.getWebBaseUrl()+"/licai/user/detail/private_equity_details?code="+item.getProduct_code()+"&orders="+s);
            }
        });
    }

    @Override
    public PrivateAssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new PrivateAssetViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_private_p_sun, parent, false));
    }

    public static class PrivateAssetViewHolder extends RecyclerView.ViewHolder {
        public TextView fundName;
        public TextView positionAsset;
        public TextView navPerUnitValue;
        public TextView dailyEarningsValue;
        public TextView navPerUnit;
        public ImageView tagHot;
        public ImageView tagSelect;

        public PrivateAssetViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder so rebinding rows reuses them.
            fundName = (TextView) itemView.findViewById(R.id.tv_fund_name);
            positionAsset = (TextView) itemView.findViewById(R.id.tv_position_asset);
            navPerUnitValue = (TextView) itemView.findViewById(R.id.tv_nav_per_unit_value);
            dailyEarningsValue = (TextView) itemView.findViewById(R.id.tv_daily_earnings_value);
            navPerUnit = (TextView) itemView.findViewById(R.id.tv_nav_per_unit);
            tagHot = (ImageView) itemView.findViewById(R.id.iv_tag_hot);
            tagSelect = (ImageView) itemView.findViewById(R.id.iv_tag_select);
        }
    }
}
