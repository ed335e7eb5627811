/*
 * Plays a video in a draggable floating overlay window and can hand playback over to
 * VideoPlayActivity. start passes a VideoItem in the Intent. onCreate prepares the window manager,
 * layout params, screen-state receiver and EventBus registration. A start command carrying a new
 * item shows that item. The close button, the jump to the activity and EventBus close events all
 * go through closeFloatingWindow, which removes the view and stops the service; onDestroy then
 * releases the player and posts either the saved exit event or a VideoDataEvent with type -1.
 */
package com.fenmero.rice.android.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obsarix.bdvideoplayer.FloatVideoPlayView;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.bean.event.GlobalEvent;
import com.fenmero.rice.android.bean.event.VideoDataEvent;
import com.fenmero.rice.android.ui.activities.video.VideoPlayActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FloatPlayerWindowBinding;
import unnamed.AppPreferences;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoItem;
import unnamed.VideoPlayer;

public class VideoPlayService extends Service {

    public FloatPlayerWindowBinding floatView;
    public VideoItem videoBean;

    public VideoDataEvent pendingEvent;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LayoutInflater inflater;
    public BroadcastReceiver screenReceiver;

    /**
     * Shared across the class: true from the start of closeFloatingWindow until the end of
     * onDestroy.
     */
    public static boolean isClosed;

    /**
     * Stores the item under "video_bean", the key handleIntent reads; starting a service that is
     * already running delivers another onStartCommand to the same instance.
     */
    public static void start(Context context, VideoItem data) {
        Intent intent = new Intent(context, VideoPlayService.class);
        intent.putExtra("video_bean", data);
        context.startService(intent);
    }


    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // From Android O on, apps must use TYPE_APPLICATION_OVERLAY for overlays instead of
        // TYPE_SYSTEM_ALERT.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Not focusable keeps key input with the app underneath; not touch modal lets touches
        // outside the small window pass to windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;


