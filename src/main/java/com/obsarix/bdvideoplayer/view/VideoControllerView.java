/*
 * Overlays playback controls on a VideoPlayer: it inflates the controller layout, wires the title
 * bar, bottom bar, centre play/pause button, option list and error view, and forwards user actions
 * to the player and to the BrowserCallback listener. setMediaPlayer must come before anything that
 * touches the player, because most methods use it without a null check. setVideoInfo then picks a
 * URL (a line, for live streams) and hands it to the player. Showing the controller posts
 * updateProgressTask, which refreshes the seek bar and time texts on each whole second while
 * playing, and hideControllerTask hides the controls after a timeout; isControllerShown and
 * seeking gate both tasks.
 */
package com.obsarix.bdvideoplayer.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.obsarix.bdvideoplayer.bean.IVideoInfo;
import com.solnotor.gslicai.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowserCallback;
import unnamed.Callback;
import unnamed.ErrorActionListener;
import unnamed.NetworkUtils;
import unnamed.OptionAdapter;
import unnamed.DensityUtils;
import unnamed.ScreenUtils;
import unnamed.TimeUtils;
import unnamed.VideoLine;
import unnamed.VideoPlayer;

public class VideoControllerView extends FrameLayout {

    public final String tag = "VideoControllerView";

    public VideoPlayer player;
    public BrowserCallback controlListener;
    public Callback retryCallback;

    public View titleLayout;
    public View backButton;
    public TextView titleText;

    public View bottomLayout;
    public SeekBar seekBar;
    /**
     * Target position picked by the user's drag, in the same units as player.getDuration(); it is
     * applied on release and then reset to 0.
     */
    public long seekPosition;
    /**
     * True from the start to the end of a seek-bar drag; while set, updateProgress returns 0
     * without touching any view, and updateProgressTask stops rescheduling itself.
     */
    public boolean seeking;
    public ImageView pauseButton;
    public ImageView fullScreenButton;
    public TextView progressText;
    public TextView durationText;
    public FrameLayout optionLayout;
    public OptionAdapter optionAdapter;
    public RecyclerView optionList;
    public ImageView playPauseButton;
    public TextView speedText;
    public TextView sourceSwitchText;

    public Bitmap pauseIcon;
    public Bitmap playIcon;
    public Bitmap bigPlayIcon;
    public Bitmap bigPauseIcon;
    public final String[] speedOptions = new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0"};
    /**
     * Index into speedOptions, also used as the selected row of the speed menu; the default 2
     * selects "1.0".
     */
    public int speedIndex = 2;
    /**
     * Selected line index, or -1 when no line is chosen; it is set only for a live video with more
     * than one line, or when the user picks a line from the menu.
     */
    public int curSourceIndex = -1;
    public VideoErrorView errorView;

    public boolean isLive;
    /**
     * Position parsed from the progress text by updateStatus; handleStatus seeks back to it when
     * the player is not ready after reconnecting.
     */
    public long savedPosition;

    /**
     * When true, showController hides the bars instead of showing them; updateStatus clears it
     * through resetCompleted.
     */
    public boolean isCompleted;
    public VideoLine[] videoLines;
    public IVideoInfo videoInfo;

