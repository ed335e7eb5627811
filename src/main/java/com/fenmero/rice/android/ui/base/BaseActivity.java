/*
 * Base for the app's activities. It tracks, in static fields shared by every instance, whether the
 * app has gone to the background and since when. onStop and a screen-off broadcast mark the move
 * to background once, and onRestart and an unlock broadcast clear it. A return after more than
 * five minutes posts a LoadDataEvent, which each registered activity handles by calling
 * ActivityStack.refresh with its class. onCreate registers the activity with EventBus,
 * ActivityStack and its screen receiver, and onDestroy undoes each of these.
 */
package com.fenmero.rice.android.ui.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDispose;
import androidx.lifecycle.LifecycleOwner;

import com.mitato.lib_core.base.BaseCoreActivity;
import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.api.service.FundService;
import com.fenmero.rice.android.bean.event.GlobalEvent;
import com.fenmero.rice.android.bean.event.LoadDataEvent;
import com.fenmero.rice.android.bean.event.VideoDataEvent;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityCleaner;
import unnamed.ActivityStack;
import unnamed.AppContextWrapper;
import unnamed.AppInitializer;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.DensityUtils;
import unnamed.RequestOptions;
import unnamed.Router;
import unnamed.ResUtils;
import unnamed.RxObserver;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public abstract class BaseActivity extends BaseCoreActivity {

    /**
     * App从进入到退出是否有 activity 调用过 startActivityForResult
     */
    public static boolean hasActivityResult = false;

    /**
     * App进入后台
     */
    public static boolean isBackgrounded = false;

    public static boolean isRestored = false;
    /**
     * Simple class name, used as the log tag in tipsPIPSetting.
     */
    public final String className = this.getClass().getSimpleName();
    /**
     * 0 means not yet recorded; the first getResources call stores the system scale here.
     */
    public static float originalFontScale = 0.0f;
    public static boolean isForeground = true;
    /**
     * 进入后台时的时间戳
     */
    public static long backgroundTimestamp = 0;
    public Activity currentActivity = null;
    /**
     * Set only by subclasses that bind views, so it may stay null; released in onDestroy.
     */
    public Unbinder unbinder;
    public ScreenReceiver screenReceiver;
    /**
     * Stays 0 until the first back press, so that press is always far more than 2 s later and
     * shows the hint.
     */
    public long lastBackPressTime;

    public RxObserver presenter;

    @Override
    public void attachBaseContext(Context newContext) {
        super.attachBaseContext(new AppContextWrapper(newContext));
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        try {
            Configuration config = res.getConfiguration();
            // Only the first call records the scale, before the capping below changes the
            // configuration.
            if (originalFontScale == 0) {
                originalFontScale = config.fontScale;
            }

            // Any scale above 1 is pinned at 1.05: a system setting of 1.3 gives 1.05, while 0.9
            // or 1.0 pass unchanged.
            if (config.fontScale > 1) {
                config.fontScale = 1.05f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Copies each entry of the HashMap under key_parameters into a top-level extra of the same
     * intent, so a screen can read getStringExtra(key) directly; existing extras with the same
     * names are overwritten. An extra under that key that is not a HashMap fails the cast and is
     * reported, and nothing is copied.
     */
    public final void handleIntentParameters(Intent intent) {
        if (intent != null && intent.hasExtra("key_parameters")) {
            try {
                HashMap<String, String> parameters = (HashMap<String, String>) intent.getSerializableExtra("key_parameters");
                for (String key : parameters.keySet()) {
                    intent.putExtra(key, parameters.get(key));
                }
            } catch (ClassCastException e) {
                ApmManager.INSTANCE.reportError(e, "");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Flattening runs before setIntent, so a later getIntent already holds the copied extras.
        handleIntentParameters(intent);
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hasActivityResult = true; // App从进入到退出是否有 activity 调用过 startActivityForResult
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window background is dropped; the colour set on the decor view further down is what
        // shows behind the content.
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        // Only subclasses that override useImmersiveMode to return true get the StatusBarUtils
        // setup and the AppInitializer call.
        if (useImmersiveMode()) {
            StatusBarUtils.setTranslucent(BaseActivity.this);
            StatusBarUtils.setDarkMode(this, true);
            AppInitializer.init(getApplication(), this);
        }
        currentActivity = this;
        ActivityStack.getInstance().add(getClass());
        // EventBus accepts this because the class declares @Subscribe methods (onUserStateChange,
        // tipsPIPSetting); the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Created before registerScreenReceiver uses it; the same instance is unregistered in
        // onDestroy.
        screenReceiver = new ScreenReceiver();
        if (getWindow().getDecorView() != null) {
            getWindow().getDecorView().setBackgroundColor(ResUtils.getColor(R.color.t_color_3));
        }
        registerScreenReceiver();
        // Flattens the launch intent's parameters the same way onNewIntent does for later intents.
        handleIntentParameters(this.getIntent());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(getClass());
        if(presenter != null){
            presenter = null;
        }
        unregisterScreenReceiver();
        ActivityCleaner.clear(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Hook for subclasses; the default false skips the immersive setup in onCreate.
     */
    public boolean useImmersiveMode() {
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        long now = System.currentTimeMillis();
        long spentTime = now - backgroundTimestamp; // 在后台的时长
        // Reloads only after a recorded background stint longer than 300000 ms (5 minutes) with no
        // activity result since the last stop: leaving at t and returning at t+6 min posts
        // LoadDataEvent, while returning at t+3 min does not. backgroundTimestamp is set whenever
        // isForeground is false, because both change together.
        if (!isForeground && spentTime > 1000 * 60 * 5 && !hasActivityResult) {
            EventBus.getDefault().post(new LoadDataEvent());
        }
        // Runs on every restart, so the shared state is cleared even when no reload was posted.
        onForegroundRestored();
    }

    @Override
    public void onStart() {
        super.onStart();
        Analytics.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared on each stop, so the flag covers only results received since the last stop.
        hasActivityResult = false; // 重置App从进入到退出是否有 activity 调用过 startActivityForResult
        // Only the first stop after the process loses foreground importance records the move.
        // isBackgrounded keeps later stops and the screen-off receiver from moving the timestamp.
        if (!isAppForeground() && !isBackgrounded) {
            isForeground = false;
            setBackgroundState();
            isBackgrounded = true;
            backgroundTimestamp = System.currentTimeMillis();
        }
    }

    public final void setBackgroundState() {
        AppPreferences.backgroundToMainOrDefault(true);
        AppPreferences.firstToMainOrDefault(false);
    }

    public final void onForegroundRestored() {
        resetBackgroundState();
    }


    public final void resetBackgroundState() {
        // Guarded by isForeground, so calls from both onRestart and an unlock broadcast reset the
        // state only once.
        if (!isForeground) {
            isBackgrounded = false;
            isForeground = true;
            backgroundTimestamp = 0;
        }
    }

    @Subscribe
    public void onUserStateChange(LoadDataEvent event) {
        // Every registered activity receives this, including the one that posted it from
        // onRestart.
        ActivityStack.getInstance().refresh(getClass());
    }

    public <T> void requestData(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer) {
        ApiClient.request(call, observer);
    }

    /**
     * Same as requestData, with RequestOptions passed through to ApiClient.
     */
    public <T> void requestDataWithOptions(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer, RequestOptions
            options) {
        ApiClient.requestWithOptions(call, observer, options);
    }



    @SuppressWarnings({"unused", "WeakerAccess"})
    public FundService getFundService() {
        return ApiClient.getFundService();
    }

    public void exitOnDoubleBack() {
        long now = System.currentTimeMillis();
        long spentTime = now - lastBackPressTime;
        // A first press, or one more than 2000 ms after the previous one, shows the hint and
        // restarts the window. A second press within 2 s posts GlobalEvent(1), finishes and ends
        // the process with System.exit(0).
        if (spentTime > 2 * 1000) {
            ToastUtils.show(getString(R.string.press_back_again_and_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            EventBus.getDefault().post(new GlobalEvent(1));
            finish();
            System.exit(0);
        }
    }

    public CharSequence getAppLabel() {
        ComponentName componentName = new ComponentName(this, getClass());
        try {
            ActivityInfo activityInfo = getPackageManager()
                    .getActivityInfo(componentName, 0);
            // Holds the label only when the manifest gives it as literal text; a label given as a
            // string resource leaves it null, and BaseNavigationActivity then shows no title.
            return activityInfo.nonLocalizedLabel;
        } catch (PackageManager.NameNotFoundException e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否在最前面的activity
     */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager)
                getSystemService(Activity.ACTIVITY_SERVICE);
        String pkName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am
                .getRunningAppProcesses();
        // A null process list counts as not foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches only the process named after the package, and only at IMPORTANCE_FOREGROUND,
            // so a visible but non-foreground state returns false.
            if (appProcess.processName.equals(pkName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public final void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    public final void unregisterScreenReceiver() {
        unregisterReceiver(screenReceiver);
    }

    /**
     * MAIN delivery puts the handler on the UI thread, which it needs because it inflates views
     * and shows a PopupWindow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipsPIPSetting(VideoDataEvent event) {
        //播放、关闭浮窗提示
        if (event.getEventType() == 5 && isActivityVisible()) {
            // Only event type 5 shows the tip, and only in a visible activity, so activities lower
            // on the stack that also receive the event skip it.
            GSLog.logDebugTagged(className, "tipsPIPSetting");
            View contentView = View.inflate(BaseActivity.this, R.layout.layout_pop_floating_play_tips, null);
            int bottomMargin = DensityUtils.dp2px(16);
            // 16 dp bottom margin by default, 64 dp when the simple class name is MainActivity.
            if ("MainActivity".equals(this.getClass().getSimpleName())) {
                bottomMargin = DensityUtils.dp2px(64);
            }
            ConstraintLayout mConstraintLayout = contentView.findViewById(R.id.constraint_layout);
            ViewGroup.LayoutParams view_Layout_param = mConstraintLayout.getLayoutParams();
            // The margin is applied only when the root's params carry margins.
            if (view_Layout_param instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) view_Layout_param).bottomMargin = bottomMargin;
            }

            PopupWindow popupWindow = new PopupWindow(contentView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);

            TextView tvSetting = contentView.findViewById(R.id.tv_setting);
            tvSetting.setOnClickListener(v -> {
                Router.navigate("/licai/user/setting");
            });
            TextView tvOK = contentView.findViewById(R.id.tv_ok);
            tvOK.setOnClickListener(v -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            });

            // Anchored to the bottom of the decor view, and dismissed after 5000 ms unless tv_ok
            // has closed it first.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            contentView.postDelayed(() -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }, 5000);
        }
    }

    /**
     * 屏幕亮灭的监听
     */
    public class ScreenReceiver extends BroadcastReceiver {
        /**
         * Action of the most recent broadcast this receiver got.
         */
        public String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) { //屏幕亮了
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) { //屏幕暗了
                // Screen-off while the app is foreground counts as going to the background, with
                // the same changes as onStop. Each activity has its own receiver, and
                // isBackgrounded keeps the other receivers from repeating this.
                if (!isBackgrounded && isAppForeground()) {
                    isForeground = false;
                    setBackgroundState();
                    isBackgrounded = true;
                    backgroundTimestamp = System.currentTimeMillis();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { // 解锁
                // Unlocking with the app in the foreground clears the background state; unlike
                // onRestart, no reload check runs here.
                if (isAppForeground()) {
                    onForegroundRestored();
                }
            }
        }
    }

    /** Like requestData; the call is disposed when the owner's lifecycle ends (callers pass the activity). */
    public <T> void requestDataWithOptions(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer, LifecycleOwner owner) {
        // Subscribes on the io scheduler and delivers on the main thread.
        // AndroidLifecycleScopeProvider disposes at the event opposite the one the subscription
        // began in, such as onStop for a call made in onStart or onDestroy for one made in
        // onCreate.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.<ApiResponse<T>>autoDisposable(AndroidLifecycleScopeProvider.from(owner)))
                .subscribe(observer);
    }

    /** Whether this is the app's main screen; MainActivity says yes. */
    public boolean isMainPage() {
        return false;
    }
}
