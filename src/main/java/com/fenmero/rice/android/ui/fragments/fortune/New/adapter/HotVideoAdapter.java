/*
 * Shows hot videos in a recycler list, with a large card for the first item and small cards for
 * the rest. Binding branches on whether an item is live. A live item with a start time hands that
 * time to a TimerTextView, and its callbacks switch the card between the upcoming look and the
 * live look. Non-live items show a plain watched-video card. A RefreshListener set from outside is
 * called whenever the timer reports a refresh.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmero.rice.android.R;
import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.ui.view.TimerTextView;
import com.fenmero.rice.android.ui.view.customlightanim.CustomLightBlockView;

import java.util.Locale;

import unnamed.ImageLoader2;
import unnamed.RefreshListener;
import unnamed.BaseRecyclerAdapter;

/**
 * desc: 热门视频
 */
public class HotVideoAdapter extends BaseRecyclerAdapter<NewHomePageInformation.HomelistProducInfo.ContentsProducInfo, HotVideoAdapter.SmallViewHolder> {
    private Context context;
    /**
     * Optional and null until setRefreshListener is called. It is read when the timer fires, so a
     * listener set after binding still receives later refreshes.
     */
    private RefreshListener refreshListener;

    public HotVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public SmallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        SmallViewHolder viewHolder;
        // View type 0 comes only from position 0. BigViewHolder extends SmallViewHolder, so both
        // fit the declared holder type.
        if (viewType == 0) {
            View view = from.inflate(R.layout.item_fg_home_gs_hot_video_big, parent, false);
            viewHolder = new BigViewHolder(view);
        } else {
            View view = from.inflate(R.layout.item_fg_home_gs_hot_video_small, parent, false);
            viewHolder = new SmallViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SmallViewHolder holder, int position) {
        NewHomePageInformation.HomelistProducInfo.ContentsProducInfo contentsProducInfo = dataList.get(position);
        //是否为直播
        boolean aIsLive = contentsProducInfo.isIs_live();
        // This is the initial visibility of the time group; the live branches below may override
        // it.
        holder.mGroupTime.setVisibility(aIsLive ? View.VISIBLE : View.GONE);
        String startTime = contentsProducInfo.getMedia_start_time();
        // A timer left running from an earlier bind must not touch this item's views.
        holder.mTimerTextView.setRefreshCallBack(new TimerTextView.RefreshCallBack() {
            @Override
            public void onRefresh(boolean type) {
            }

            @Override
            public void onStateChanged(boolean type) {
            }
        });
        if (aIsLive) {
            holder.mIvHotVideo.setVisibility(View.GONE);
            // A live item with no start time is treated as already live: the cover, play icon and
            // live marker show, and the time group hides.
            if (TextUtils.isEmpty(startTime)) {
                ImageLoader2.getInstance().load(holder.mIvVideo, contentsProducInfo.getPic(), R.drawable.temo_bg);
                //正在直播
                holder.mIvPlay.setVisibility(View.VISIBLE);
                holder.mLiveVideo.setVisibility(View.VISIBLE);
                holder.mGroupTime.setVisibility(View.GONE);
            } else {
                //有播放时间，处理计时器
                holder.mTimerTextView.setRefreshCallBack(new TimerTextView.RefreshCallBack() {
                    @Override
                    public void onRefresh(boolean type) {
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }

                    @Override
                    public void onStateChanged(boolean type) {
                        // true selects the upcoming look, with the time group and notice badge
                        // shown and the play icon and live marker hidden. false selects the live
                        // look, the same as the no-start-time case.
                        if (type) {
                            //正在进行
                            ImageLoader2.getInstance().load(holder.mIvVideo, contentsProducInfo.getPic(), R.drawable.temo_bg);
                            holder.mGroupTime.setVisibility(View.VISIBLE);
                            holder.mIvAdvanceNotice.setVisibility(View.VISIBLE);
                            holder.mIvPlay.setVisibility(View.GONE);
                            holder.mLiveVideo.setVisibility(View.GONE);
                        } else {
                            //正在直播
                            ImageLoader2.getInstance().load(holder.mIvVideo, contentsProducInfo.getPic(), R.drawable.temo_bg);
                            holder.mIvPlay.setVisibility(View.VISIBLE);
                            holder.mLiveVideo.setVisibility(View.VISIBLE);
                            holder.mGroupTime.setVisibility(View.GONE);
                        }
                    }
                });
                //计时器样式处理
                if (holder instanceof BigViewHolder) {
                    // The large card keeps the timer's default text size and only changes its
                    // spacing; small cards also set the text size to 14.
                    holder.mTimerTextView.setTextViewSpace("Middle");
                } else {
                    holder.mTimerTextView.setTextViewSize(14);
                    holder.mTimerTextView.setTextViewSpace("Small");
                }
                // The callback and styling are set before start, so they are already in place for
                // the timer's first report.
                holder.mTimerTextView.start(startTime);
            }
            //即将直播
            holder.mTvWatchNum.setText(String.format(Locale.CHINESE, "%d 报名", contentsProducInfo.getWill_watch_number()));
        } else {
            //观看视频 || 往期回顾
            ImageLoader2.getInstance().load(holder.mIvVideo, contentsProducInfo.getPic(), R.drawable.temo_bg);
            // Non-live cards show the view count; for example, 12 gives "12 观看". The notice badge
            // and live marker are hidden so a recycled live card leaves no trace.
            holder.mTvWatchNum.setText(String.format(Locale.CHINESE, "%d 观看", contentsProducInfo.getScanTimes()));
            holder.mIvPlay.setVisibility(View.VISIBLE);
            holder.mIvHotVideo.setVisibility(View.VISIBLE);
            holder.mLiveVideo.setVisibility(View.GONE);
            holder.mIvAdvanceNotice.setVisibility(View.GONE);
        }
        //标题 & 视频类别
        holder.mTvTitle.setText(contentsProducInfo.getTitle());
        holder.mTvType.setText(contentsProducInfo.getSCatogoryName());

        //大布局部分
        if (holder instanceof BigViewHolder) {
            //媒体持续时间
            BigViewHolder bigAdapter = (BigViewHolder) holder;
            String tvTime = contentsProducInfo.getMedia_time();
            // An empty duration hides the time text and its divider together.
            if (TextUtils.isEmpty(tvTime)) {
                bigAdapter.mTvTime.setVisibility(View.GONE);
                bigAdapter.mSplitView.setVisibility(View.GONE);
            } else {
                bigAdapter.mTvTime.setVisibility(View.VISIBLE);
                bigAdapter.mSplitView.setVisibility(View.VISIBLE);
                bigAdapter.mTvTime.setText(tvTime);
            }
        }
    }

    //外部设置回调
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    //首项使用大布局
    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the large card, so a one-item list has no small holders.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Adds the duration views; onBindViewHolder fills them only after an instanceof check.
     */
    class BigViewHolder extends SmallViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.split_view)
        View mSplitView;

        public BigViewHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Holds the views common to both card sizes; field names must match the binding classes that
     * assign them.
     */
    class SmallViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_video)
        ImageView mIvVideo;
        @BindView(R.id.iv_play)
        ImageView mIvPlay;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_watch_num)
        TextView mTvWatchNum;
        @BindView(R.id.ttv_play_timer_view)
        TimerTextView mTimerTextView;
        @BindView(R.id.group_time)
        Group mGroupTime;
        @BindView(R.id.iv_advance_notice)
        ImageView mIvAdvanceNotice;
        @BindView(R.id.iv_hot_video)
        ImageView mIvHotVideo;
        @BindView(R.id.video_live_icon)
        CustomLightBlockView mLiveVideo;

        public SmallViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
