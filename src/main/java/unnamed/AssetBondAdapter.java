/*
 * Builds a list from the UserAsset's gushou entries. Position 0 is the header with the category
 * total, positions 1 to n are holdings, and position n+1 is the tail, which exists only when
 * showHeader is true. Example with 3 holdings: 4 items without the tail, or 5 with it, the last of
 * type 2.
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
 * AssetActivity's fixed-income list: the category total, one row per holding (amount, rate, date),
 * and the closing tail row when setShowHeader(true) (named as in AssetAdapter).
 */
public class AssetBondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public UserAsset asset;
    public boolean showHeader;

    public AssetBondAdapter(Context context, UserAsset asset) {
        this.context = context;
        this.asset = asset;
    }

    public void setShowHeader(boolean showHeader) {
        // Changes what getItemCount returns, but no notify call is made from here.
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        return asset.getGushou().size() + (showHeader ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : position <= asset.getGushou().size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the header, 1 a holding and 2 the tail. The anonymous subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        int layout = viewType == 0 ? R.layout.adapter_asset_head_fund
                : viewType == 1 ? R.layout.adapter_asset_solid_charge : R.layout.adapter_asset_tail;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (position == 0) {
            ((TextView) v.findViewById(R.id.private_equity_sum)).setText(asset.getGushou_asset().getRmb());
        } else if (position <= asset.getGushou().size()) {
            // Holdings start at position 1, so position minus one indexes the list. A holding with
            // no product_gains shows "--" in place of a rate.
            UserAsset.GushouBean bean = asset.getGushou().get(position - 1);
            ((TextView) v.findViewById(R.id.solid_charge_name)).setText(bean.getProduct_name());
            ((TextView) v.findViewById(R.id.solid_charge_total_amount)).setText(bean.getApply_amount());
            ((TextView) v.findViewById(R.id.solid_charge_total_amount_title)).setText("认购金额(元)");
            ((TextView) v.findViewById(R.id.solid_charge_rate)).setText(
                    "业绩比较基准:" + (bean.getProduct_gains() == null ? "--" : bean.getProduct_gains().getRate()));
            ((TextView) v.findViewById(R.id.solid_charge_time)).setText("认购时间:" + bean.getApply_date());
            // The separator is hidden under the last holding only, so none sits above the tail or
            // the list's end; the tail itself binds nothing.
            v.findViewById(R.id.solid_charge_line).setVisibility(position == asset.getGushou().size() ? View.GONE : View.VISIBLE);
        }
    }
}
