/*
 * Base activity that wraps its context, tints the status bar, reports page and permission
 * analytics, and drives two shared loading dialogs through broadcasts. onResume registers a fresh
 * LoadingBarBroadcastReceiver and creates the dialogs. The receiver forwards show, hide and
 * progress actions to the activity only while isActivityResumed is true. onPause unregisters the
 * receiver and dismisses and drops the dialogs. pendingCallbacks is created in onCreate and holds
 * runnables per request code, which onRequestPermissionsResult runs once the first requested
 * permission is granted.
 */
package com.solnotor.gezi.ui.base;

import unnamed.ResUtils;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenmero.lib_core.GSLog;
import com.fenmero.rice.android.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.AppContextWrapper;
import unnamed.BroadcastHelper;
import unnamed.LoadingDialog;

public class BaseCoreActivity extends Activity {

    /**
     * Set true at the end of onResume and false in onPause; the loading receiver drops every
     * broadcast while it is false.
     */
    private boolean resumed = false;
    /**
     * Taken in onCreate from the manifest's literal label; it stays null when the label is a
     * resource reference or the lookup fails, and then the page start, page end and page report
     * calls are skipped.
     */
    protected String activityLabel = null;

    /**
     * attachBaseContext是在onCreate之前调用
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming base context in AppContextWrapper before handing it to the framework,
        // so calls the activity delegates to its base context reach the wrapper.
        super.attachBaseContext(new AppContextWrapper(newBase));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Keys each attached fragment by hashCode and holds it through a weak reference, so this
        // map never keeps a fragment alive; two fragments with the same hash code share one slot
        // and the later one wins.
        fragments.put(fragment.hashCode(), new WeakReference<Fragment>(fragment));
    }

    private SparseArray<WeakReference<Fragment>> fragments = new SparseArray<WeakReference<Fragment>>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useStatusBarTint()) {

            // Runs right after super.onCreate, once the window exists; subclasses turn it off by
            // returning false from useStatusBarTint and change colours through the two getters.
            BaseCoreActivity.setStatusBarColor(getWindow(), getStatusBarColor(), getStatusBarFallbackColor());
        }
        // Must exist before any permission result arrives, because onRequestPermissionsResult and
        // runPendingCallbacks read it without a null check.
        pendingCallbacks = new HashMap<>();
        ComponentName comp = new ComponentName(this, this.getClass());

        ActivityInfo activityInfo = null;
        try {
            activityInfo = getPackageManager().getActivityInfo(comp, 0);
            // nonLocalizedLabel is null when android:label points to a string resource, so
            // toString throws a NullPointerException that the catch absorbs, leaving activityLabel
            // null.
            activityLabel = activityInfo.nonLocalizedLabel.toString();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replaces the stored intent so later getIntent calls see the newest one; a null
            // intent keeps the old one.
            setIntent(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.getInstance().onPause(this);
        if (activityLabel != null) {
            Analytics.getInstance().onPageEnd(activityLabel);
        }
        // Cleared before the dialogs close, so a broadcast still in flight is ignored by the
        // receiver.
        resumed = false;
        if (loadingBarReceiver != null) {
            // This branch runs only after onResume has registered a receiver; the dialogs are
            // dismissed and set to null inside it, so the next onResume builds new ones.
            unregisterReceiver(loadingBarReceiver);
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }

    public final boolean isActivityResumed() {
        return resumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.getInstance().onResume(this);
        if (activityLabel != null) {
            Analytics.getInstance().onPageStart(activityLabel);
        }
        resumed = true;

        //广播，主要用于控制显示加载框和更新加载进度
        loadingBarReceiver = new LoadingBarBroadcastReceiver(this);
        // A new receiver is built on every resume and removed in onPause; the four actions match
        // the branches in LoadingBarBroadcastReceiver.onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenmero.gezi.android.action.show_loading_dialog_action");
        filter.addAction("com.fenmero.gezi.android.action.hide_loading_dialog_action");
        filter.addAction("com.fenmero.gezi.android.action.progress_dialog_progress_action");
        filter.addAction("com.fenmero.gezi.android.action.hide_progress_dialog_action");
        BroadcastHelper.getInstance().register(this, loadingBarReceiver, filter);
        // Created lazily here because onPause nulls them; until the first onResume the show and
        // hide methods do nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }

        if (activityLabel != null) {
            // Reported on every resume, not just the first, alongside the onPageStart call above.
            Analytics.reportPage(activityLabel);
        }
    }

    /**
     * Used on Android M and later, and on Lollipop when a reflective dark-icon helper succeeds;
     * subclasses can override it per screen.
     */
    protected int getStatusBarColor() {
        return ResUtils.getColor(R.color.new_color_10);
    }

