/*
 * Binds filter models to checkable text rows: each row shows the model's value, is checked when
 * its key is in selectedKeys, and reports clicks to the registered callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.fenmero.rice.android.bean.self.FilterModelResult;
import com.solnotor.gslicai.R;

import java.util.List;

public class FilterAdapter extends BaseRecyclerAdapter<FilterModelResult.FilterModel, FilterAdapter.FilterViewHolder> {

    /**
     * Must be set through setItemClickListener before any row is clicked, because onItemClick
     * calls it without a null check.
     */
    public ResultCallback<FilterModelResult.FilterModel> itemClickListener;
    /**
     * Keys of the rows shown as checked; null means no row is checked.
     */
    public List<Integer> selectedKeys;
    public int selectedPosition = -1;

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is refreshed from the parent each time a holder is created.
        context = parent.getContext();
        return new FilterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_self, parent, false));
    }

    private void onItemClick(final FilterModelResult.FilterModel model, View view) {
        itemClickListener.onResult(model);
    }


    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        final FilterModelResult.FilterModel model = getData().get(position);
        holder.getCheckedView().setText(model.getValue());
        holder.getCheckedView().setChecked(selectedKeys != null && selectedKeys.contains(model.getKey()));
        // The listener captures the model bound here, so a click reports the model this row showed
        // at bind time.
        holder.getCheckedView().setOnClickListener(view -> onItemClick(model, view));
    }

    public void setItemClickListener(ResultCallback<FilterModelResult.FilterModel> listener) {
        itemClickListener = listener;
    }

    public class FilterViewHolder extends BaseRecyclerAdapter.ViewHolder {

        public final CheckedTextView checkedView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the item layout to be a CheckedTextView.
            checkedView = (CheckedTextView) itemView;
        }

        public CheckedTextView getCheckedView() {
            return checkedView;
        }
    }

    /**
     * Only stores the list reference; rows show the new selection once they are bound again.
     */
    public void setSelectedKeys(List<Integer> list) {
        selectedKeys = list;
    }
}
