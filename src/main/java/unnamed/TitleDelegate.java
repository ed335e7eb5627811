/*
 * Row delegate of ProductAdapter that claims items with index 0 and binds them through the shared
 * ProductAdapter.bindProduct. It adds two click targets, each of which first notifies its listener
 * and then navigates.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.fenmero.rice.android.ui.home.MoreProductActivity;
import com.solnotor.gslicai.R;

/**
 * The product-list group (0) of the private-securities channel: a product row under its group
 * title. The title opens the group's full list, a row its detail page.
 */
public class TitleDelegate extends ProductAdapter.Delegate<ProductItemBean> {
    public OnTitleClickListener onTitleClickListener;
    public OnItemClickListener onItemClickListener;

    public TitleDelegate(Context context) {
        super(context);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        onTitleClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public boolean isForViewType(ProductItemBean item) {
        return item.getIndex() == 0;
    }

    @Override
    public void convert(final BaseViewHolder holder, final ProductItemBean item) {
        ProductAdapter.bindProduct(holder, item);
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            // Both listeners are called without a null check, so they must be set before rows can
            // be clicked. The position is read at click time, so it reflects any moves since
            // binding.
            onTitleClickListener.onListTitleClick(holder.getAdapterPosition());
            // The group's type and title reach MoreProductActivity as the extras "type" and
            // "typeName".
            context.startActivity(new Intent(context, MoreProductActivity.class)
                    .putExtra("type", item.getType()).putExtra("typeName", item.getTitle()));
        });
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            onItemClickListener.onListItemClick(holder.getAdapterPosition());
            Router.openDetail(context, item.getProduct_id(), "", item.getNext_url(), 1001);
        });
    }
}
