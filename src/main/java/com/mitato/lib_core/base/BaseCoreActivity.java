/*
 * Base activity that keeps the font scale at the default, reports page start and end to analytics,
 * and drives one loading dialog from broadcasts. onCreate creates the dialog and sets the resumed
 * flag. onResume registers a receiver for show, hide and progress actions and rebuilds the dialog
 * if it was dropped. onPause unregisters the receiver, dismisses the dialog and clears the field.
 * The receiver holds the activity weakly and acts only while the resumed flag is true. The three
 * boolean hooks return fixed defaults that subclasses can override.
 */
package com.mitato.lib_core.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import unnamed.AppInitializer;
import unnamed.Analytics;
import unnamed.BroadcastHelper;
import unnamed.LoadingDialog;

public class BaseCoreActivity extends PermissionActivity {
    /**
     * Extra key for the float progress value; the receiver ignores a progress broadcast that lacks
     * it.
     */
    private static final String LOADING_BAR_PROGRESS = "loading_bar_progress";
    /**
     * These action strings make up the receiver's filter in onResume, so a sender must use exactly
     * these values to reach the dialog.
     */
    private static final String ACTION_LOADING_BAR_HIDE = "com.fenmero.gezi.android.action.LoadingBarHide";
    private static final String ACTION_LOADING_BAR_SHOW = "com.fenmero.gezi.android.action.LoadingBarShow";
    private static final String ACTION_LOADING_BAR_PROGRESS = "com.fenmero.gezi.android.action.LoadingBarProgress";
    /**
     * 当前Activity是否在前台
     */
    public boolean resumed = false;
    /**
     * 当前页面名称
     */
    public String pageName = "";
    /**
     * A new receiver is created on every onResume and never reset to null, so it is non-null from
     * the first resume on.
     */
    public BaseCoreActivity.LoadingBarBroadcastReceiver loadingReceiver;
    /**
     * onPause sets this to null after dismissing it, and onCreate or onResume builds a new one, so
     * it can be null between a pause and the next resume.
     */
    public LoadingDialog loadingDialog;


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A font scale other than 1 is replaced by a default Configuration, whose font scale is 1,
        // so text sizes ignore the system font size setting; at scale 1 nothing is rewritten.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 是否启用状态栏
     *
     * @return boolean
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 是否需要显示进度条
     *
     * @return boolean
     */
    public boolean isLoadingBarEnabled() {
        return true;
    }

    /**
     * 是否是沉浸式状态栏
     */
    public boolean isImmersive() {
        return false;
    }

    public void dismissLoadingDialogIfShowing() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }
    }

    /**
     * 收到进度时，若加载框未显示则显示
     */
    public void updateLoadingProgress(float progress) {
        // Only the dialog's visibility changes here and the value is not passed on, so a progress
        // of 0.4f just shows the dialog if it is hidden.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            showLoadingDialog();
        }
    }


    public final boolean isActivityVisible() {
        return this.resumed;
    }

    /**
     * 设置页面名称, 用于统计页面访问
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
        // The page events in onPause and onResume use the class simple name, not this value.
        Analytics.getInstance().setCurrentPage(pageName);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in every activity's onCreate, so it is called once per created activity, not once
        // per process.
        AppInitializer.init(this);

        // Set here as well as in onResume, so isActivityVisible is true from creation until the
        // first onPause.
        resumed = true;

        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // dismissLoadingDialog does nothing once isFinishing is true.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.getInstance().onPageEnd(getClass().getSimpleName());
        Analytics.getInstance().onPause(getApplicationContext());

        resumed = false;
        // Because loadingReceiver is never cleared, after the first resume this branch runs on
        // every pause: it unregisters, dismisses the dialog and drops it.
        if (loadingReceiver != null) {
            unregisterReceiver(loadingReceiver);

            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    dismissLoadingDialog();
                }
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().onPageStart(getClass().getSimpleName());
        Analytics.getInstance().onResume(getApplicationContext());

        resumed = true;

        // Each resume registers a new receiver, which matches the unregister in onPause; one
        // filter carries all three actions.
        loadingReceiver = new BaseCoreActivity.LoadingBarBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOADING_BAR_SHOW);
        filter.addAction(ACTION_LOADING_BAR_HIDE);
        filter.addAction(ACTION_LOADING_BAR_PROGRESS);
        BroadcastHelper.getInstance().register(this, loadingReceiver, filter);

        // Rebuilds the dialog that onPause dropped.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

    }

    public static class LoadingBarBroadcastReceiver extends BroadcastReceiver {

        /**
         * Weak, so the registered receiver does not keep the activity in memory.
         */
        public WeakReference<BaseCoreActivity> activityRef;

        public LoadingBarBroadcastReceiver(BaseCoreActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // Broadcasts are ignored unless the resumed flag is set, that is, from onCreate or
            // onResume until onPause.
            if (activityRef == null || !activityRef.get().isActivityVisible()) {
                return;
            }
            if (intent.getAction().equals(ACTION_LOADING_BAR_HIDE)) {
                activityRef.get().dismissLoadingDialogIfShowing();
            } else if (intent.getAction().equals(ACTION_LOADING_BAR_SHOW)) {
                // A show broadcast always uses the non-cancelable variant and restarts the dialog
                // if it is already up.
                activityRef.get().showCancelableLoadingDialog();
            } else if (intent.getAction().equals(ACTION_LOADING_BAR_PROGRESS) && intent.hasExtra(LOADING_BAR_PROGRESS)) {
                float progress = intent.getFloatExtra(LOADING_BAR_PROGRESS, 0f);
                activityRef.get().updateLoadingProgress(progress);
            }
        }

    }

    public final void showLoadingDialog() {
        // Skipped while finishing, so the window of an activity that is going away is not touched.
        if (!isFinishing())
            loadingDialog.show();
    }

    public final void dismissLoadingDialog() {
        if (!isFinishing())
            loadingDialog.dismiss();
    }

    /**
     * 显示不可取消的加载动画
     */
    public LoadingDialog showCancelableLoadingDialog() {
        // Returns the dialog, which is null if this is called while the field is cleared. A
        // showing dialog is dismissed and shown again so it restarts as non-cancelable.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                dismissLoadingDialog();
            }
            loadingDialog.setCancelable(false);
            showLoadingDialog();
        }

        return loadingDialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the default configuration again before the framework dispatches the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();

        super.onConfigurationChanged(newConfig);
    }


}
