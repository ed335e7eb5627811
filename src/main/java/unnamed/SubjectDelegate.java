/*
 * Takes items whose index is 1 and fills them with the shared product binding. It then loads the
 * picture and wires title and row clicks to the two listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.solnotor.gslicai.R;

/**
 * The subject group (1) of the private-securities channel: a topic with its picture and summary
 * under the group title; a row opens the topic page.
 */
public class SubjectDelegate extends ProductAdapter.Delegate<ProductItemBean> {
    public OnTitleClickListener onTitleClickListener;
    public OnItemClickListener onItemClickListener;

    public SubjectDelegate(Context context) {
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
        return item.getIndex() == 1;
    }

    @Override
    public void convert(final BaseViewHolder holder, final ProductItemBean item) {
        ProductAdapter.bindProduct(holder, item);
        holder.setGone(R.id.iv_pic, true);
        ImageLoader2.getInstance().load((ImageView) holder.getView(R.id.iv_pic), item.getPic());
        // Both listeners must be set before a click, or the click throws; the position is read at
        // click time, so it stays current after the list shifts.
        holder.getView(R.id.ll_title).setOnClickListener(v -> onTitleClickListener.onSubjectTitleClick(holder.getAdapterPosition()));
        // Set again on every bind, so a recycled row opens the item it now shows.
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            onItemClickListener.onSubjectItemClick(holder.getAdapterPosition());
            // The detail page gets this item's own product id and next_url.
            Router.openDetail(context, item.getProduct_id(), "", item.getNext_url(), 1001);
        });
    }
}
