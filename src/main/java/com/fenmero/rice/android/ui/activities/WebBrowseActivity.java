/*
 * Hosts a WebViewFragment declared in the layout and forwards back-key presses and permission
 * results to it. In landscape the window goes fullscreen, in portrait fullscreen is forced off. A
 * back press the fragment does not consume ends the activity with RESULT_CANCELED.
 */
package com.fenmero.rice.android.ui.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentContainerView;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.fragments.WebViewFragment;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

/**
 * 主栈里拉起的web页面
 */
public class WebBrowseActivity extends BaseActivity {

    /**
     * Found by its container id in onCreate; onKeyDown and onRequestPermissionsResult call it
     * directly.
     */
    public WebViewFragment webViewFragment;
    /** A page's retry state and loading view, hidden until a subclass (HowToAddOptionalActivity) shows them. */
    public GSStateLayout retryView;
    public View loadingView;

    @Override
    public boolean useImmersiveMode() {
        return true;
    }

    /**
     * Reached only when the fragment did not consume the back key in onKeyDown, and always reports
     * cancellation to the caller.
     */
    @Override
    public void onBackPressed() {
        GSLog.logDebugTagged("onkeydown", "onBackPressed");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each branch clears the opposite flag before adding its own so the two fullscreen flags
        // are never set together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_new);
        webViewFragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        retryView = findViewById(R.id.web_retry);
        loadingView = findViewById(R.id.web_loading);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the fragment first; only when it returns false does default
        // handling run.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = webViewFragment.handleKeyDown(keyCode, event);
        }
        if (handled) {
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GSLog.logDebugTagged(className, "--xyz--onRequestPermissionsResult requestCode： " + requestCode);
        // Results are passed on to the fragment, which holds whatever requested the permission.
        webViewFragment.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
