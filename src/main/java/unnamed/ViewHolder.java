/*
 * Wraps one list row view, finds its child views by id on first use and keeps them in a sparse
 * array, and offers chained setters that write to those kept views.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Holder of one ListView row: finds the row's views by id once and keeps them. */
public class ViewHolder {
    public final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        // The holder stores itself as the row view's tag, so a recycled row view can hand back the
        // same holder and its cache.
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // Only the first request for an id searches the row; a search that finds nothing stores
        // null, which reads as absent, so that id is searched again on the next call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** The row's position, set by the adapter each time the row is bound. */
    public int position;

    public int getPosition() {
        return position;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
