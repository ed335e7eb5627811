/*
 * Shows label/value rows in a RecyclerView, one row per inner list, all with a single layout. Each
 * inner list supplies a title at index 0 and the content at index 1. Every row except the last
 * shows a divider.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.gslicai.R;

import java.util.List;

public class RecordDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<List<String>> rows;

    public RecordDetailAdapter(Context context,
                               List<List<String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        // A null or empty rows list gives no items, so onBindViewHolder is never called.
        if (rows == null || rows.size() == 0) {
            return 0;
        }
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<String> ts = rows.get(position);
        // A row of any other size leaves both texts untouched, so a recycled view keeps the text
        // of the row it last showed.
        if (ts.size() == 2) {
            ((RecordDetailViewHolder) holder).title.setText(ts.get(0));
            ((RecordDetailViewHolder) holder).contentText.setText(ts.get(1));
        }
        // Hides the divider only under the final row. For example, with 4 rows it is hidden at
        // position 3.
        if (position == getItemCount() - 1) {
            ((RecordDetailViewHolder) holder).line.setVisibility(View.GONE);
        } else {
            ((RecordDetailViewHolder) holder).line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_record_detail, parent, false);
        return new RecordDetailViewHolder(view);
    }

    public class RecordDetailViewHolder
            extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView contentText;
        public ImageView line;

        public RecordDetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_name);
            contentText = itemView.findViewById(R.id.item_content);
            line = itemView.findViewById(R.id.item_line);
        }
    }
}
