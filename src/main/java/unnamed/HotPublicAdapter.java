/*
 * Uses the same row layout and holder as HotPrivateAdapter, fed from a list that the caller sets
 * and then notifies. Binding passes status 0 with masking off, so every figure is shown as it
 * comes.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo.ProductsProductInfo;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home "hot public funds": name, code and the first figure, shown to everyone.
 */
public class HotPublicAdapter extends RecyclerView.Adapter<HotPrivateAdapter.Holder> {
    public final Activity activity;
    public List<ProductsProductInfo> data = new ArrayList<>();

    public HotPublicAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ProductsProductInfo> data) {
        // Keeps the given list itself; null becomes an empty list.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public HotPrivateAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's context rather than the parent's.
        return new HotPrivateAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_home_hot_fund, parent, false));
    }

    @Override
    public void onBindViewHolder(HotPrivateAdapter.Holder holder, int position) {
        holder.bind(data.get(position), 0, false);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
