/*
 * Shows the order list of a SubscriptionOrders object. Each row's four TextViews are found once in
 * the holder and refilled on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.solnotor.gslicai.R;

/** The bookings list of MyBookActivity: one row per order (product, amount, date, state). */
public class SubscriptionOrdersAdapter extends RecyclerView.Adapter<SubscriptionOrdersAdapter.OrderViewHolder> {
    public Context context;
    /**
     * Public and mutable; after replacing it the caller must notify the adapter, which never does
     * so itself.
     */
    public SubscriptionOrders orders;

    public SubscriptionOrdersAdapter(Context context, SubscriptionOrders orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        // A null orders object counts as an empty list.
        return orders == null ? 0 : orders.getOrders().size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the row itself.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_my_book, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // position is always below getItemCount, so the lookup stays within the same list.
        SubscriptionOrders.OrdersBean order = orders.getOrders().get(position);
        holder.name.setText(order.getProduct_name());
        holder.amount.setText(order.getApply_amount());
        holder.time.setText(order.getSubscription_time());
        holder.state.setText(order.getState());
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView name, amount, time, state;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does no view searches.
            name = itemView.findViewById(R.id.book_item_name);
            amount = itemView.findViewById(R.id.book_item_amount);
            time = itemView.findViewById(R.id.book_item_time);
            state = itemView.findViewById(R.id.book_item_state);
        }
    }
}
