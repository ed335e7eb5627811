/*
 * Fills one row of the private-equity product list from the first product of a
 * PrivateEquityResult, and claims only results whose index is 0. The section header shows or hides
 * by whether this is the first row of its type. The two label/value pairs come from the product's
 * data list. Taps on the header or the row go to the two public listeners, and a row tap then also
 * routes to the product detail.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.bean.home.PrivateEquityProductBean;
import com.fenmero.rice.android.bean.home.PrivateEquityResult;
import com.fenmero.rice.android.bean.home.ProductDataBean;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * The private-equity channel's product rows (index 0): name and the first two figures, the
 * section title over the first; a row opens the product page.
 */
public class ProductItemProvider extends ProductAdapter.Delegate<PrivateEquityResult> {
    public OnItemClickListener itemClickListener;
    public OnTitleClickListener titleClickListener;

    public ProductItemProvider(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    @Override
    public boolean isForViewType(PrivateEquityResult item) {
        return item.getIndex() == 0;
    }

    @Override
    public void convert(final BaseViewHolder holder, PrivateEquityResult item) {
        // Only the first product is used; an empty product list makes get(0) throw.
        final PrivateEquityProductBean product = item.getProducts().get(0);
        holder.setGone(R.id.ll_title, item.getSingleTypePosition() == 0);
        holder.setText(R.id.tv_title, R.string.str_channel_products);
        holder.setGone(R.id.iv_pic, false);
        holder.setGone(R.id.tv_intro, false);
        holder.setText(R.id.tv_name, product.getProduct_name());
        List<ProductDataBean> figures = product.getProduct_data();
        int[][] ids = {{R.id.tv_label1, R.id.tv_value1}, {R.id.tv_label2, R.id.tv_value2}};
        // Each pair falls back to empty text when the data list is null or too short. With one
        // figure, pair 0 is filled and pair 1 is cleared, which also wipes text that a recycled
        // row kept.
        for (int i = 0; i < ids.length; i++) {
            boolean has = figures != null && figures.size() > i;
            holder.setText(ids[i][0], has && figures.get(i).getName() != null ? figures.get(i).getName() : "");
            holder.setText(ids[i][1], has ? figures.get(i).getData() : "");
        }
        holder.getView(R.id.ll_title).setOnClickListener(v -> titleClickListener.onProductTitleClick(holder.getAdapterPosition()));
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            itemClickListener.onProductItemClick(holder.getAdapterPosition());
            Router.openDetail(context, product.getProduct_id(), "", product.getNext_url(), 1001);
        });
    }
}
