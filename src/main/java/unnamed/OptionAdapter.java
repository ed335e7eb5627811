/*
 * Builds the video controls' option list entirely in code, with no layout file. The host supplies
 * the texts through setData, marks the current one with setSelectedPosition and receives taps
 * through the listener. Every row is a fixed-width centred TextView recoloured on each bind.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video controls' option menu (speeds or lines): one text row each, the selected one
 * highlighted; a tap reports its position.
 */
public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OptionClickListener {
        void onItemClick(int position);
    }

    public List<String> data = new ArrayList<>();
    /**
     * -1 means no row is highlighted, because no adapter position equals it.
     */
    public int selectedPosition = -1;
    public OptionClickListener listener;

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        // This does not notify the adapter, so the new highlight shows only after the caller
        // refreshes or rows rebind.
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        // Vertical padding of 10dp, and a fixed width of 120dp below, give every option the same
        // tappable size.
        text.setPadding(0, DensityUtils.dp2px(parent.getContext(), 10), 0, DensityUtils.dp2px(parent.getContext(), 10));
        text.setLayoutParams(new RecyclerView.LayoutParams(DensityUtils.dp2px(parent.getContext(), 120), ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(data.get(position));
        // The colour is set on every bind, in both cases, because recycled rows would otherwise
        // keep a previous row's highlight.
        text.setTextColor(position == selectedPosition ? 0xFFD0A369 : Color.WHITE);
        text.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not captured at bind, so a row that moved
                // since binding reports its current place; it can be RecyclerView.NO_POSITION
                // while a layout is pending.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
