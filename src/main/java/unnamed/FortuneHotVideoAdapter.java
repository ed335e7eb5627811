/*
 * Binds up to three video entries from one home-page section into a single RecyclerView row. The
 * first entry fills a large block, and the second and third fill two smaller tiles. For each entry
 * the state comes from its live flag and start time. A live stream that has not started gets a
 * TimerTextView countdown whose listener swaps between countdown and live visuals. A started
 * stream shows the live indicator, and any other video shows a hot badge with a view count.
 * Tapping a block logs an analytics event and opens the entry's next_url through Router, and a
 * finished countdown is reported to the optional ItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.fenmero.rice.android.ui.view.customlightanim.CustomLightBlockView;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * 热门视频适配器
 */
public class FortuneHotVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused by onCreateViewHolder to inflate the
     * row layout.
     */
    public LayoutInflater inflater;
    /**
     * Entries of the section, taken as returned by the home list info; null makes the adapter
     * empty, and only indexes 0 to 2 are ever displayed.
     */
    public List<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo> contents;
    /**
     * Used to build the inflater and to resolve the analytics string resources when a block is
     * tapped.
     */
    public Context context;
    /**
     * Optional listener told onClick(true) when a countdown in any slot finishes; while null,
     * countdown ends are not reported anywhere.
     */
    public ItemClickListener callback;

    /**
     * homeListInfo must be non-null because getContents is called on it directly, while a null
     * list returned from it is allowed and yields zero rows.
     */
    public FortuneHotVideoAdapter(Context context, NewHomePageInformation.HomelistProducInfo homeListInfo) {
        this.context = context;
        this.contents = homeListInfo.getContents();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Can be set after binding, because each countdown listener reads this field when it finishes
     * instead of capturing it at bind time.
     */
    public void setCallback(ItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {

        // All entries share one row, so the count is 1 whenever the list exists, even when it is
        // empty, and 0 only when it is null; five entries still give one row, with entries 3 and 4
        // never shown.
        return contents == null ? 0 : 1;
    }

    /**
     * Walks the whole list and routes entries by index into the row's three slots, so position is
     * not used and slot order follows list order. Each branch casts holder to HotVideoHolder,
     * which holds because onCreateViewHolder only creates that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (contents != null) {
            // Entries past index 2 are still visited but match no branch.
            for (int i = 0; i < contents.size(); i++) {
                final NewHomePageInformation.HomelistProducInfo.ContentsProducInfo content = contents.get(i);
                // Index 0 fills the large block; a null entry at any index is skipped, leaving
                // that slot with whatever visibility the layout or an earlier bind gave it.
                if (i == 0 && content != null) {
                    HotVideoHolder hotVideoHolder = (HotVideoHolder) holder;
                    hotVideoHolder.videoViewRl.setVisibility(View.VISIBLE);
                    // Live entries show a sign-up count plus a countdown or live indicator;
                    // non-live entries take the hot-badge branch further down.
                    if (content.isIs_live()) {
                        String mediaStartTime = content.getMedia_start_time_ds();
                        if (!TextUtils.isEmpty(mediaStartTime)) {//表示直播视频还没开始，应倒计时
                            // The listener is registered before start so that state changes
                            // reported once the timer runs reach it; it captures the content and
                            // holder of this bind.
                            hotVideoHolder.playTimerView.setRefreshCallBack(new TimerTextView.CountDownListener() {
                                @Override
                                public void onRunningChanged(boolean isRunning) {
                                    if (isRunning) {//isRunning为True，表示预测中
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoLiveImage, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.iconPlay.setVisibility(View.GONE);
                                        hotVideoHolder.playCountdownLl.setVisibility(View.VISIBLE);
                                        hotVideoHolder.videoLiveHotIcon.setVisibility(View.GONE);
                                        hotVideoHolder.videoLivePredictIcon.setVisibility(View.VISIBLE);
                                        hotVideoHolder.videoLiveLiveIcon.setVisibility(View.GONE);
                                    } else {
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoLiveImage, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.iconPlay.setVisibility(View.VISIBLE);
                                        hotVideoHolder.playCountdownLl.setVisibility(View.GONE);
                                        hotVideoHolder.videoLiveHotIcon.setVisibility(View.GONE);
                                        hotVideoHolder.videoLivePredictIcon.setVisibility(View.GONE);
                                        hotVideoHolder.videoLiveLiveIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFinished(boolean timerStatus) {
                                    // A finished countdown in any of the three slots sends the
                                    // same onClick(true), with nothing to tell which slot ended.
                                    if (callback != null) {
                                        callback.onClick(true);
                                    }
                                }
                            });
                            // Both instants come from the entry, its start time and its
                            // current_time, each converted by DateUtils.parseTime, so the
                            // countdown is relative to the time sent with the data.
                            hotVideoHolder.playTimerView.start(DateUtils.parseTime(mediaStartTime), DateUtils.parseTime(content.getCurrent_time()));
                            // The large block keeps the timer's default text size with "Middle"
                            // spacing, while the small tiles set size 14 with "Small" spacing.
                            hotVideoHolder.playTimerView.setTextViewSpace("Middle");
                        } else {//表示直播视频已经开始
                            ImageLoader2.getInstance().load(hotVideoHolder.videoLiveImage, content.getPic(), R.drawable.temo_bg);
                            hotVideoHolder.iconPlay.setVisibility(View.VISIBLE);
                            hotVideoHolder.playCountdownLl.setVisibility(View.GONE);
                            hotVideoHolder.videoLiveHotIcon.setVisibility(View.GONE);
                            hotVideoHolder.videoLivePredictIcon.setVisibility(View.GONE);
                            hotVideoHolder.videoLiveLiveIcon.setVisibility(View.VISIBLE);
                        }
                        // For live entries the count is sign-ups; a will_watch_number of 120 shows
                        // "120 报名".
                        hotVideoHolder.hotVideoWatched.setText(content.getWill_watch_number() + " 报名");
                    } else {
                        ImageLoader2.getInstance().load(hotVideoHolder.videoLiveImage, content.getPic(), R.drawable.temo_bg);
                        hotVideoHolder.iconPlay.setVisibility(View.VISIBLE);
                        hotVideoHolder.playCountdownLl.setVisibility(View.GONE);
                        hotVideoHolder.videoLiveHotIcon.setVisibility(View.VISIBLE);
                        hotVideoHolder.videoLivePredictIcon.setVisibility(View.GONE);
                        hotVideoHolder.videoLiveLiveIcon.setVisibility(View.GONE);
                        // Non-live entries show their view count instead; a scanTimes of 3500
                        // shows "3500 观看".
                        hotVideoHolder.hotVideoWatched.setText(content.getScanTimes() + " 观看");
                    }
                    // Only the large block has a duration; when it is empty both the duration text
                    // and its separator line become INVISIBLE, which keeps their space in the
                    // layout, unlike GONE.
                    if (!TextUtils.isEmpty(content.getMedia_time())) {
                        hotVideoHolder.hotVideoTime.setText(content.getMedia_time());
                    } else {
                        hotVideoHolder.hotVideoTime.setVisibility(View.INVISIBLE);
                        hotVideoHolder.hotVideoLine.setVisibility(View.INVISIBLE);
                    }
                    hotVideoHolder.videoLiveName.setText(content.getTitle());
                    hotVideoHolder.videoLiveLabel.setText(content.getSCatogoryName());

                    // The handler captures this entry, so a tap opens the entry most recently
                    // bound to the block.
                    hotVideoHolder.videoViewRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The event label is the label_video_one string with the slot number
                            // appended by string concatenation: 1 here, 2 and 3 for the small
                            // tiles.
                            Analytics.trackEvent(AnalyticsEvent.newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_hot_video),
                                    context.getString(R.string.label_video_one) + 1));
                            Router.open(null, content.getNext_url());
                        }
                    });
                } else if (i == 1 && content != null) {
                    // Index 1 shows the first small tile and its divider and hides the second tile
                    // as INVISIBLE so it keeps its space; the index 2 branch runs later in the
                    // same loop and makes it visible again, so with exactly two entries the second
                    // tile stays blank.
                    HotVideoHolder hotVideoHolder = (HotVideoHolder) holder;
                    hotVideoHolder.videoImageOneLine.setVisibility(View.VISIBLE);
                    hotVideoHolder.videoImageOneRl.setVisibility(View.VISIBLE);
                    hotVideoHolder.videoImageTwoRl.setVisibility(View.INVISIBLE);
                    if (content.isIs_live()) {
                        String mediaStartTime = content.getMedia_start_time_ds();
                        if (!TextUtils.isEmpty(mediaStartTime)) {//表示直播视频还没开始，应倒计时
                            hotVideoHolder.playOneTimerView.setRefreshCallBack(new TimerTextView.CountDownListener() {
                                @Override
                                public void onRunningChanged(boolean isRunning) {
                                    if (isRunning) {//isRunning为True，表示预测中
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageOne, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.playOneIcon.setVisibility(View.GONE);
                                        hotVideoHolder.playOneCountdownLl.setVisibility(View.VISIBLE);
                                        // Small tiles have a single badge view whose image is
                                        // swapped between the predict and hot icons, instead of
                                        // the large block's separate hot, predict and live icon
                                        // views.
                                        hotVideoHolder.videoViewOneHot.setImageResource(R.drawable.icon_video_predict);
                                        hotVideoHolder.videoLiveOneIcon.setVisibility(View.GONE);
                                    } else {
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageOne, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.playOneIcon.setVisibility(View.VISIBLE);
                                        hotVideoHolder.playOneCountdownLl.setVisibility(View.GONE);
                                        // A live stream that is not counting down hides the badge
                                        // entirely and shows the live indicator view.
                                        hotVideoHolder.videoViewOneHot.setVisibility(View.GONE);
                                        hotVideoHolder.videoLiveOneIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFinished(boolean timerStatus) {
                                    if (callback != null) {
                                        callback.onClick(true);
                                    }
                                }
                            });
                            // Same inputs as the large block; the start time read here is the
                            // value already checked non-empty above.
                            hotVideoHolder.playOneTimerView.start(DateUtils.parseTime(content.getMedia_start_time_ds()), DateUtils.parseTime(content.getCurrent_time()));
                            hotVideoHolder.playOneTimerView.setTextViewSize(14);
                            hotVideoHolder.playOneTimerView.setTextViewSpace("Small");
                        } else {//表示直播视频已经开始
                            ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageOne, content.getPic(), R.drawable.temo_bg);
                            hotVideoHolder.playOneIcon.setVisibility(View.VISIBLE);
                            hotVideoHolder.playOneCountdownLl.setVisibility(View.GONE);
                            hotVideoHolder.videoViewOneHot.setVisibility(View.GONE);
                            hotVideoHolder.videoLiveOneIcon.setVisibility(View.VISIBLE);
                        }
                        // Sign-up count for a live entry in the first tile, formatted as in the
                        // large block.
                        hotVideoHolder.videoImageOneWatch.setText(content.getWill_watch_number() + " 报名");
                    } else {
                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageOne, content.getPic(), R.drawable.temo_bg);
                        hotVideoHolder.playOneIcon.setVisibility(View.VISIBLE);
                        hotVideoHolder.playOneCountdownLl.setVisibility(View.GONE);
                        // A non-live entry in the first tile gets the hot icon in its badge and a
                        // view count.
                        hotVideoHolder.videoViewOneHot.setImageResource(R.drawable.icon_video_hot);
                        hotVideoHolder.videoLiveOneIcon.setVisibility(View.GONE);
                        hotVideoHolder.videoImageOneWatch.setText(content.getScanTimes() + " 观看");
                    }

                    hotVideoHolder.videoImageOneName.setText(content.getTitle());
                    hotVideoHolder.videoImageOneLabel.setText(content.getSCatogoryName());

                    // Same analytics event as the large block, with label suffix 2 for this tile.
                    hotVideoHolder.videoImageOneRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent(AnalyticsEvent.newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_hot_video),
                                    context.getString(R.string.label_video_one) + 2));
                            Router.open(null, content.getNext_url());
                        }
                    });
                } else if (i == 2 && content != null) {
                    // Index 2 fills the second small tile, undoing the INVISIBLE set by the index
                    // 1 branch, and mirrors tile one using the Two views.
                    HotVideoHolder hotVideoHolder = (HotVideoHolder) holder;
                    hotVideoHolder.videoImageTwoRl.setVisibility(View.VISIBLE);
                    if (content.isIs_live()) {
                        String mediaStartTime = content.getMedia_start_time_ds();
                        if (!TextUtils.isEmpty(mediaStartTime)) {//表示直播视频还没开始，应倒计时
                            hotVideoHolder.playTwoTimerView.setRefreshCallBack(new TimerTextView.CountDownListener() {
                                @Override
                                public void onRunningChanged(boolean isRunning) {
                                    if (isRunning) {//isRunning为True，表示预测中
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageTwo, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.playTwoIcon.setVisibility(View.GONE);
                                        hotVideoHolder.playTwoCountdownLl.setVisibility(View.VISIBLE);
                                        hotVideoHolder.videoViewTwoHot.setImageResource(R.drawable.icon_video_predict);
                                        hotVideoHolder.videoLiveTwoIcon.setVisibility(View.GONE);
                                    } else {
                                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageTwo, content.getPic(), R.drawable.temo_bg);
                                        hotVideoHolder.playTwoIcon.setVisibility(View.VISIBLE);
                                        hotVideoHolder.playTwoCountdownLl.setVisibility(View.GONE);
                                        hotVideoHolder.videoViewTwoHot.setVisibility(View.GONE);
                                        hotVideoHolder.videoLiveTwoIcon.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFinished(boolean timerStatus) {
                                    if (callback != null) {
                                        callback.onClick(true);
                                    }
                                }
                            });
                            // Same countdown setup as tile one: entry start time and current_time,
                            // text size 14, "Small" spacing.
                            hotVideoHolder.playTwoTimerView.start(DateUtils.parseTime(content.getMedia_start_time_ds()), DateUtils.parseTime(content.getCurrent_time()));
                            hotVideoHolder.playTwoTimerView.setTextViewSize(14);
                            hotVideoHolder.playTwoTimerView.setTextViewSpace("Small");
                        } else {//表示直播视频已经开始
                            ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageTwo, content.getPic(), R.drawable.temo_bg);
                            hotVideoHolder.playTwoIcon.setVisibility(View.VISIBLE);
                            hotVideoHolder.playTwoCountdownLl.setVisibility(View.GONE);
                            hotVideoHolder.videoViewTwoHot.setVisibility(View.GONE);
                            hotVideoHolder.videoLiveTwoIcon.setVisibility(View.VISIBLE);
                        }
                        // Sign-up count for a live entry in the second tile.
                        hotVideoHolder.videoImageTwoWatch.setText(content.getWill_watch_number() + " 报名");
                    } else {
                        ImageLoader2.getInstance().load(hotVideoHolder.videoViewImageTwo, content.getPic(), R.drawable.temo_bg);
                        hotVideoHolder.playTwoIcon.setVisibility(View.VISIBLE);
                        hotVideoHolder.playTwoCountdownLl.setVisibility(View.GONE);
                        hotVideoHolder.videoViewTwoHot.setImageResource(R.drawable.icon_video_hot);
                        hotVideoHolder.videoLiveTwoIcon.setVisibility(View.GONE);
                        hotVideoHolder.videoImageTwoWatch.setText(content.getScanTimes() + " 观看");
                    }

                    // Small tiles have no duration text; only title and category name are set
                    // after the count.
                    hotVideoHolder.videoImageTwoName.setText(content.getTitle());
                    hotVideoHolder.videoImageTwoLabel.setText(content.getSCatogoryName());

                    // Label suffix 3 marks taps on this tile in analytics.
                    hotVideoHolder.videoImageTwoRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Analytics.trackEvent(AnalyticsEvent.newEvent(context.getString(R.string.category_home_fortune), context.getString(R.string.action_hot_video),
                                    context.getString(R.string.label_video_one) + 3));
                            Router.open(null, content.getNext_url());
                        }
                    });
                }
            }
        }
    }

    /**
     * viewType is not consulted, since the adapter has one row type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout params declared on the layout's root are not
        // applied, so the RecyclerView's layout manager supplies default params for the row.
        RecyclerView.ViewHolder holder = new HotVideoHolder(inflater.inflate(R.layout.adapter_fortune_hot_video, null));
        return holder;
    }

    /**
     * Caches every view of the three-slot layout once per holder, grouped as large block, tile one
     * and tile two, which onBindViewHolder updates by entry index.
     */
    public static class HotVideoHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout videoViewRl;
        public ImageView videoLiveImage;
        public TextView videoLiveName;
        public TextView videoLiveLabel;
        public TextView hotVideoTime;
        public TextView hotVideoWatched;
        public ImageView iconPlay;
        public LinearLayout playCountdownLl;
        public TextView playCountdownHint;
        public TimerTextView playTimerView;
        public ImageView videoLiveHotIcon;
        public ImageView videoLivePredictIcon;
        public CustomLightBlockView videoLiveLiveIcon;
        public ImageView hotVideoLine;
        public ImageView videoImageOneLine;
        public RelativeLayout videoImageOneRl;
        public ImageView videoViewImageOne;
        public ImageView videoViewImageTwo;
        public TextView videoImageOneName;
        public TextView videoImageTwoName;
        public RelativeLayout videoImageTwoRl;
        public TextView videoImageOneLabel;
        public TextView videoImageTwoLabel;
        public TextView videoImageOneWatch;
        public TextView videoImageTwoWatch;
        public ImageView playOneIcon;
        public LinearLayout playOneCountdownLl;
        public TextView playOneCountdownHint;
        public ImageView playTwoIcon;
        public LinearLayout playTwoCountdownLl;
        public TextView playTwoCountdownHint;
        public ImageView videoViewOneHot;
        public ImageView videoViewTwoHot;
        public CustomLightBlockView videoLiveOneIcon;
        public CustomLightBlockView videoLiveTwoIcon;
        public TimerTextView playOneTimerView;
        public TimerTextView playTwoTimerView;

        /**
         * Lookups run once here, so each bind reads fields directly instead of searching the view
         * tree again.
         */
        public HotVideoHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.hot_video_root);
            videoViewRl = view.findViewById(R.id.hot_video_view_rl);
            videoLiveImage = view.findViewById(R.id.video_live_image);
            videoLiveName = view.findViewById(R.id.video_live_name);
            videoLiveLabel = view.findViewById(R.id.video_live_label);
            hotVideoTime = view.findViewById(R.id.hot_video_time);
            hotVideoWatched = view.findViewById(R.id.hot_video_watched);
            iconPlay = view.findViewById(R.id.icon_play);
            playCountdownLl = view.findViewById(R.id.play_countdown_ll);
            playCountdownHint = view.findViewById(R.id.play_countdown_hint);
            playTimerView = view.findViewById(R.id.play_timer_view);
            videoLiveHotIcon = view.findViewById(R.id.video_live_hot_icon);
            videoLivePredictIcon = view.findViewById(R.id.video_live_predict_icon);
            videoLiveLiveIcon = view.findViewById(R.id.video_live_live_icon);
            hotVideoLine = view.findViewById(R.id.hot_video_line);
            videoImageOneLine = view.findViewById(R.id.video_image_one_line);
            videoImageOneRl = view.findViewById(R.id.video_image_one_rl);
            videoViewImageOne = view.findViewById(R.id.video_view_image_one);
            videoViewImageTwo = view.findViewById(R.id.video_view_image_two);
            videoImageOneName = view.findViewById(R.id.video_image_one_name);
            videoImageTwoName = view.findViewById(R.id.video_image_two_name);
            videoImageTwoRl = view.findViewById(R.id.video_image_two_rl);
            videoImageOneLabel = view.findViewById(R.id.video_image_one_label);
            videoImageTwoLabel = view.findViewById(R.id.video_image_two_label);
            videoImageOneWatch = view.findViewById(R.id.video_image_one_watch);
            videoImageTwoWatch = view.findViewById(R.id.video_image_two_watch);
            playOneIcon = view.findViewById(R.id.play_one_icon);
            playOneCountdownLl = view.findViewById(R.id.play_one_countdown_ll);
            playOneCountdownHint = view.findViewById(R.id.play_one_countdown_hint);
            playTwoIcon = view.findViewById(R.id.play_two_icon);
            playTwoCountdownLl = view.findViewById(R.id.play_two_countdown_ll);
            playTwoCountdownHint = view.findViewById(R.id.play_two_countdown_hint);
            videoViewOneHot = view.findViewById(R.id.video_view_one_hot);
            videoViewTwoHot = view.findViewById(R.id.video_view_two_hot);
            videoLiveOneIcon = view.findViewById(R.id.video_live_one_icon);
            videoLiveTwoIcon = view.findViewById(R.id.video_live_two_icon);
            playOneTimerView = view.findViewById(R.id.play_one_timer_view);
            playTwoTimerView = view.findViewById(R.id.play_two_timer_view);
        }
    }
}
