/*
 * Feeds the hot private fund list; setData and setLoginStatus only store values, so the caller
 * must notify after changing them. Each row binds through the static Holder, which
 * HotPublicAdapter reuses. Its bind shows the first show_fields entry and, when masking is on,
 * passes the value through maskValue.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo.ProductsProductInfo;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home "hot private funds": name, code and the first figure, which the login status
 * masks (0 shows it, 7001 logged in but not assessed, 1004 logged out).
 */
public class HotPrivateAdapter extends RecyclerView.Adapter<HotPrivateAdapter.Holder> {
    public List<ProductsProductInfo> data = new ArrayList<>();
    /**
     * Stays -1 until set; any value other than 1004 or 7001 shows the figure unmasked.
     */
    public int loginStatus = -1;

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setData(List<ProductsProductInfo> data) {
        // Keeps the caller's list itself; null becomes an empty list so that getItemCount never
        // fails.
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** The figure as a user of this login status may see it. */
    public static String maskValue(int loginStatus, String value) {
        // Returns a fixed placeholder text instead of the figure; for example, status 7001 with
        // value 5.2% yields the not-assessed text.
        if (loginStatus == 1004) {
            return "登录可见";
        }
        if (loginStatus == 7001) {
            return "认证可见";
        }
        return value;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_hot_fund, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bind(data.get(position), loginStatus, true);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, code, dataTag, dataValue;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_product_name);
            code = itemView.findViewById(R.id.tv_product_code);
            dataTag = itemView.findViewById(R.id.tv_data_tag);
            dataValue = itemView.findViewById(R.id.tv_product_data);
        }

        public void bind(ProductsProductInfo product, int loginStatus, boolean masked) {
            name.setText(product.product_name);
            code.setText(product.product_code);
            ProductsProductInfo.ShowFieldsProductInfo field =
                    product.show_fields == null || product.show_fields.isEmpty() ? null : product.show_fields.get(0);
            dataTag.setText(field == null ? "" : field.k_cn);
            String value = field == null ? "--" : field.value;
            dataValue.setText(masked ? maskValue(loginStatus, value) : value);
        }
    }
}
