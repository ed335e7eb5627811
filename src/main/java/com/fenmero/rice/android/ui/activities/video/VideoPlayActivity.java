/*
 * Plays a single video item full screen, reports playback state back when leaving, and can hand
 * playback over to a background service that keeps it going outside this screen. onCreate reads
 * the item, wires the player's control callbacks and starts playback; exits go through
 * sendExitSyncEvent and then setResultAndFinish, which return the current line index and position
 * to the caller. A home-key broadcast arms the background hand-over by setting pipPending. The
 * hand-over then starts at once, or after onStop through a once-a-second poll that waits for the
 * app to leave the foreground. A seek that cannot run yet is parked in savedPlayPos and replayed
 * when the player is prepared or the screen starts again.
 */
package com.fenmero.rice.android.ui.activities.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obsarix.bdvideoplayer.BDVideoView;
import com.obsarix.bdvideoplayer.view.VideoControllerView;
import com.fenmero.baselibrary.common.data.web.DataStoreManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.bean.event.VideoDataEvent;
import com.fenmero.rice.android.services.VideoPlayService;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.solnotor.gslicai.R;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AgreementDialog2;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.BackgroundPlayPolicy;
import org.greenrobot.eventbus.EventBus;
import unnamed.ScreenUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserIdentityManager;
import unnamed.BrowserCallback;
import unnamed.VideoItem;
import unnamed.VideoPlayer;

/**
 * 视频播放页.
 */
public class VideoPlayActivity extends BaseActivity {

    public BDVideoView videoView;
    public int fromJump;
    public String lineName;
    public VideoItem videoData;
    /**
     * Holds the one in-flight live-status request; it is disposed before every new request and
     * whenever the line changes, so a reply for the old line cannot reach the view.
     */
    public Disposable livingStatusDisposable;
    public View tipView;
    public ImageView tipImage1;
    public ImageView tipImage2;
    public AnimationDrawable tipAnim1;
    public AnimationDrawable tipAnim2;
    /**
     * Position waiting to be applied once the player can seek; zero means nothing is pending, and
     * it is cleared only after a seek succeeds.
     */
    public long savedPlayPos;
    public BroadcastReceiver homeKeyReceiver;
    public boolean paused;
    /**
     * Whether floating background play is allowed for the current user, decided once in onCreate;
     * when false, neither the home-key path nor the foreground poll starts the service.
     */
    public boolean pipEnabled;
    public boolean pipFirstInquiry;
    public Handler handler;
    public Runnable foregroundCheckTask;
    /**
     * Counts delayed re-checks made by pollForeground; reset to zero each time polling starts.
     */
    public int foregroundCheckCount;
    /**
     * Set by the home-key receiver while video is playing, consumed by startForegroundCheck and
     * cleared in onResume, so at most one hand-over is armed per trip away from the screen.
     */
    public boolean pipPending;
    public ActivityResultLauncher<Intent> overlayPermissionLauncher;

