/*
 * Wraps one MediaPlayer at a time. setDataSource releases any previous player, builds a new one
 * and prepares it asynchronously, and the prepared callback applies the pending start position and
 * speed before playing. Until then prepared stays false, and the control methods check it, so
 * calls made before the player is ready are ignored or deferred instead of reaching MediaPlayer in
 * the wrong state.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The player of the video views, on Android's MediaPlayer: plays an address from a start position,
 * switches lines, seeks, changes speed, and tells its Listener when it is ready, buffering, done
 * or failed.
 */
public class VideoPlayer {

    public interface Listener {
        void onPrepared();

        void onLoading(boolean loading);

        void onCompletion();

        void onError();
    }

    public MediaPlayer mediaPlayer;
    public Listener listener;
    public SurfaceHolder display;
    public String url;
    /**
     * Pending seek target in milliseconds, applied on prepare; getCurrentPosition also reports it
     * until then.
     */
    public long startPosition;
    public boolean prepared;
    public boolean active;
    public float speed = 1f;
    public int bufferPercentage;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDisplay(SurfaceHolder display) {
        this.display = display;
        if (mediaPlayer != null) {
            // The display can be set before or after a source; setDataSource applies a stored
            // display to the new player.
            mediaPlayer.setDisplay(display);
        }
    }

    /** Starts loading url; playback begins at initPosition once the player is ready. */
    public void setDataSource(String url, long initPosition) {
        release();
        this.url = url;
        this.startPosition = initPosition;
        mediaPlayer = new MediaPlayer();
        active = true;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startPosition > 0) {
                mp.seekTo((int) startPosition);
                // Example: setDataSource(url, 90000) starts playback at 1:30, while a zero start
                // skips the seek.
                startPosition = 0;
            }
            mp.start();
            if (speed != 1f) {
                // Only a speed other than normal is pushed, which carries over a setSpeed call
                // made while loading.
                mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
            }
            if (listener != null) {
                // onLoading(false) comes before onPrepared, so the listener can clear its loading
                // state first.
                listener.onLoading(false);
                listener.onPrepared();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            if (listener != null) {
                listener.onLoading(false);
                listener.onError();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        try {
            mediaPlayer.setDataSource(url);
            if (display != null) {
                mediaPlayer.setDisplay(display);
            }
            if (listener != null) {
                listener.onLoading(true);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /** Plays another line of the same broadcast from the start. */
    public void switchLine(String url) {
        setDataSource(url, 0);
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaybackReady() {
        return prepared;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPlaying() {
        // prepared is checked first, so this returns false with no player and never touches a
        // released one.
        return prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void pausePlayer() {
        pause();
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        // Before the player is ready this returns the pending start, so a resume point can show
        // while loading.
        return prepared ? mediaPlayer.getCurrentPosition() : startPosition;
    }

    public int getBufferPercentage() {
        return bufferPercentage;
    }

    /** Seeks when ready; false when the player is not ready yet. */
    public boolean seekTo(long position) {
        if (!prepared) {
            return false;
        }
        mediaPlayer.seekTo((int) position);
        return true;
    }

    /** Seeks now, or from the start position once ready. */
    public void seekToMs(long position) {
        if (!seekTo(position)) {
            // Example: seekToMs(30000) while loading stores 30000, and the prepared callback seeks
            // there before starting.
            startPosition = position;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (prepared) {
            boolean playing = mediaPlayer.isPlaying();
            // Setting a nonzero speed on a paused MediaPlayer resumes it, so the playing state is
            // read first and a paused player is paused again.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            if (!playing) {
                mediaPlayer.pause();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The flags are reset even when there is no player, so after release every control call is
        // ignored until the next setDataSource.
        prepared = false;
        active = false;
    }
}
