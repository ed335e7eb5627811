/*
 * Wraps an inner adapter: the first getHeaderCount positions are header views, and the rest are
 * shifted down by that count for the inner adapter. Header view types count up from
 * Integer.MIN_VALUE, which lets onCreateViewHolder recognise them and wrap the stored view instead
 * of asking the inner adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views above the rows of another adapter. Row positions handed to the inner adapter
 * leave the headers out; screens notify this adapter when the rows change.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inner view types must stay outside the range from MIN_VALUE up to MIN_VALUE plus the header
     * count, or they would be taken for headers.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    public final RecyclerView.Adapter inner;
    public final List<View> headers = new ArrayList<>();

    public HeaderAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    public void addHeaderView(View view) {
        // Adds the view without notifying, so a header added after the list is shown needs a
        // notify call from the caller.
        headers.add(view);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 headers, position 1 gives MIN_VALUE + 1, and position 5 asks the inner adapter
        // about its position 3.
        return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are never bound; their views are shown exactly as given.
        if (position >= headers.size()) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
    }
}
