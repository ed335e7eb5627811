/*
 * Holds rows in the public mData list, replaced by reference through setData. It wires the item
 * click listener during binding so the listener gets the tapped row's current position and item.
 * Subclasses still supply onCreateViewHolder and the two-argument onBindViewHolder, which the
 * payload variant reaches through super.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list (mData); subclasses create and bind their holders. An item
 * click listener set with setOnItemClick gets the position and item of a tapped row, unless the
 * subclass sets its own click listener on the row.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public Context context;
    public List<T> mData = new ArrayList<>();
    public OnItemClickListener<T> onItemClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the rows (a null list clears them) and redraws. */
    public void setData(List<T> data) {
        mData = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position, List<Object> payloads) {
        // The listener is set on each bind, before the subclass's own bind runs, so a click
        // listener the subclass sets on itemView replaces it. With no listener set, the row keeps
        // whatever it had.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured from position, so a row moved since
                    // binding reports where it is now. NO_POSITION, as during removal, is ignored.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(pos, mData.get(pos));
                    }
                }
            });
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    /** A holder whose fields its ButterKnife binding fills from the row view. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated view fields the holder's own class declares.
            butterknife.ButterKnife.bind(this, itemView);
        }
    }
}