    //跳转视频播放全屏页
    public static void launchVideoPlay(Activity activity, VideoItem videoBean) {
        //跳转前判断是否登录
        if (!AppPreferences.isLoggedIn()) return;

        // Request code 3 lets the caller recognise this screen's result, which carries the extras
        // written in setResultAndFinish.
        Intent intent = new Intent(activity, VideoPlayActivity.class);
        intent.putExtra("video", videoBean);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    public void onBackPressed() {
        // The back key and the player's back button run the same two steps in this order, so
        // playback state is read and sent before finish is called.
        sendExitSyncEvent();
        setResultAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The item is read once here; onNewIntent may replace it later.
        videoData = getIntent().getParcelableExtra("video");
        fromJump = getIntent().getIntExtra("from_jump", 0);

        setContentView(R.layout.activity_video_play);

        videoView = (BDVideoView) findViewById(R.id.vv);
        // onLineChanged only records the line and cancels a pending status request;
        // onRequestLivingStatus then sends a request for the line recorded there.
        videoView.setOnVideoControlListener(new BrowserCallback() {

            @Override
            public void onBack() {
                sendExitSyncEvent();
                //set result,finish.
                setResultAndFinish();
            }

            @Override
            public void onLineChanged(String lineName1) {
                //切换线路
                if (livingStatusDisposable != null && !livingStatusDisposable.isDisposed()) {
                    livingStatusDisposable.dispose();
                }
                lineName = lineName1;
            }

            @Override
            public void onReplay(int status) {
                // Replay restarts from whatever item videoData holds now, which onNewIntent may
                // have replaced since onCreate.
                videoView.playVideo(videoData);
            }

            @Override
            public void onRequestLivingStatus() {
                //请求直播状态
                requestLivingStatus();
            }

            @Override
            public void onPipClick(String lineName) {
                //启动悬浮小窗播放
                showOverlayPermissionDialog();
            }
        });
        // When the player finishes preparing, any seek that failed earlier is retried here.
        videoView.setPreparedCallback(() -> seekToSavedPos());

        // The tip overlay is inflated from its stub only on first play; otherwise tipView stays
        // null, and both callers of hideTip are registered inside this block.
        if (AppPreferences.isFirstTimePlayVideo()) {
            tipView = ((ViewStub) findViewById(R.id.vs_tip)).inflate();//首次播放。视频播放提示信息
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideTip();
                }
            });

            tipImage1 = (ImageView) tipView.findViewById(R.id.iv_video1);
            tipImage2 = (ImageView) tipView.findViewById(R.id.iv_video2);
            tipImage1.setBackgroundResource(R.drawable.video_anim);
            tipImage2.setBackgroundResource(R.drawable.video_anim);

            tipAnim1 = (AnimationDrawable) tipImage1.getBackground();
            tipAnim2 = (AnimationDrawable) tipImage2.getBackground();
            tipAnim1.start();
            tipAnim2.start();