    /**
     * Used on Lollipop and Lollipop MR1 when neither reflective helper succeeds; there the light
     * status bar flag is not set, so the icons keep the platform's light look.
     */
    protected int getStatusBarFallbackColor() {
        return ResUtils.getColor(R.color.new_color_10);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static and holding only a weak reference to the activity, so the registration does not keep
     * a finished activity in memory.
     */
    public static class LoadingBarBroadcastReceiver extends BroadcastReceiver {
        /**
         * 关联的宿主Activity
         */
        private WeakReference<BaseCoreActivity> activityRef = null;

        /**
         * 构造函数，建立一个无名BroadcastReceiver与Activity的关系
         * @param activity 宿主Activity
         */
        public LoadingBarBroadcastReceiver(BaseCoreActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = null;
            if (intent != null) {
                action = intent.getAction();
            }
            BaseCoreActivity activity = null;
            if (activityRef != null) {
                activity = activityRef.get();
            }
            // Drops the broadcast when it has no action, when the activity has been collected, or
            // when the activity is not between onResume and onPause.
            if (TextUtils.isEmpty(action) || activity == null || !activity.isActivityResumed()) {
                return;
            }

            if (action.equals("com.fenmero.gezi.android.action.hide_loading_dialog_action")) {
                activity.hideLoadingDialog();
            } else if (action.equals("com.fenmero.gezi.android.action.show_loading_dialog_action")) {
                // loading_text may be missing; a null text keeps the dialog's current message.
                String loadingText = intent.getStringExtra("loading_text");
                activity.showLoadingDialog(loadingText);
            } else if (action.equals("com.fenmero.gezi.android.action.progress_dialog_progress_action")) {
                // Progress falls back to 0 when the extra is absent.
                float progress = intent.getFloatExtra("loading_progress", 0);
                String loadingText = intent.getStringExtra("loading_text");
                activity.showProgressDialog(loadingText, progress);
            } else if (action.equals("com.fenmero.gezi.android.action.hide_progress_dialog_action")) {
                activity.hideProgressDialog();
            }

        }
    }

    private BaseCoreActivity.LoadingBarBroadcastReceiver loadingBarReceiver = null;
    private LoadingDialog loadingDialog;
    private LoadingDialog progressDialog;

    /**
     * 显示共用的加载框
     *
     * @param text 显示的文本
     */
    public LoadingDialog showLoadingDialog(CharSequence text) {
        // A dialog that is already showing is dismissed first, then shown again as non-cancelable
        // with the new text; the return value is null before the first onResume and after onPause.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog.setCancelable(false);
            if (text != null) {
                loadingDialog.setMessage(text);
            }
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * 显示共用的加载框,带有进度条
     * @param text 显示的文本
     * @param progress 进度条的百分比
     */
    public void showProgressDialog(CharSequence text, float progress) {
        // Shows the dialog only if it is hidden, then updates text and progress in place, so a
        // stream of progress broadcasts reuses one dialog.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDialog.setProgress(text, progress);
        }
    }

    /**
     * 隐藏系统常用的加载框
     */
    public void hideLoadingDialog() {
        // Only hides; the dialog object is kept for reuse and is dropped only in onPause.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    /**
     * 隐藏系统用于显示进度的加载框
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Maps a request code to the runnables waiting on that permission request.
     */
    private Map<Integer, List<Runnable>> pendingCallbacks;

    @MainThread
    protected void runPendingCallbacks(int requestCode) {
        // Pops from the head until the list is empty, so a callback that appends to the same list
        // while running is also executed in this call; null entries are skipped.
        List<Runnable> callbacks = pendingCallbacks.get(requestCode);
        if (callbacks != null) {
            while (!callbacks.isEmpty()) {
                Runnable callback = callbacks.remove(0);
                if (callback != null) {
                    callback.run();
                }
            }
            // The entry is removed once drained, so a second result for the same code finds
            // nothing to run.
            if (callbacks.size() == 0) {
                pendingCallbacks.remove(requestCode);
            }
        }
    }

    /**
     * 权限申请结果回调
     *
     * @param requestCode 申请码
     * @param permissions 申请的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Analytics run only when both arrays have the same length, sending one event per
        // permission with value 1, labelled denied or granted.
        if (permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                // Any result other than PERMISSION_DENIED is reported as granted.
                String result = PackageManager.PERMISSION_DENIED == grantResult ? "denied" : "granted";
                AnalyticsEvent event = AnalyticsEvent.create("permission request", "permission:" + permission, "result:" + result, 1L);
                event.category = "permission request";
                event.action = "permission:" + permission;
                event.label = "result:" + result;
                event.value = 1L;
                Analytics.report(event);
            }
        }
        GSLog.debug("requestCode", "0x" + Integer.toHexString(requestCode));
        // Only the first grant result decides. For permissions A and B with results granted and
        // denied, the callbacks still run. If the first result is denied or the array is empty,
        // the callbacks stay queued under this code.
        if (pendingCallbacks.containsKey(requestCode)) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runPendingCallbacks(requestCode);
            }
        }
    }

    public static boolean setStatusBarColor(Window window, int colorId, int defaultColorId) {
        try {
            // On M and later the light status bar flag turns the icons dark, so the main colour is
            // used; translucent status has to be cleared and system bar backgrounds drawn for
            // setStatusBarColor to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // 设置状态栏颜色
                window.setStatusBarColor(colorId);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop and Lollipop MR1 cannot darken icons through the platform, so the
                // fallback colour is applied first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 设置状态栏颜色
                window.setStatusBarColor(defaultColorId);
            }

            // The reflective helpers are tried in order, and the second runs only when the first
            // fails; success on either switches to the main colour, which on M and later rewrites
            // the same colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // MIUI或魅族支持深色状态栏图标时使用主颜色
                if (setMiuiStatusBarDarkMode(window, true) ||
                        setMeizuStatusBarDarkMode(window, true)) {
                    window.setStatusBarColor(colorId);
                }
            }

            // Returns true even below Lollipop, where nothing is changed; it returns false only
            // when a call above throws.
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up a flag class and constant by reflection and calls setExtraFlags(value, mask) on the
     * window's concrete class. Passing the flag as both arguments sets it, and passing 0 as the
     * value clears it. A null window, or any missing class, field or method, yields false.
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean darkmode) {
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                return true;
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Reads a static bit and an instance flags field from WindowManager.LayoutParams by reflection
     * and sets or clears that bit. It then writes the params back with setAttributes so the window
     * applies the change. Returns false when the window is null or either field is missing.
     */
    public static boolean setMeizuStatusBarDarkMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * Override to return false to skip the status bar colouring done in onCreate.
     */
    protected boolean useStatusBarTint() {
        return true;
    }

}
