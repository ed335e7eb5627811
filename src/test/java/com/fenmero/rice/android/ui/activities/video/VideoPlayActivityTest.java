/*
 * Exercises the video player screen with Robolectric's ShadowMediaPlayer, which plays each URL by
 * the MediaInfo registered for it. media registers that info and returns the URL, play builds
 * VideoPlayActivity with a VideoItem under the video extra and waits, and settle advances time.
 * The tests follow playback from a seek and full screen into the floating VideoPlayService and
 * back. They also check that the home key sends playback to that service once the app is in the
 * background, and that a failing live line leads to the broadcast's not-started message.
 */
package com.fenmero.rice.android.ui.activities.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.fenmero.rice.android.services.VideoPlayService;
import com.obsarix.bdvideoplayer.view.VideoControllerView;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import stubs.backend.BackendServer;
import unnamed.UserIdentityManager;
import unnamed.VideoItem;
import unnamed.VideoLine;
import unnamed.VideoPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private String host;

    @Before
    public void startBackend() {
        // Base URL of the backend; every media URL is built on it.
        host = BackendServer.start();
        // floating play is on for a known user
        UserIdentityManager.INSTANCE.setAccountId("u1");
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * ShadowMediaPlayer needs a MediaInfo for a data source before a player uses it.
     * MediaInfo(duration, preparationDelay) gives the length in milliseconds and how long prepare
     * takes.
     */
    private String media(String path, ShadowMediaPlayer.MediaInfo info) {
        String url = host + path;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        return url;
    }

    private ActivityController<VideoPlayActivity> play(VideoItem video) throws InterruptedException {
        // setup() then visible() runs the full start and attaches the window; the controller is
        // returned so a test can later pause and stop the same activity.
        ActivityController<VideoPlayActivity> screen = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("video", video)).setup().visible();
        settle();
        return screen;
    }

    @Test
    public void videoSeeksKeepingItsDurationThenGoesOnInTheFloatingWindowAndBack() throws Exception {
        // A 200000 ms video, shown as 03:20, prepared with no delay.
        String url = media("/video/v1.mp4", new ShadowMediaPlayer.MediaInfo(200000, 0));
        VideoPlayActivity play = play(new VideoItem("V1", "三分钟看懂基金定投", url, false)).get();
        VideoControllerView controls = play.videoView.getVideoControllerView();
        assertTrue(play.videoView.getmMediaPlayer().isPlaying());
        assertEquals("三分钟看懂基金定投", controls.titleText.getText().toString());
        assertEquals("03:20", controls.durationText.getText().toString());

        // dragging to a quarter shows 00:50 as the position; the duration label stays
        controls.seekListener.onStartTrackingTouch(controls.seekBar);
        // Progress 250 stands for a quarter of the bar: 200000 ms × 0.25 = 50000 ms, shown as
        // 00:50. fromUser is true, as a real drag would send.
        controls.seekListener.onProgressChanged(controls.seekBar, 250, true);
        assertEquals("00:50", controls.progressText.getText().toString());
        assertEquals("03:20", controls.durationText.getText().toString());
        // Releasing the bar makes the seek; the three listener calls follow the order of a real
        // drag: start, change, stop.
        controls.seekListener.onStopTrackingTouch(controls.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        long position = play.videoView.getmMediaPlayer().getCurrentPosition();
        // The upper bound leaves up to 2 s for playback to move on after the seek.
        assertTrue(String.valueOf(position), position >= 50000 && position < 52000);

        // the full-screen button turns the screen instead of leaving
        controls.fullScreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        assertFalse(play.isFinishing());

        // floating play (overlays allowed): the screen closes, the service plays on from there
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed, the floating button closes the screen and hands playback to
        // VideoPlayService through a service intent.
        controls.findViewById(R.id.tv_floating_play).performClick();
        assertTrue(play.isFinishing());
        Intent handed = shadowOf(play).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, as for a first start of the service.
        VideoPlayService floating = Robolectric.buildService(VideoPlayService.class, handed).create().startCommand(0, 1).get();
        settle();
        VideoPlayer player = floating.floatView.videoPlayView.getmMediaPlayer();
        assertEquals(url, player.getUrl());
        assertTrue(player.isPlaying());
        // The service's player carries on from the seek point, not from the start.
        assertTrue(player.getCurrentPosition() >= 50000);

        // its full-screen button opens the player again at the same point, and the window goes
        floating.floatView.videoPlayView.fullScreenButton.performClick();
        Intent back = shadowOf(floating).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(2, back.getIntExtra("from_jump", 0));
        // The reopened screen's VideoItem carries a position at or past the seek point.
        assertTrue(((VideoItem) back.getParcelableExtra("video")).getPlayPosition() >= 50000);
        assertTrue(VideoPlayService.isClosed);
    }

    @Test
    public void homeKeyWhilePlayingMovesToTheFloatingWindowOnceTheAppIsBehind() throws Exception {
        // A 240000 ms video, prepared with no delay.
        String url = media("/video/v2.mp4", new ShadowMediaPlayer.MediaInfo(240000, 0));
        ActivityController<VideoPlayActivity> screen = play(new VideoItem("V2", "私募基金入门", url, false));
        ShadowSettings.setCanDrawOverlays(true);
        Context app = RuntimeEnvironment.getApplication();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey when Home is pressed;
        // here it is sent by hand, and the screen marks floating play as pending.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().pipPending);

        // The shadow ActivityManager is made to report this app's process as
        // IMPORTANCE_BACKGROUND, so the app counts as behind when the screen stops.
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(behind));
        // Pausing and stopping after the home key is what leads to the service start read below.
        screen.pause().stop();
        settle();
        Intent handed = shadowOf(screen.get()).getNextStartedService();
        assertEquals(VideoPlayService.class.getName(), handed.getComponent().getClassName());
        // The service intent uses the video_bean extra, not the activity's video extra.
        assertEquals(url, ((VideoItem) handed.getParcelableExtra("video_bean")).getUrl());
    }

    @Test
    public void liveLineThatFailsAsksTheBroadcastStateAndShowsItHasNotStarted() throws Exception {
        ShadowMediaPlayer.MediaInfo failing = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // scheduleErrorAtOffset(500, 1, 0) makes the shadow player report an error with what 1 and
        // extra 0 when playback reaches 500 ms.
        failing.scheduleErrorAtOffset(500, 1, 0);
        String line1 = media("/live/301/line1.m3u8", failing);
        // The second line is registered to play normally.
        String line2 = media("/live/301/line2.m3u8", new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoItem live = new VideoItem("301", "年末私募策略展望", line1, true);
        // Index 0 selects the first line, which is why lineName reads 线路1.
        live.setLines(List.of(new VideoLine("线路1", line1), new VideoLine("线路2", line2)), 0);
        VideoPlayActivity play = play(live).get();
        VideoControllerView controls = play.videoView.getVideoControllerView();
        assertEquals(View.VISIBLE, controls.sourceSwitchText.getVisibility());
        assertEquals("线路1", play.lineName);
        // the line fails at 0.5 s; the screen asks the backend for the broadcast's state
        settle();
        // the backend: broadcast 301 starts in 90 minutes
        assertEquals(5, controls.errorView.getCurStatus());
        assertEquals("直播尚未开始", controls.errorView.messageText.getText().toString());
    }

    /**
     * Ten rounds of 50 ms real sleep and 200 ms looper time, 500 ms and 2 s in all, with no early
     * exit.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