    public VideoControllerView(Context context) {
        super(context);
        initLayout();
    }

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public VideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * The icons are decoded before inflating because bindViews immediately sets pauseButton's
     * image from pauseIcon; reversing the order would set a null bitmap.
     */
    public final void initLayout() {
        playIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_play);
        pauseIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video_pause);
        bigPlayIcon = BitmapFactory.decodeResource(getResources(), R.drawable.img_big_play);
        bigPauseIcon = BitmapFactory.decodeResource(getResources(), R.drawable.img_big_pause);

        LayoutInflater inflate = LayoutInflater.from(getContext());
        inflate.inflate(R.layout.video_media_controller, this);
        bindViews();
    }

    public final void bindViews() {
        // title
        titleLayout = findViewById(R.id.video_controller_title);
        backButton = findViewById(R.id.video_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    controlListener.onBack();
                }
            }
        });
        titleText = titleLayout.findViewById(R.id.video_title);

        // bottom
        bottomLayout = findViewById(R.id.video_controller_bottom);
        seekBar = bottomLayout.findViewById(R.id.player_seek_bar);
        pauseButton = bottomLayout.findViewById(R.id.player_pause);
        progressText = bottomLayout.findViewById(R.id.player_progress);
        durationText = bottomLayout.findViewById(R.id.player_duration);
        fullScreenButton = bottomLayout.findViewById(R.id.video_full_screen);

        pauseButton.setOnClickListener(playPauseClickListener);
        pauseButton.setImageBitmap(pauseIcon);
        seekBar.setOnSeekBarChangeListener(seekListener);

        // 横竖屏切换
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).setRequestedOrientation(ScreenUtils.isLandscape(getContext())
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        // option
        optionLayout = findViewById(R.id.fl_option);
        // A click on the option container closes the menu without changing the selection and
        // without re-showing the controller.
        optionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                optionLayout.setVisibility(GONE);
            }
        });

        optionList = findViewById(R.id.rv_data);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new OptionAdapter();
        optionList.setAdapter(optionAdapter);

        speedText = bottomLayout.findViewById(R.id.tv_multiple_speed);
        speedText.setText(speedOptions[speedIndex] + "x");
        speedText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedMenu();
            }
        });

        sourceSwitchText = bottomLayout.findViewById(R.id.tv_source_switch);
        sourceSwitchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSourceMenu();
            }
        });

        playPauseButton = findViewById(R.id.iv_play_pause);
        playPauseButton.setOnClickListener(playPauseClickListener);

        errorView = findViewById(R.id.video_controller_error);
        // Actions from the error view are routed into handleStatus, so the status codes it reports
        // must match the cases handled there.
        errorView.setOnVideoControlListener(new ErrorActionListener() {
            @Override
            public void onAction(int action) {
                handleStatus(action);
            }
        });
        errorView.setCBSwitchResource(() -> onSwitchResourceClick());
        errorView.setCBBack(() -> onBackClick());

        // Progress is expressed in thousandths of the duration; seekListener and updateProgress
        // both rely on this 0–1000 scale.
        seekBar.setMax(1000);

        findViewById(R.id.tv_floating_play).setOnClickListener(v -> onFloatingPlayClick(v));
    }

    private void onSwitchResourceClick() {
        // 切换资源
        showSourceMenu();
    }

    private void onBackClick() {
        if (controlListener != null) {
            controlListener.onBack();
        }

    }

    /**
     * With a network, status 4 triggers the retry callback, a missing videoInfo sets status 1, and
     * otherwise status 2 is set only when the check was not caused by a network change. Without a
     * network it pauses the player (which must already be set) and shows status 4.
     */
    public void checkError(boolean isNetChanged) {
        String message = "checkShowError: isNetChanged  --> " + isNetChanged;
        if (NetworkUtils.isConnected(getContext())) {
            // 有网时
            if (errorView.getCurStatus() == 4) {
                if (retryCallback != null) {
                    retryCallback.callback();
                }
            } else if (videoInfo == null) {
                // 有网但数据资源信息为空
                updateStatus(1);
            } else if (!isNetChanged) {
                updateStatus(2);
            }
        } else {
            // 无网时
            player.pause();
            updateStatus(4);
        }
    }

    /**
     * Passes the current URL to the picture-in-picture callback; it does nothing if there is no
     * listener or no player.
     */
    private void onFloatingPlayClick(View v) {
        // 悬浮播放回调
        if (controlListener == null || player == null) return;
        controlListener.onPipClick(player.getUrl());
    }

    public void togglePlayPause() {
        if (player.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Only user drags update seekPosition; the programmatic setProgress calls from updateProgress
     * arrive with fromUser false and are ignored.
     */
    public final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) return;

            long duration = player.getDuration();
            // The multiplication happens in long before the division, e.g. a duration of 180000
            // and progress 500 give 180000*500/1000 = 90000.
            seekPosition = (duration * progress) / 1000L;
            if (progressText != null) {
                progressText.setText(TimeUtils.formatTime((int) seekPosition));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // showController posts updateProgressTask while seeking is still false; setting
            // seeking afterwards and removing the task stops the bar from jumping under the
            // finger. The one-hour timeout keeps the controls visible for the whole drag.
            showController(3600000);
            seeking = true;
            removeCallbacks(updateProgressTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // seeking is cleared before posting updateProgressTask so the task actually refreshes
            // the views and reschedules itself.
            player.seekTo((int) seekPosition);
            startPlayback();
            seeking = false;
            seekPosition = 0;
            post(updateProgressTask);
        }
    };

    public boolean isCompleted() {
        return isCompleted;
    }

    /**
     * The hide timer is cancelled so the controls stay visible while paused; updateProgressTask
     * stops by itself because the player is no longer playing.
     */
    public final void pausePlayback() {
        player.pause();
        pauseButton.setImageBitmap(playIcon);
        updatePlayIcons();
        removeCallbacks(hideControllerTask);
    }

    /**
     * showControllerAuto restarts the progress updates and the 3-second hide timer, unless the
     * error view is in status 6.
     */
    public final void startPlayback() {
        player.start();
        showControllerAuto();
    }

    public void stopTimers() {
        removeCallbacks(updateProgressTask);
        removeCallbacks(hideControllerTask);
    }

    /**
     * Calls the player's pausePlayer, leaving icons and timers unchanged, unlike pausePlayback.
     */
    public final void pause() {
        player.pausePlayer();
    }

    public final void seekPlayback(long position) {
        player.seekToMs(position);
    }

    /**
     * Statuses 1, 5 and 6 retry and 2 pauses; any other value is ignored. For 4 it does nothing
     * without videoInfo; if the player is ready, a live stream pauses and on-demand video re-seeks
     * to the current position; otherwise it seeks to savedPosition. In both cases the error view
     * is reset.
     */
    public final void handleStatus(int status) {
        String message = "status = " + status;
        switch (status) {
            case 1:
            case 5:
            case 6:
                if (retryCallback != null) {
                    retryCallback.callback();
                }
                break;
            case 2:
                pause();
                break;
            case 4:
                if (NetworkUtils.isConnected(getContext())) {
                    if (videoInfo == null) return;
                    if (player.isPlaybackReady()) {
                        if (isLive) {
                            pause();
                        } else {
                            seekPlayback(player.getCurrentPosition());
                        }
                        resetErrorView();
                        return;
                    }
                    if (isLive) {
                        pause();
                    } else {
                        seekPlayback(savedPosition);
                    }
                    resetErrorView();
                    String positionMessage = "mPlayer.getCurrentPosition() = " + savedPosition;
                } else {
                    // Without a connection the status stays as it is and only a short toast is
                    // shown.
                    Toast.makeText(getContext(), "网络未连接", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void resetErrorView() {
        errorView.reset();
    }

    public void showControllerAuto() {
        if (errorView.getCurStatus() == 6) return;
        showController(3000);
    }

    /**
     * A timeout of 0 or less shows the controls without scheduling a hide and leaves any pending
     * hide task in place. When completed, the bars are hidden but isControllerShown still becomes
     * true.
     */
    public void showController(int timeout) {
        updateProgress();

        if (!isCompleted) {
            backButton.setVisibility(VISIBLE);
            titleLayout.setVisibility(VISIBLE);
            bottomLayout.setVisibility(VISIBLE);
            optionLayout.setVisibility(GONE);
            playPauseButton.setVisibility(VISIBLE);
        } else {
            if (!ScreenUtils.isLandscape(getContext())) {
                backButton.setVisibility(GONE);
            }
            titleLayout.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
            playPauseButton.setVisibility(GONE);
        }

        isControllerShown = true;
        updatePlayIcons();

        post(updateProgressTask);
        if (timeout > 0) {
            removeCallbacks(hideControllerTask);
            postDelayed(hideControllerTask, timeout);
        }
    }

    /**
     * Already-hidden controls are left as they are. In landscape the back button stays visible. A
     * pending hideControllerTask is not cancelled here.
     */
    public final void hideController() {
        if (!isControllerShown) return;

        if (!ScreenUtils.isLandscape(getContext())) {
            backButton.setVisibility(GONE);
        }
        titleLayout.setVisibility(GONE);
        bottomLayout.setVisibility(GONE);
        playPauseButton.setVisibility(GONE);

        removeCallbacks(updateProgressTask);// 进度条不再更新
        isControllerShown = false;
    }

    /**
     * Returns the current position, or 0 when there is no player or a drag is in progress.
     */
    public final long updateProgress() {
        if (player == null || seeking) return 0;

        long position = player.getCurrentPosition();
        String message = "setProgress: ---> " + position;
        long duration = player.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = player.getBufferPercentage();
            // The buffer percentage (0–100) is scaled to the 1000 range, so 40% becomes 400.
            seekBar.setSecondaryProgress(percent * 10);
        }

        progressText.setText(TimeUtils.formatTime(position));

        // 是否为直播状态
        if (isLive) {
            // Live streams have no meaningful duration, so the duration text shows the elapsed
            // position formatted into the live_time string.
            durationText.setText(getResources().getString(R.string.live_time,
                    TimeUtils.formatTime((int) position)));
        } else {
            durationText.setText(TimeUtils.formatTime(duration));
        }

        return position;
    }

    public boolean isControllerShown;
    public final Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    /**
     * Updates the player progress periodically while the controller is shown and playing.
     */
    public final Runnable updateProgressTask = new Runnable() {
        @Override
        public void run() {
            long position = updateProgress();

            // The loop continues only while the controls are shown, no drag is active and the
            // player is playing; pausing or hiding ends it.
            if (!seeking && isControllerShown && player.isPlaying()) {
                // schedule for the next whole second
                postDelayed(updateProgressTask, 1000 - (position % 1000));
            }
        }
    };

    /**
     * Requires the player to be set first. A live video hides the progress text, seek bar and
     * full-screen button. The URL comes from videoInfo for on-demand video and from the chosen
     * line for live video.
     */
    public void setVideoInfo(IVideoInfo videoInfo, long initPosition) {
        this.videoInfo = videoInfo;
        errorView.setIsLiving(videoInfo.isLive());   // 设置视频播放状态 直播-true

        titleText.setText(videoInfo.getTitle());
        errorView.setTitle(videoInfo.getTitle());

        isLive = videoInfo.isLive();
        if (isLive) {
            progressText.setVisibility(GONE);

            View liveText = titleLayout.findViewById(R.id.iv_live);
            liveText.setVisibility(VISIBLE);

            seekBar.setEnabled(false);
            seekBar.setVisibility(INVISIBLE);
            fullScreenButton.setVisibility(GONE);
        }

        List<VideoLine> mulLineData = videoInfo.getLines();
        // Line data and selection are cleared on every call so that values from a previous video
        // do not carry over.
        videoLines = null;
        curSourceIndex = -1;
        if (mulLineData != null && mulLineData.size() > 0) {
            videoLines = mulLineData.toArray(new VideoLine[0]);
        }

        speedText.setVisibility(isLive ? GONE : VISIBLE);
        boolean isShowSwitchLabel = videoLines != null && videoLines.length > 1;
        // Source switching is offered only for live streams with at least two lines.
        sourceSwitchText.setVisibility(isLive && isShowSwitchLabel ? VISIBLE : GONE);
        errorView.setSwitchResourceVisible(isLive && isShowSwitchLabel);

        String url = null;
        VideoLine videoLine = null;
        if (isLive) {
            if (videoLines == null || videoLines.length == 0) {

                url = videoInfo.getUrl();
            } else if (videoLines.length == 1) {

                videoLine = videoLines[0];
                url = videoLine.getUrl();
                sourceSwitchText.setText(videoLine.getName());
                errorView.setLineResourceName(videoLine.getName());
            } else {

                int defaultLineIndex = videoInfo.getDefaultLineIndex();
                // An out-of-range default falls back to the first line, e.g. with 3 lines an index
                // of 5 becomes 0.
                defaultLineIndex = defaultLineIndex >= 0 && defaultLineIndex < videoLines.length ? defaultLineIndex : 0;
                videoLine = videoLines[defaultLineIndex];
                url = videoLine.getUrl();
                sourceSwitchText.setText(videoLine.getName());
                errorView.setLineResourceName(videoLine.getName());
                curSourceIndex = defaultLineIndex;
            }
        } else {
            url = videoInfo.getUrl();
        }

        // A null or empty URL, one made only of spaces, or one not starting with "http" shows a
        // toast and returns before setDataSource; "https" URLs pass this check.
        if (TextUtils.isEmpty(url)
                || url.replace(" ", "").length() == 0
                || !url.startsWith("http")) {
            Toast.makeText(getContext(), "资源线路错误", Toast.LENGTH_SHORT).show();
            return;
        }

        // 开始播放
        player.setDataSource(url, initPosition);
        // onLineChanged fires only when a line was chosen, that is, for live videos that have
        // lines.
        if (controlListener != null && videoLine != null) {
            controlListener.onLineChanged(videoLine.getName());
        }
    }

    public void updateStatus(int status) {
        // The position is read from the on-screen text before the error view changes, so it is
        // limited to the precision TimeUtils formats.
        savedPosition = TimeUtils.parseTime(progressText.getText().toString());

        errorView.setStatus(status);
        // hideController returns early when isControllerShown is false; forcing it true here makes
        // sure the controls are really hidden for status 6.
        if (status == 6) {
            isControllerShown = true;
        }
        hideController();

        if (isCompleted) {
            resetCompleted();
        }
    }

    /**
     * Hides the controls, anchors the list at the right centre and toggles the menu; the selection
     * is set before the data, and the item listener is replaced on every call.
     */
    public final void showSpeedMenu() {
        setControllerVisible(false);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) optionList.getLayoutParams();
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        optionList.setLayoutParams(params);

        List<String> speedStrings = new ArrayList<>(speedOptions.length);
        for (String option : speedOptions) {
            speedStrings.add(option + "x");
        }

        optionAdapter.setSelectedPosition(speedIndex);
        optionAdapter.setData(speedStrings);
        optionLayout.setVisibility(optionLayout.getVisibility() == GONE ? VISIBLE : GONE);

        optionAdapter.setOnItemClickListener(new OptionAdapter.OptionClickListener() {
            @Override
            public void onItemClick(int position) {
                optionLayout.setVisibility(GONE);
                setControllerVisible(true);

                if (speedIndex == position) return;

                speedIndex = position;
                String speedStr = speedOptions[position];
                // The label is set without "x" and then rewritten by setSpeed from the parsed
                // float, e.g. "1.25" becomes "1.25x" and "2.0" becomes "2.0x".
                speedText.setText(speedStr);
                setSpeed(Float.parseFloat(speedStr));
            }
        });
    }

    /**
     * Does nothing when there are no lines. Otherwise it anchors the list at the bottom right,
     * 78dp up, so it sits above the bottom bar.
     */
    public void showSourceMenu() {
        if (videoLines == null) return;
        setControllerVisible(false);

        List<String> sourceStrings = new ArrayList<>(videoLines.length);
        for (VideoLine videoLine : videoLines) {
            sourceStrings.add(videoLine.getName());
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) optionList.getLayoutParams();
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.bottomMargin = DensityUtils.dp2px(getContext(), 78.0F);
        optionList.setLayoutParams(params);

        optionAdapter.setSelectedPosition(curSourceIndex);
        optionAdapter.setData(sourceStrings);
        optionLayout.setVisibility(optionLayout.getVisibility() == GONE ? VISIBLE : GONE);

        optionAdapter.setOnItemClickListener(new OptionAdapter.OptionClickListener() {
            @Override
            public void onItemClick(int position) {
                optionLayout.setVisibility(GONE);
                setControllerVisible(true);

                // Picking the line that is already selected only closes the menu.
                if (curSourceIndex == position) return;

                curSourceIndex = position;
                String name = videoLines[position].getName();
                if (controlListener != null) {
                    controlListener.onLineChanged(name);
                }
                sourceSwitchText.setText(name);
                errorView.setLineResourceName(name);

                // Playback is paused and the icons updated before the player switches to the new
                // line's URL.
                pausePlayback();
                player.switchLine(videoLines[position].getUrl());
            }
        });
    }

    public void toggleController() {
        if (isControllerShown) {
            hideController();
        } else {
            showControllerAuto();
        }
    }

    public void setControllerVisible(boolean visible) {
        if (visible) {
            showControllerAuto();
        } else {
            hideController();
        }
    }

    /**
     * Only ever shows the back button in landscape; hiding it in portrait is left to
     * showController and hideController.
     */
    public void updateBackButton() {
        if (ScreenUtils.isLandscape(getContext())) {
            backButton.setVisibility(VISIBLE);
        }
    }

    public final void resetCompleted() {
        isCompleted = false;
    }

    public View.OnClickListener playPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
        }
    };

    /**
     * Both buttons reflect player.isPlaying(), so the player must be set before this is called.
     */
    public void updatePlayIcons() {
        if (player.isPlaying()) {
            pauseButton.setImageBitmap(pauseIcon);
            playPauseButton.setImageBitmap(bigPauseIcon);
        } else {
            pauseButton.setImageBitmap(playIcon);
            playPauseButton.setImageBitmap(bigPlayIcon);
        }
    }

    public int getCurPlaySourceIndex() {
        return curSourceIndex;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBackButton();
    }

    /**
     * Setting the player also syncs the play/pause icons with its current state.
     */
    public void setMediaPlayer(VideoPlayer player) {
        this.player = player;
        updatePlayIcons();
    }

    public void setOnVideoControlListener(BrowserCallback listener) {
        controlListener = listener;
    }

    public void setRetryCallBack(Callback retryCallBack) {
        this.retryCallback = retryCallBack;
    }

    /**
     * A missing player or a negative speed is ignored, while 0 passes through. speedIndex is not
     * changed here, so the menu's selected row can differ from a speed set directly.
     */
    public void setSpeed(float speed) {
        if (player == null || speed < 0) return;
        speedText.setText(speed + "x");
        player.setSpeed(speed);
    }

}
