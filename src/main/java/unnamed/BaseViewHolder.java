/*
 * Each holder caches child views in a SparseArray keyed by id, so getView searches the row once
 * per id, and the setters chain by returning the holder. BaseQuickAdapter sets the adapter field
 * when it creates the holder. addOnClickListener uses that field at click time to reach the child
 * click listener and the header count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseQuickAdapter: finds child views by id once and sets their content. Views
 * registered with addOnClickListener report to the adapter's item child click listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found is searched again on each call, since get returns null both for
        // an absent key and a stored null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public BaseViewHolder setText(int viewId, int strId) {
        ((TextView) getView(viewId)).setText(strId);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ((ImageView) getView(viewId)).setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) getView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** VISIBLE when visible, GONE otherwise. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        // Collapses the view so it takes no space; setVisible below keeps the space while hidden.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** VISIBLE when visible, INVISIBLE otherwise. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and shifted by the header count, so with one
                // header the third row reports 1. Nothing is reported without an adapter, a
                // listener or a position.
                int position = getBindingAdapterPosition();
                if (adapter != null && adapter.getOnItemChildClickListener() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
                }
            }
        });
        return this;
    }
}
