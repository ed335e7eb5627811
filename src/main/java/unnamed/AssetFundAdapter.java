/*
 * Works like AssetBondAdapter over the simu holdings. Position 0 shows the simu category total,
 * positions 1 to n show one holding each, and n+1 is the tail, present only when showFooter is
 * true. With no holdings the header still shows, so the count never falls below 1.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.solnotor.gslicai.R;

/**
 * AssetActivity's private securities-fund list: the category total, one row per holding (asset,
 * earnings), and the closing tail row when setShowFooter(true).
 */
public class AssetFundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public UserAsset asset;
    public boolean showFooter;

    public AssetFundAdapter(Context context, UserAsset asset) {
        this.context = context;
        this.asset = asset;
    }

    public void setShowFooter(boolean showFooter) {
        // Only getItemCount reads the flag, and nothing is notified here.
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        return asset.getSimu().size() + (showFooter ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : position <= asset.getSimu().size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 gets the tail layout, which no bind step fills.
        int layout = viewType == 0 ? R.layout.adapter_asset_head_fund
                : viewType == 1 ? R.layout.adapter_asset_sun_private_fund : R.layout.adapter_asset_tail;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (position == 0) {
            ((TextView) v.findViewById(R.id.private_equity_sum)).setText(asset.getSimu_asset().getRmb());
        } else if (position <= asset.getSimu().size()) {
            // position - 1 because the header takes position 0. The labels are fixed text and the
            // values come straight from the bean.
            UserAsset.SimuBean bean = asset.getSimu().get(position - 1);
            ((TextView) v.findViewById(R.id.sun_private_fund_name)).setText(bean.getProduct_name());
            ((TextView) v.findViewById(R.id.sun_private_fund_sum)).setText(bean.getPosition_asset());
            ((TextView) v.findViewById(R.id.sun_private_fund_earnings)).setText(bean.getPosition_income());
            ((TextView) v.findViewById(R.id.sun_private_fund_position)).setText("持仓资产(元)");
            ((TextView) v.findViewById(R.id.sun_private_fund_income)).setText("持仓收益(元)");
            // Only the last holding hides its separator line; every earlier one shows it.
            v.findViewById(R.id.sun_private_line).setVisibility(position == asset.getSimu().size() ? View.GONE : View.VISIBLE);
        }
    }
}
