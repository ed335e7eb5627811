/*
 * Lists overseas holdings in the shared sold/charge asset row layout. Amounts are masked or
 * formatted according to the base adapter's showAmount flag. The labels are rewritten on every
 * bind because the holder and layout are shared with other asset screens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

/**
 * Rows of the overseas asset screen: product, position in its currency, subscription date.
 */
public class OverseasAssetAdapter extends BaseListAdapter<UserAsset.ForeignBean, AssetSoldChargeAdapter.AssetViewHolder> {

    @Override
    public AssetSoldChargeAdapter.AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses AssetSoldChargeAdapter's holder and layout, so the row text comes only from the
        // setText calls in the bind method.
        return new AssetSoldChargeAdapter.AssetViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset_class_sold_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(AssetSoldChargeAdapter.AssetViewHolder holder, int position) {
        UserAsset.ForeignBean item = items.get(position);
        holder.fundName.setText(item.getProduct_name());
        // The currency goes into the promptDay view, which the leftLabel below captions as "币种"
        // (currency).
        holder.promptDay.setText(item.getApply_currency());
        holder.leftLabel.setText("币种");
        holder.rightLabel.setText("持仓资产");
        // With showAmount false the figure is masked as "****"; otherwise non-numeric text passes
        // through format unchanged.
        holder.paidInMoney.setText(showAmount ? NumberFormatUtils.format(item.getPosition_asset()) : "****");
        // Cleared on every bind so a recycled holder never keeps text another screen put there.
        holder.labelLeft.setText("");
        holder.labelRight.setText("认购时间:" + item.getApply_date());
    }
}
