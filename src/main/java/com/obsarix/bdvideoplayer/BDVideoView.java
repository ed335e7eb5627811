/*
 * The constructor stacks the surface under the controller, ties the player's display to the
 * surface's lifetime and registers this view as the player's listener. From then on, player events
 * drive the controller, and the host's BrowserCallback is shared with the controller and also
 * receives replay requests. The hosting screen calls the lifecycle methods. onPause records
 * whether playback was running, so onStart resumes only in that case.
 */
package com.obsarix.bdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obsarix.bdvideoplayer.view.VideoControllerView;

import unnamed.BrowserCallback;
import unnamed.Callback;
import unnamed.VideoItem;
import unnamed.VideoPlayer;

/**
 * The full-screen player: the picture (a SurfaceView), the VideoPlayer and its controls
 * (VideoControllerView). A tap shows or hides the controls. When a stream fails, a live one asks
 * its host for the broadcast's status (setLivingStatus answers), any other shows the error cover;
 * retrying asks the host to replay. onDestroy, onPause, onStart and onStop follow the screen's.
 */
public class BDVideoView extends FrameLayout implements VideoPlayer.Listener {

    public final SurfaceView mSurfaceView;
    public final VideoControllerView videoControllerView;
    public final VideoPlayer mMediaPlayer = new VideoPlayer();
    public BrowserCallback controlListener;
    public Callback preparedCallback;
    public VideoItem video;
    public boolean resumePlaying;

    public BDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        // Added first, so it is drawn beneath the controller that is added next.
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.Gravity.CENTER));
        videoControllerView = new VideoControllerView(context);
        addView(videoControllerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player gets a display only between the surface's creation and its
                // destruction; size changes need no action.
                mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mMediaPlayer.setDisplay(null);
            }
        });
        mMediaPlayer.setListener(this);
        videoControllerView.setMediaPlayer(mMediaPlayer);
        // Retry passes the status the error cover shows, so the host can tell a load failure (1)
        // from a live broadcast that has not started (5).
        videoControllerView.setRetryCallBack(() -> {
            if (controlListener != null) {
                controlListener.onReplay(videoControllerView.errorView.getCurStatus());
            }
        });
    }

    /** Plays a video from its saved position. */
    public void playVideo(VideoItem video) {
        this.video = video;
        videoControllerView.resetErrorView();
        // playVideo does not call mMediaPlayer itself; it hands the item and its saved position to
        // the controller.
        videoControllerView.setVideoInfo(video, video.getPlayPosition());
        // Only a positive speed other than 1 is passed on; otherwise the controller's speed is
        // left unchanged.
        if (video.getSpeed() > 0 && video.getSpeed() != 1f) {
            videoControllerView.setSpeed(video.getSpeed());
        }
    }

    public VideoPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    public VideoControllerView getVideoControllerView() {
        return videoControllerView;
    }

    public SurfaceView getmSurfaceView() {
        return mSurfaceView;
    }

    public void setOnVideoControlListener(BrowserCallback listener) {
        controlListener = listener;
        videoControllerView.setOnVideoControlListener(listener);
    }

    public void setPreparedCallback(Callback callback) {
        preparedCallback = callback;
    }

    /** The broadcast's state from the backend: "1" on air (play again), "2" ended, else not started. */
    public void setLivingStatus(String state) {
        // The constant comes first, so a null state falls to the else branch, where null or any
        // unknown value shows status 5.
        if ("1".equals(state)) {
            if (controlListener != null) {
                // Asks the host to replay from position 0.
                controlListener.onReplay(0);
            }
        } else {
            videoControllerView.updateStatus("2".equals(state) ? 6 : 5);
        }
    }

    @Override
    public void onPrepared() {
        videoControllerView.resetErrorView();
        videoControllerView.showControllerAuto();
        if (preparedCallback != null) {
            preparedCallback.callback();
        }
    }

    @Override
    public void onLoading(boolean loading) {
    }

    @Override
    public void onCompletion() {
        videoControllerView.isCompleted = true;
        videoControllerView.showController(0);
    }

    @Override
    public void onError() {
        // Only a live item with a host listener asks for the broadcast status, which the host
        // answers through setLivingStatus. With no video or no listener, status 1, the
        // load-failure cover, is shown.
        if (video != null && video.isLive() && controlListener != null) {
            controlListener.onRequestLivingStatus();
        } else {
            videoControllerView.updateStatus(1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            videoControllerView.toggleController();
        }
        // Consumes every touch so that ACTION_UP arrives, which means a drag also toggles the
        // controls when released.
        return true;
    }

    /** The screen is destroyed: the player goes. */
    public void onDestroy() {
        videoControllerView.stopTimers();
        mMediaPlayer.release();
    }

    /** The screen is paused: playback pauses, to go on at onStart. */
    public void onPause() {
        // Read before pausing, so it records the state at the moment the screen paused.
        resumePlaying = mMediaPlayer.isPlaying();
        mMediaPlayer.pause();
    }

    /** The screen is started again. */
    public void onStart() {
        if (resumePlaying) {
            // Cleared, so a second onStart without a pause in between does not start playback
            // again.
            resumePlaying = false;
            mMediaPlayer.start();
        }
    }

    /** The screen is stopped: the controls stop updating. */
    public void onStop() {
        videoControllerView.stopTimers();
    }
}
