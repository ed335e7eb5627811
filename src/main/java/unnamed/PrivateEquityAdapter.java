/*
 * Lists private-equity holdings in the shared sold/charge asset row. It is the same layout and
 * masking as the overseas screen, but the amount shown is the paid-in figure.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

/**
 * Rows of the private equity asset screen: product, paid-in amount, subscription date.
 */
public class PrivateEquityAdapter extends BaseListAdapter<UserAsset.GuquanBean, AssetSoldChargeAdapter.AssetViewHolder> {

    @Override
    public AssetSoldChargeAdapter.AssetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses AssetSoldChargeAdapter's holder and layout, so every visible text is set
        // explicitly during binding.
        return new AssetSoldChargeAdapter.AssetViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asset_class_sold_charge, parent, false));
    }

    @Override
    public void onBindViewHolder(AssetSoldChargeAdapter.AssetViewHolder holder, int position) {
        UserAsset.GuquanBean item = items.get(position);
        holder.fundName.setText(item.getProduct_name());
        // The currency goes into promptDay, which the leftLabel below captions as "币种" (currency).
        holder.promptDay.setText(item.getApply_currency());
        holder.leftLabel.setText("币种");
        holder.rightLabel.setText("实缴金额");
        // Masked as "****" when showAmount is false; otherwise non-numeric amounts pass through
        // format unchanged.
        holder.paidInMoney.setText(showAmount ? NumberFormatUtils.format(item.getReal_apply_amount()) : "****");
        // Cleared on each bind because the shared holder may carry text from another binding.
        holder.labelLeft.setText("");
        holder.labelRight.setText("认购时间:" + item.getApply_date());
    }
}
