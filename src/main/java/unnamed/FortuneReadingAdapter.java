/*
 * Shows the content items of one home page section as rows with title, summary, category and
 * publish date; tapping a row records an analytics event and opens that item's link through the
 * router. The item list is read once from the section in the constructor and is not refreshed
 * afterwards, so getItemCount and onBindViewHolder always work on that same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.solnotor.gslicai.R;

import java.util.List;

public class FortuneReadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> contents;
    public Context context;
    public LayoutInflater inflater;

    public FortuneReadingAdapter(Context context, NewHomePageInformation.HomelistProducInfo information) {
        this.context = context;
        // The section itself must not be null, but a null content list is tolerated because
        // getItemCount then reports zero rows.
        contents = information.getContents();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout parameters declared in the item layout are
        // not applied to the row.
        return new ReadingViewHolder(inflater.inflate(R.layout.adapter_fortune_reading, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ReadingViewHolder) holder).titleView.setText(contents.get(position).getTitle());
        ((ReadingViewHolder) holder).contentView.setText(contents.get(position).getSummary());
        ((ReadingViewHolder) holder).labelView.setText(contents.get(position).getSCatogoryName());
        ((ReadingViewHolder) holder).timeView.setText(contents.get(position).getPublish_date());
        ((ReadingViewHolder) holder).itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the reading string followed by the one-based row number, so the row
                // at position 0 is logged with suffix 1, position 4 with suffix 5.
                Analytics.track(AnalyticsEvent.newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_reading), context.getString(R.string.label_reading_one) + (position + 1)));
                Router.open(null, contents.get(position).getNext_url());
            }
        });
        // The divider is hidden on the last row only, with INVISIBLE keeping its space; the else
        // branch is needed because a recycled holder may still carry the hidden state from an
        // earlier last row.
        if (position == contents.size() - 1) {
            ((ReadingViewHolder) holder).lineView.setVisibility(View.INVISIBLE);
        } else {
            ((ReadingViewHolder) holder).lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    public static class ReadingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, contentView, labelView, timeView;
        public View itemRoot;
        public ImageView lineView;

        public ReadingViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.reading_item_root);
            titleView = (TextView) itemView.findViewById(R.id.reading_item_title);
            contentView = (TextView) itemView.findViewById(R.id.reading_item_content);
            labelView = (TextView) itemView.findViewById(R.id.reading_label);
            timeView = (TextView) itemView.findViewById(R.id.reading_time);
            lineView = (ImageView) itemView.findViewById(R.id.fortune_reading_line);
        }
    }
}
