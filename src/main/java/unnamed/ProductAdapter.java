/*
 * Generic channel-list adapter that picks a row binder per item. Delegates are tried in
 * registration order, and the first whose isForViewType matches binds the row into
 * item_channel_product. An item no delegate claims must be a ProductItemBean and gets the default
 * product binding plus a detail-page tap. Decorations are collected up front and applied when the
 * adapter is attached, and every bind reports its position to the visibility listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.search.ColumnInfoBean;
import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel lists' adapter: each row goes to the first delegate (item provider) that takes it;
 * a row no delegate takes is a product row (item_channel_product), which opens its detail page
 * when tapped. Every bound row is reported to the item-visible listener with its place in the list.
 */
public class ProductAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** One kind of row: which items it takes and how it binds them. */
    public abstract static class Delegate<T> {
        public final Context context;

        public Delegate(Context context) {
            this.context = context;
        }

        public abstract boolean isForViewType(T item);

        public abstract void convert(BaseViewHolder holder, T item);
    }

    public final Context context;
    public final List<T> data;
    /**
     * Order matters: the first matching delegate wins, and its index is the row's view type.
     */
    public final List<Delegate<T>> delegates = new ArrayList<>();
    /**
     * Applied in onAttachedToRecyclerView, so decorations added after attaching reach the list
     * only on a later attach.
     */
    public final List<RecyclerView.ItemDecoration> decorations = new ArrayList<>();
    public DropDownActionListener onItemVisibleListener;

    public ProductAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addDelegate(Delegate<T> delegate) {
        delegates.add(delegate);
    }

    public void addItemProvider(Delegate<T> provider) {
        // Same as addDelegate; both append to one list.
        delegates.add(provider);
    }

    /** Added to the list this adapter is set on. */
    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void setOnItemVisibleListener(DropDownActionListener listener) {
        onItemVisibleListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        for (RecyclerView.ItemDecoration decoration : decorations) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A linear scan on every call; the matching delegate's index doubles as the view type.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(data.get(position))) {
                return i;
            }
        }
        // -1 marks an unclaimed item, which onBindViewHolder then casts to ProductItemBean.
        return -1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so delegates bind into item_channel_product's
        // views.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_product, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The type is recomputed from the data at bind time instead of being taken from the
        // holder.
        int type = getItemViewType(position);
        if (type >= 0) {
            delegates.get(type).convert(holder, data.get(position));
        } else {
            // A non-product item that no delegate claims fails this cast with ClassCastException.
            final ProductItemBean item = (ProductItemBean) data.get(position);
            bindProduct(holder, item);
            holder.getView(R.id.ll_item).setOnClickListener(v ->
                    Router.openDetail(context, item.getProduct_id(), "", item.getNext_url(), 1001));
        }
        if (onItemVisibleListener != null) {
            // This is the raw adapter position; this adapter has no headers to subtract.
            onItemVisibleListener.onItemVisible(position);
        }
    }

    /** A product row: its group title when it shows one, the name and the first two figures. */
    public static void bindProduct(BaseViewHolder holder, ProductItemBean item) {
        holder.setGone(R.id.ll_title, item.isShowTitle());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setGone(R.id.iv_pic, false);
        // The pictures slot stays hidden here, and the summary slot is toggled only by whether a
        // summary exists.
        holder.setText(R.id.tv_name, item.getProduct_abbr_name());
        holder.setGone(R.id.tv_intro, item.getSummary() != null);
        holder.setText(R.id.tv_intro, item.getSummary());
        List<ColumnInfoBean> columns = item.getColumn_info();
        // Two label/value slots. With a single column, slot 1 is filled and slot 2's label and
        // value are set to empty, so recycled rows never show stale figures.
        int[][] ids = {{R.id.tv_label1, R.id.tv_value1}, {R.id.tv_label2, R.id.tv_value2}};
        for (int i = 0; i < ids.length; i++) {
            boolean has = columns != null && columns.size() > i;
            holder.setText(ids[i][0], has ? columns.get(i).getName() : "");
            // figures the answer hides show as "--"
            holder.setText(ids[i][1], !has ? "" : item.isAuthentication() ? columns.get(i).getValue() : "--");
        }
    }
}
