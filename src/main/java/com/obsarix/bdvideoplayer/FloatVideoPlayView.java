/*
 * Has no controller. playVideo gives the URL and saved position straight to the player and stores
 * the speed on it, and onPrepared applies that speed once the player is ready. The two buttons
 * only forward taps to callbacks the host sets, and the player's loading events go to the
 * LoadingListener. pause and resume form a pair in the same way as BDVideoView's onPause and
 * onStart, and completion or an error gets no reaction here.
 */
package com.obsarix.bdvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solnotor.gslicai.R;

import unnamed.Callback;
import unnamed.VideoItem;
import unnamed.VideoPlayer;

/**
 * The floating window's player: the picture, a close button and a button back to full screen. It
 * reports loading (true) and playing (false) to its LoadingListener.
 */
public class FloatVideoPlayView extends FrameLayout implements VideoPlayer.Listener {

    public interface LoadingListener {
        void onLoadingChanged(boolean loading);
    }

    public final SurfaceView surfaceView;
    public final VideoPlayer mMediaPlayer = new VideoPlayer();
    public final ImageView closeButton;
    public final ImageView fullScreenButton;
    public LoadingListener loadingListener;
    public Callback jumpActivityPlay;
    public Callback closeFloatingWindow;
    public boolean resumePlaying;

    public FloatVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The surface fills the frame. The buttons added after it are drawn on top, close at the
        // top end and full screen at the bottom end.
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        closeButton = new ImageView(context);
        closeButton.setId(R.id.iv_float_close);
        closeButton.setImageResource(R.drawable.ic_float_close);
        addView(closeButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        fullScreenButton = new ImageView(context);
        fullScreenButton.setId(R.id.iv_float_full_screen);
        fullScreenButton.setImageResource(R.drawable.ic_float_full_screen);
        addView(fullScreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // Callbacks are read when the tap happens, so they may be set after construction, and a
        // null callback makes the tap do nothing.
        closeButton.setOnClickListener(v -> {
            if (closeFloatingWindow != null) {
                closeFloatingWindow.callback();
            }
        });
        fullScreenButton.setOnClickListener(v -> {
            if (jumpActivityPlay != null) {
                jumpActivityPlay.callback();
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The display follows the surface: it is given on creation and removed on
                // destruction.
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
    }

    /** Plays a video from its saved position, at its speed. */
    public void playVideo(VideoItem video) {
        mMediaPlayer.setDataSource(video.getUrl(), video.getPlayPosition());
        // Only stored here; onPrepared applies it when the player reports that it is ready.
        mMediaPlayer.speed = video.getSpeed();
    }

    public VideoPlayer getmMediaPlayer() {
        return mMediaPlayer;
    }

    /** Pauses (the screen went off), to go on at resume. */
    public void pause() {
        // Records whether playback was running, so resume restarts only in that case.
        resumePlaying = mMediaPlayer.isPlaying();
        mMediaPlayer.pause();
    }

    /** Goes on after pause (the user is back). */
    public void resume() {
        if (resumePlaying) {
            // Reset, so a later resume without a pause in between leaves the player alone.
            resumePlaying = false;
            mMediaPlayer.start();
        }
    }

    public void setJumpActivityPlay(Callback callback) {
        jumpActivityPlay = callback;
    }

    public void setCloseFloatingWindow(Callback callback) {
        closeFloatingWindow = callback;
    }

    public void setLoadingStatusChangedListener(LoadingListener listener) {
        loadingListener = listener;
    }

    @Override
    public void onPrepared() {
        // Normal speed needs no call; a stored 1.5, for example, is set here after every prepare.
        if (mMediaPlayer.speed != 1f) {
            mMediaPlayer.setSpeed(mMediaPlayer.speed);
        }
    }

    @Override
    public void onLoading(boolean loading) {
        if (loadingListener != null) {
            loadingListener.onLoadingChanged(loading);
        }
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError() {
    }
}
