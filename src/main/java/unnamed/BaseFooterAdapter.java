/*
 * Wraps an inner adapter and appends footer views after its rows. Counts, view types and view
 * creation go to the inner adapter for row positions and to the footer list beyond them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts footer views below the rows of another adapter, as HeaderAdapter puts headers above them.
 * Row positions are the inner adapter's own; screens notify this adapter when the rows change.
 */
public class BaseFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer i gets type FOOTER_TYPE + i, a large negative value, so any inner type outside that
     * narrow band goes to the inner adapter.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;
    public final RecyclerView.Adapter inner;
    public final List<View> footers = new ArrayList<>();

    public BaseFooterAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int rows = inner.getItemCount();
        // Example: 5 rows and 2 footers make 7 items; position 5 gets FOOTER_TYPE and position 6
        // gets FOOTER_TYPE + 1.
        return position < rows ? inner.getItemViewType(position) : FOOTER_TYPE + position - rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers are shown as created and are bound to nothing.
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
    }
}