            //延迟6s执行隐藏
            tipImage1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideTip();
                }
            }, 1000 * 6);
        }

        //播放视频
        videoView.playVideo(videoData);
        // Posted so the resize runs after the current layout pass instead of inside onCreate.
        videoView.post(() -> adjustSurfaceWidth());

        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate rather than when the settings page is opened.
        overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        //Settings.ACTION_MANAGE_OVERLAY_PERMISSION 回调结果没有处理意义
                        if (Settings.canDrawOverlays(VideoPlayActivity.this)) {
                            startBackgroundPlayForced();
                        }
                    }
                });

        pipFirstInquiry = AppPreferences.getBoolean("pip_first_inquiry", true);
        // The receiver is unregistered in onDestroy.
        registerHomeKeyReceiver();

        String userId = UserIdentityManager.INSTANCE.getUserId();
        if (TextUtils.isEmpty(userId)) {
            pipEnabled = false;
        } else {
            // The config is stored per user, so with no user id floating play stays off. A missing
            // map or key means enabled; the value may be stored as a Boolean or as its text.
            String configKey = "common.generalConfig.".concat(userId == null ? "" : userId);
            Map<String, Object> map = DataStoreManager.INSTANCE.getMapFromDisk(configKey);
            if (map != null) {
                Object value = map.get("pictureInPictureIsEnabled");
                if (value != null) {
                    pipEnabled = "true".equals(String.valueOf(value));
                } else {
                    pipEnabled = true;
                }
            } else {
                pipEnabled = true;
            }
        }
    }

    /**
     * Widens the surface to 1.77 times the screen width when that is still less than the screen
     * height. Example: width 1080 gives 1911; on a 2340-high screen the surface becomes 1911 wide,
     * while on an 1800-high screen nothing changes.
     */
    private void adjustSurfaceWidth() {
        //全面屏，适配
        int screenWidth = ScreenUtils.getScreenWidth(getApplicationContext());
        int screenHeight = ScreenUtils.getScreenHeight(getApplicationContext());
        int surfaceWidth = (int) (screenWidth * 1.77f);//屏幕宽高ratio16:9

        if (screenHeight - surfaceWidth > 0) {
            ViewGroup.LayoutParams layoutParams = videoView.getmSurfaceView().getLayoutParams();
            layoutParams.width = surfaceWidth;
            videoView.getmSurfaceView().setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies savedPlayPos if one is pending; a failed seek leaves it in place for the next call
     * from the prepared callback or from onStart.
     */
    public final void seekToSavedPos() {
        if (savedPlayPos > 0) {
            GSLog.logDebugTagged(className, "onStart mPlayPos = " + savedPlayPos);
            boolean seek = videoView.getmMediaPlayer().seekTo(savedPlayPos);
            if (seek) {
                savedPlayPos = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the player view is released
        // afterwards.
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        super.onDestroy();
        videoView.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running screen swaps the item and seeks to its stored position when
        // that is positive, without calling playVideo again.
        if (intent.hasExtra("video")) {
            VideoItem video = intent.getParcelableExtra("video");
            videoData = video;
            if (videoData != null && videoData.getPlayPosition() > 0) {
                long curPlayPos = videoData.getPlayPosition();
                videoView.getmMediaPlayer().seekTo(curPlayPos);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        videoView.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // isInPictureInPictureMode needs API 24, so the controller is made visible on return only
        // on API 24 and above and only outside picture-in-picture.
        if (Build.VERSION.SDK_INT >= 24 && !isInPictureInPictureMode()) {
            videoView.getVideoControllerView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GSLog.logDebugTagged(className, "onResume");
        // Coming back to the screen cancels any armed hand-over and any running foreground poll.
        pipPending = false;
        if (handler != null) {
            if (foregroundCheckTask != null) {
                handler.removeCallbacks(foregroundCheckTask);
                foregroundCheckTask = null;
            }
        }
        // Each resume posts on the default EventBus an event built with type 4 and status code 1.
        VideoDataEvent videoDataEvent = new VideoDataEvent(4);
        videoDataEvent.setStatusCode(1);
        EventBus.getDefault().post(videoDataEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        seekToSavedPos();
        videoView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        videoView.onStop();
        // When the policy is immediate, the home-key receiver starts the hand-over itself, so
        // polling is skipped.
        if (BackgroundPlayPolicy.isImmediate()) return;
        startForegroundCheck();
    }

    /**
     * Runs only when floating play is allowed and a hand-over was armed. It consumes pipPending
     * and starts polling at once, so a second onStop without a new home-key press does nothing.
     */
    public final void startForegroundCheck() {
        if (!pipEnabled) return;
        if (!pipPending) return;

        if (handler == null) handler = new Handler();
        // Removes any earlier run of the same task first, so only one poll chain is queued.
        handler.removeCallbacks(foregroundCheckTask);
        foregroundCheckCount = 0;
        if (foregroundCheckTask == null) {
            foregroundCheckTask = () -> pollForeground();
        }
        handler.post(foregroundCheckTask);
        pipPending = false;
    }

    /**
     * Re-checks once per second while the app is still in the foreground and gives up when the
     * counter reaches 10. The first check runs at once with count 0, so at most 11 checks span
     * about 10 s. As soon as a check finds the app in the background, it starts the service
     * without finishing this screen.
     */
    private void pollForeground() {
        GSLog.logDebugTagged(className, "isAppOnForeground() " + isAppForeground());
        if (isAppForeground()) {
            if (foregroundCheckCount == 10) return;
            foregroundCheckCount++;
            handler.postDelayed(foregroundCheckTask, 1000);
        } else {
            startBackgroundPlay(false);
        }
    }

    public final void startBackgroundPlayForced() {
        startBackgroundPlay(true);
    }

    /**
     * With ignoreBackground true, the result is set and finish is called first, and the hand-over
     * still continues below. The item is updated with the player's URL, position, speed and line
     * index and passed to VideoPlayService, so playback can resume there where it stopped here.
     * The method returns without starting anything if there is no item or no player.
     */
    public final void startBackgroundPlay(boolean ignoreBackground) {
        if (ignoreBackground) {
            setResultAndFinish();
        }
        GSLog.logDebugTagged(className, "isAppOnForeground() " + isAppForeground());
        if (videoData == null) return;

        VideoPlayer player = videoView.getmMediaPlayer();
        if (player == null) return;

        String url = player.getUrl();
        int playSourceIndex = videoView.getVideoControllerView().getCurPlaySourceIndex();
        long curPlayPos = player.getCurrentPosition();
        float speed = player.getSpeed();

        videoData.setUrl(url);
        videoData.setPlayPosition(curPlayPos);
        videoData.setSpeed(speed);
        videoData.setPlaySourceIndex(playSourceIndex);

        VideoPlayService.start(this, videoData);
        GSLog.logDebugTagged(className, "backgroundPlay 390" + ignoreBackground);
    }

    /**
     * The result is always RESULT_OK. The line index is added only when the controller exists, and
     * the progress only when the player exists too, so callers must treat both extras as optional.
     */
    public final void setResultAndFinish() {
        Intent intent = new Intent();
        VideoControllerView controllerView = videoView.getVideoControllerView();
        if (controllerView != null) {
            intent.putExtra("video_play_index", controllerView.getCurPlaySourceIndex());
            VideoPlayer mediaPlayer = videoView.getmMediaPlayer();
            if (mediaPlayer != null) {
                long curPlayPos = mediaPlayer.getCurrentPosition();
                intent.putExtra("video_progress", curPlayPos);
            }
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With overlay permission already granted, this leaves the screen and starts background play
     * at once; otherwise the user is asked and, on "是", sent to the system settings page.
     */
    public final void showOverlayPermissionDialog() {
        if (Settings.canDrawOverlays(this)) {
            startBackgroundPlayForced();
        } else {
            new AgreementDialog2(this)
                    .setTitle("温馨提示")
                    .setContent("悬浮小窗播放功能需要在应用设置中开启悬浮窗权限，是否前往开启该权限？", false)
                    .setLeftButton("否", null)
                    .setRightButton("是", () -> openOverlaySettings())
                    .show();
        }
    }

    public final void registerHomeKeyReceiver() {
        // Listens for the close-system-dialogs broadcast and acts only on the reasons "homekey",
        // "fs_gesture" and "recentapps", and only while video is playing.
        homeKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) return;
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    String reason = intent.getStringExtra("reason");
                    if ("homekey".equals(reason) || "fs_gesture".equals(reason)
                            || "recentapps".equals(reason)) {
                        boolean isPlaying = videoView.getmMediaPlayer().isPlaying();
                        if (isPlaying) {
                            GSLog.logErrorTagged(className, "initReceiver " + isAppForeground());
                            // The pipPending guard keeps repeated broadcasts from arming or
                            // starting the hand-over twice.
                            if (!pipPending && pipEnabled) {
                                pipPending = true;
                                if (!BackgroundPlayPolicy.isImmediate()) return;
                                startBackgroundPlay(false);
                            }
                        }
                    }
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, intentFilter);
    }

    public final void openOverlaySettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI opens the overlay setting for this app; the result comes back through
        // overlayPermissionLauncher, which checks the permission again.
        intent.setData(Uri.parse("package:" + getPackageName()));
        overlayPermissionLauncher.launch(intent);
    }

    public final void hideTip() {
        // Returns once the tip is gone, so both the tap handler and the delayed runnable can call
        // this.
        if (tipView.getVisibility() == View.GONE) return;

        tipAnim1.stop();
        tipAnim2.stop();
        tipAnim1 = null;
        tipAnim2 = null;
        // Clearing the backgrounds drops the animation frames; the first-play preference is then
        // set to false.
        tipImage1.setBackgroundResource(0);
        tipImage2.setBackgroundResource(0);
        tipView.setVisibility(View.GONE);
        AppPreferences.firstTimePlayVideoOrDefault(false);
    }

    public final void sendExitSyncEvent() {
        GSLog.logDebugTagged(className, "syncPlayPos mFromJump " + fromJump);
        // With fromJump equal to 2, the state goes to VideoPlayService instead of an event.
        // Otherwise an event of type 6, tagged "exitFullScreen", carries position, line index,
        // playing state and speed to subscribers.
        if (fromJump == 2) {
            startBackgroundPlay(true);
        } else {
            VideoDataEvent videoDataEvent = new VideoDataEvent();
            videoDataEvent.setEventType(6);
            VideoPlayer mediaPlayer = videoView.getmMediaPlayer();
            VideoControllerView controllerView = videoView.getVideoControllerView();

            long curPlayPos = mediaPlayer.getCurrentPosition();
            float speed = mediaPlayer.getSpeed();
            int curPlaySourceIndex = controllerView.getCurPlaySourceIndex();
            boolean playing = mediaPlayer.isPlaying();

            videoDataEvent.setCallMethod("exitFullScreen");
            videoDataEvent.setCurPlayPos(curPlayPos);
            videoDataEvent.setLineIndex(curPlaySourceIndex);
            videoDataEvent.setPlaying(playing);
            videoDataEvent.setSpeed(speed);
            EventBus.getDefault().post(videoDataEvent);
        }
    }

    /**
     * Delivered on the main thread. It applies a position sent from elsewhere only when the
     * position is positive and the event names the same video as videoData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncPlayPos(VideoDataEvent event) {
        VideoPlayer mediaPlayer = videoView.getmMediaPlayer();
        long curPlayPos = event.getCurPlayPos();
        if (curPlayPos <= 0) return;
        if (videoData == null) return;
        if (!videoData.getName().equals(event.getName())) return;

        // If the player cannot seek yet, the position is parked for seekToSavedPos; a successful
        // seek leaves any earlier parked value as it was.
        boolean seek = mediaPlayer.seekTo(curPlayPos);
        if (!seek) {//未处于ready状态下，缓存参数待就绪后设置
            savedPlayPos = curPlayPos;
        }
        GSLog.logDebugTagged(className, "onStart syncPlayPos = " + curPlayPos);
    }

    private void onLivingStatusResult(ApiResponse mapResult) throws Exception {
        GSLog.logDebugTagged(className, "mapResult-->" + mapResult);
        // The response data is read as a string map; its "stream_state" entry, or null when there
        // is no map, is passed to the view.
        Map<String, String> map = (Map<String, String>) mapResult.data;
        if (map == null) {
            videoView.setLivingStatus(null);
        } else {
            videoView.setLivingStatus(map.get("stream_state"));
        }
    }

    private void onLivingStatusError(Throwable throwable) throws Exception {
        GSLog.logDebugTagged(className, "throwable-->" + throwable.getMessage());
        // Any failure reports a null status, the same as a response with no data.
        videoView.setLivingStatus(null);
    }

    public final void requestLivingStatus() {
        if (livingStatusDisposable != null && !livingStatusDisposable.isDisposed()) {
            livingStatusDisposable.dispose();
        }

        String circuit = null;

        String bid = videoData.getBid();

        // Only the two known line names map to a circuit code; any other name returns without a
        // request, after the previous request has already been disposed.
        if ("线路1".equals(lineName)) {
            circuit = "line1";
        } else if ("线路2".equals(lineName)) {
            circuit = "line2";
        } else {
            return;
        }

        // The body is built by string concatenation; e.g. line "线路1" with bid "42" gives
        // {"circuit":"line1","bid":"42"}.
        String data = "{\"circuit\":\"" + circuit + "\",\"bid\":\"" + bid + "\"}";

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);

        GSLog.logDebugTagged(className, "data-->" + data);

        // The request runs on the IO scheduler and its reply is delivered on the main thread.
        // AutoDispose ties it to this activity's lifecycle, so it is disposed at the lifecycle
        // event that matches the one where it started.
        livingStatusDisposable = ApiClient.getFundService().getLivingStatus(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(mapResult -> onLivingStatusResult(mapResult),
                        throwable -> onLivingStatusError(throwable));
    }
}
