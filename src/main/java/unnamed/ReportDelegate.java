/*
 * Renders the product rows of group 2 in ProductAdapter. bindProduct fills the shared product
 * fields first, and then the publish date overwrites the first label. A click on the title or on
 * the row is reported to its listener with the holder's position, and a row click also opens the
 * product's detail page.
 */
package unnamed;

import android.content.Context;

import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.solnotor.gslicai.R;

/**
 * The report group (2) of the private-securities channel: a visit report's title and date, the
 * group title over the first; a row opens the report.
 */
public class ReportDelegate extends ProductAdapter.Delegate<ProductItemBean> {
    public OnTitleClickListener onTitleClickListener;
    public OnItemClickListener onItemClickListener;

    public ReportDelegate(Context context) {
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
        // Only items whose index is 2 are drawn by this delegate.
        return item.getIndex() == 2;
    }

    @Override
    public void convert(final BaseViewHolder holder, final ProductItemBean item) {
        ProductAdapter.bindProduct(holder, item);
        // This runs after bindProduct so that the date replaces whatever the shared binding put in
        // this label.
        holder.setText(R.id.tv_label1, item.getPublish_date());
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after rows move. Both listeners are called without a null check, so they must be
        // set before the first click.
        holder.getView(R.id.ll_title).setOnClickListener(v -> onTitleClickListener.onReportTitleClick(holder.getAdapterPosition()));
        holder.getView(R.id.ll_item).setOnClickListener(v -> {
            onItemClickListener.onReportItemClick(holder.getAdapterPosition());
            // The detail opens with an empty title and request code 1001, so Router starts it for
            // a result when the context is an Activity.
            Router.openDetail(context, item.getProduct_id(), "", item.getNext_url(), 1001);
        });
    }
}
