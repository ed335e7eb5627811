package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * The products of one recommended group on the older home: name and first figure. The figure
 * shows only for the account code 0 (1004: sign in to see, 7001: verify to see); a tap opens the
 * product's page.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.Holder> {
    private final Context context;
    private final List<RecommendedProductInfo.ProductsProductInfo> products;
    private final int accountType;

    public ProductListAdapter(Context context, RecommendedProductInfo.DataProductInfo group, int accountType) {
        this.context = context;
        this.products = group.getStrategy_pattern();
        this.accountType = accountType;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_fortune_product, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RecommendedProductInfo.ProductsProductInfo product = products.get(position);
        holder.name.setText(product.product_name);
        if (product.show_fields != null && !product.show_fields.isEmpty()) {
            RecommendedProductInfo.ProductsProductInfo.ShowFieldsProductInfo field = product.show_fields.get(0);
            holder.fieldName.setText(field.k_cn);
            holder.fieldValue.setText(accountType == 0 ? field.value : accountType == 7001 ? "认证可见" : "登录可见");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(product.product_name, product.p_url);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView fieldName;
        final TextView fieldValue;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_product_name);
            fieldName = itemView.findViewById(R.id.tv_field_name);
            fieldValue = itemView.findViewById(R.id.tv_field_value);
        }
    }
}