        //窗口初始尺寸
        params.width = DensityUtils.dp2px(195.0F);
        params.height = DensityUtils.dp2px(110.0F);
        params.format = PixelFormat.TRANSLUCENT;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        params.gravity = Gravity.START | Gravity.TOP;
        // With START|TOP gravity, x counts from the left edge, so subtracting the width value puts
        // the window's right edge on the screen's right edge, at y 0.
        params.x = screenWidth - DensityUtils.dp2px(195.0F);
        return params;
    }

    public final void showFloatingWindow() {
        // Without overlay permission nothing is shown, though videoBean has already been replaced.
        if (Settings.canDrawOverlays(this)) {
            if (floatView == null) {
                floatView = FloatPlayerWindowBinding.inflate(inflater);
                floatView.videoPlayView.setOnTouchListener(new TouchMoveListener());
                floatView.videoPlayView.setLoadingStatusChangedListener(this::onLoadingStateChanged);
                windowManager.addView(floatView.getRoot(), layoutParams);
            }

            FloatVideoPlayView playView = floatView.videoPlayView;
            playView.playVideo(videoBean);
            playView.setJumpActivityPlay(() -> jumpToActivity(playView));
            playView.setCloseFloatingWindow(this::onCloseRequested);
        }
    }

    /**
     * Moves the window by adding each move's raw-pointer delta, measured from the previous event,
     * to layoutParams. moved turns true once the pointer is more than 8 px from the down point on
     * either axis: down at (100,200), then (105,203) leaves it false, then (110,200) sets it.
     * Other actions return moved, so a release after a drag is consumed and not taken as a tap.
     */
    public class TouchMoveListener implements View.OnTouchListener {
        public int downX;
        public int downY;
        private int startX;
        private int startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    startX = downX;
                    startY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int movedX = (int) event.getRawX();
                    int movedY = (int) event.getRawY();
                    int deltaX = movedX - downX;
                    int deltaY = movedY - downY;

                    layoutParams.x += deltaX;
                    layoutParams.y += deltaY;
                    if (Math.abs(movedX - startX) > 8 || Math.abs(movedY - startY) > 8) {
                        moved = true;
                    }
                    windowManager.updateViewLayout(floatView.getRoot(), layoutParams);
                    downX = movedX;
                    downY = movedY;
                    return true;
            }

            return moved;
        }
    }


    /**
     * The first false callback clears this, and every later loading callback for this service
     * instance is then ignored.
     */
    public boolean loadingEnabled = true;

    /**
     * true shows the loading view and starts its frame animation; false stops the animation and
     * hides the view.
     */
    private void onLoadingStateChanged(boolean playing) {
        GSLog.logDebugTagged("VideoPlayService", "loading state: " + playing);
        if (!loadingEnabled) return;
        if (!playing) {
            loadingEnabled = false;
        }
        floatView.transitionLion.loadingView.setBackgroundColor(0x00000000);

        AnimationDrawable anim = (AnimationDrawable) floatView.transitionLion.loadingIcon.getDrawable();
        if (anim != null) {
            if (playing) {
                anim.start();
            } else {
                anim.stop();
            }
        }

        floatView.transitionLion.loadingView.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /**
     * When a player exists, its position is copied into videoBean and sent with the playing flag.
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service. Closing without sync
     * skips prepareExitPip, so no exit event is built.
     */
    private void jumpToActivity(FloatVideoPlayView playView) {
        Intent intent = new Intent(this, VideoPlayActivity.class);


        VideoPlayer mediaPlayer = playView.getmMediaPlayer();
        if (mediaPlayer != null) {
            long pos = mediaPlayer.getCurrentPosition();
            GSLog.logDebugTagged("VideoPlayService", "Current position: " + pos);
            videoBean.setPlayPosition(pos);
            boolean isPlay = mediaPlayer.isPlaying();

            intent.putExtra("video", videoBean);
            intent.putExtra("video_play_statue", isPlay);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from_jump", 2);
        startActivity(intent);
        closeFloatingWindow(false);
    }


    private void onCloseRequested() {
        closeFloatingWindow(true);
    }

    // set while the floating window is being dragged
    public boolean moved;

    /**
     * The first close ever (pip_first_play still true, read with default true) clears that
     * preference and, for video type 1, posts a VideoDataEvent with type 5. stopSelf runs even if
     * no window was shown.
     */
    public final void closeFloatingWindow(boolean isSync) {
        GSLog.logDebugTagged("test", "closeFloatingWindow isSync: " + isSync);
        isClosed = true;
        if (floatView != null) {
            if (AppPreferences.getPhoneScopedBoolean("pip_first_play", true)) {
                AppPreferences.setPhoneScopedBoolean("pip_first_play", false);
                if (videoBean.getVideoType() == 1) {
                    EventBus.getDefault().post(new VideoDataEvent(5));
                }
            }
            if (isSync) prepareExitPip();
            FrameLayout windowLayout = floatView.getRoot();
            // WindowManager throws for a view that is not attached, so only a root that still has
            // a parent is removed.
            if (windowLayout.getParent() != null) {
                GSLog.logDebugTagged("VideoPlayService", "closeFloatingWindow " + windowLayout);
                windowManager.removeViewImmediate(windowLayout);
            }
        }
        stopSelf();
        GSLog.logDebugTagged("test", "closeFloatingWindow end ");
    }


    /**
     * isPlaying is read before pause, which would make it false. The position, source index,
     * playing flag and name go into pendingEvent, which onDestroy posts, and the player is
     * released. Nothing is recorded when there is no player.
     */
    public final void prepareExitPip() {
        FloatVideoPlayView videoPlayView = floatView.videoPlayView;
        VideoPlayer videoMediaPlayer = videoPlayView.getmMediaPlayer();
        if (videoMediaPlayer != null) {
            boolean isPlay = videoMediaPlayer.isPlaying();
            videoPlayView.pause();
            long pos = videoMediaPlayer.getCurrentPosition();
            pendingEvent = new VideoDataEvent(3);
            pendingEvent.setCallMethod("exitPictureInPicture");
            pendingEvent.setCurPlayPos(pos);
            pendingEvent.setLineIndex(videoBean.getPlaySourceIndex());
            pendingEvent.setPlaying(isPlay);
            if (null != videoBean) pendingEvent.setName(videoBean.getName());
            videoMediaPlayer.release();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        GSLog.logDebugTagged("VideoPlayService", "onCreate");
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        inflater = LayoutInflater.from(this);
        layoutParams = createLayoutParams();
        registerScreenReceiver();
    }


    /**
     * Resuming waits for ACTION_USER_PRESENT, after unlock, rather than screen-on. The EventBus
     * registration here is undone in onDestroy.
     */
    public final void registerScreenReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (floatView == null) {
                    return;
                }
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    floatView.videoPlayView.pause();
                } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    floatView.videoPlayView.resume();
                }
            }
        };

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GSLog.logDebugTagged("VideoPlayService", "onStartCommand");
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
        EventBus.getDefault().unregister(this);

        if (null != floatView && floatView.videoPlayView != null) {
            VideoPlayer videoMediaPlayer = floatView.videoPlayView.getmMediaPlayer();
            // The view may have no player here; it is released only if present and still active.
            if (videoMediaPlayer != null && videoMediaPlayer.isActive()) {
                videoMediaPlayer.release();
            }
        }

        // Exactly one event is posted per destroy: the prepared exit event, or else type -1.
        if (pendingEvent != null) {
            EventBus.getDefault().post(pendingEvent);
        } else {
            EventBus.getDefault().post(new VideoDataEvent(-1));
        }
        GSLog.logDebugTagged("test", "onDestroy");
        isClosed = false;
    }

    /**
     * Type 1 closes without building an exit event; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void globalEvent(GlobalEvent event) {
        switch (event.getEventType()) {
            case 1:
                closeFloatingWindow(false);
                break;
        }
    }

    /**
     * Type 4 closes, building the exit event only when the status code is 1. The type 5 event
     * posted while closing also arrives here and falls through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncPlay(VideoDataEvent videoPlayEvent) {
        switch (videoPlayEvent.getEventType()) {
            case 4:
                closeFloatingWindow(videoPlayEvent.getStatusCode() == 1);
                GSLog.logDebugTagged("VideoPlayService", "syncPlay PLAY_CLOSE_PIP");
                break;
        }
    }

    /**
     * A missing intent or extra is ignored. An item equal to the current one changes nothing, so
     * repeated starts do not restart playback.
     */
    public final void handleIntent(Intent intent) {
        VideoItem data = intent != null ? intent.getParcelableExtra("video_bean") : null;
        if (data != null) {
            if (videoBean == null || !videoBean.equals(data)) {
                videoBean = data;
                showFloatingWindow();
            }
        }
    }


}
