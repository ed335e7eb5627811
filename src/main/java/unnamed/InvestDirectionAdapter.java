/*
 * Feeds daily review items into a recycler list, showing position 0 as a large video-style card
 * and every other position as a text card. onCreateViewHolder inflates the layout for the type
 * that getItemViewType reports. onBindViewHolder fills the matching holder from the item and
 * attaches a click listener. A click opens the item's next URL with its title through the router
 * and records a feed-click analytics event tagged with the card type chosen during binding.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.homepage.DailyReview;
import com.solnotor.gslicai.R;

public class InvestDirectionAdapter extends BaseRecyclerAdapter<DailyReview.ItemsBean, BaseRecyclerAdapter.ViewHolder> {
    /**
     * Type codes returned by getItemViewType; only position 0 gets the video type.
     */
    public final int viewTypeVideo = 0;
    public final int viewTypeText = 1;

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than the video code gets the text layout.
        if (viewType == viewTypeVideo) {
            return new VideoHolder(inflater.inflate(R.layout.item_invest_direction_video, parent, false));
        } else {
            return new TextHolder(inflater.inflate(R.layout.item_invest_direction_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // The item is final so the click listener below can capture it.
        final DailyReview.ItemsBean item = getData().get(position);
        String pic = item.getPic();
        final String cardType;
        // The holder's class, not the position, picks the binding branch; the two agree because
        // both come from getItemViewType.
        if (holder instanceof TextHolder) {
            // The picture load is requested first, and the view is then hidden when pic is null or
            // empty and shown otherwise.
            ImageLoader2.getInstance().load(((TextHolder) holder).imageView, pic);
            ((TextHolder) holder).imageView.setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
            ((TextHolder) holder).titleView.setText(item.getTitle());
            ((TextHolder) holder).summaryView.setText(item.getSummary());
            ((TextHolder) holder).classifyView.setText(item.getSCatogoryName());
            ((TextHolder) holder).authorView.setText(item.getOrigin());
            ((TextHolder) holder).timeView.setText(DateFormatter.convert(item.getPublish_date(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
            // The card type goes into the analytics event so that small and big cards can be told
            // apart.
            cardType = "newCard_little";
        } else {
            ((VideoHolder) holder).picView.getLayoutParams().height = AppInitializer.dp2px(48.0F);
            // The picture height has just been set to 48dp converted to pixels before the image is
            // loaded into it.
            ImageLoader2.getInstance().load(((VideoHolder) holder).picView, pic);
            ((VideoHolder) holder).titleView.setText(item.getTitle());
            ((VideoHolder) holder).labelView.setText(item.getSCatogoryName());
            cardType = "newCard_big";
        }
        // A new listener is set on every bind, replacing the one left from the item the recycled
        // view showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(item.getTitle(), item.getNext_url());
                Analytics.track(AnalyticsEvent.newScreenEventWithParam(
                        "hp_newsFeed_Click",
                        "element_neesFeed",
                        cardType));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return viewTypeVideo;
        }
        return viewTypeText;
    }

    /**
     * Looks up the video card's views by id once, so binding does not search for them again.
     */
    public class VideoHolder extends ViewHolder {
        public TextView titleView;
        public TextView labelView;
        public TextView countdownView;
        public ImageView picView;

        public VideoHolder(View itemView) {
            super(itemView);
            picView = (ImageView) itemView.findViewById(R.id.iv_pic);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            countdownView = (TextView) itemView.findViewById(R.id.tv_countdown_timer);
        }
    }

    /**
     * Looks up the text card's views by id once, so binding does not search for them again.
     */
    public class TextHolder extends ViewHolder {
        public TextView titleView;
        public TextView summaryView;
        public TextView classifyView;
        public TextView authorView;
        public TextView timeView;
        public ImageView imageView;

        public TextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            summaryView = (TextView) itemView.findViewById(R.id.tv_summary);
            classifyView = (TextView) itemView.findViewById(R.id.tv_classify);
            authorView = (TextView) itemView.findViewById(R.id.tv_author);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
