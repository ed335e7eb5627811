/*
 * Shows a full-screen splash advertisement with a countdown and then opens MainActivity and
 * finishes. The image comes from a locally cached file when one exists, otherwise from the URL
 * passed in the intent. A countdown Runnable is posted on the image view and ticks once a second.
 * Tapping the countdown text skips ahead, and tapping the image records analytics and opens the ad
 * link. The adClicked flag holds off navigation while the ad page is open, and onResume clears it
 * and navigates if the countdown ran out meanwhile.
 */
package com.fenmero.rice.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solnotor.gslicai.R;

import java.io.File;

import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.FileUtils;
import unnamed.ImageLoader2;
import unnamed.PreferenceHelper;
import unnamed.Router;
import unnamed.StatusBarUtils;

/**
 * 启动页广告页
 */
public class SplashAdActivity extends AppCompatActivity {
    public TextView countdownText;
    public ImageView adImageView;
    public Runnable countdownTask;
    public boolean skipClicked;
    public boolean adClicked; // 广告被点击，跳往别的页面了，从别的页面返回时不跳转
    /**
     * Starting at 5, the first tick (posted with no delay) shows 4, then 3, 2, 1 and 0 a second
     * apart, so the jump to the main page comes about four seconds after start.
     */
    public int secondsLeft = 5;

    /**
     * Both views share one listener; each flag lets its action run only on the first tap.
     */
    private void onViewClicked(String ad_word_url, View view) {
        switch (view.getId()) {
            case R.id.iv_splash_ad:

                if (!adClicked) {
                    recordAdClick(ad_word_url);
                    Router.open(ad_word_url);
                    // 设置转场动画
                    overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
                    // Set after opening the link, so a countdown that reaches zero while the ad
                    // page is showing hits the early return in navigateToMain instead of leaving.
                    adClicked = true;
                }
                break;

            case R.id.tv_time_count:
                if (!skipClicked) {
                    navigateToMain();
                    // Set after navigating so a second tap on the countdown text cannot start
                    // MainActivity again.
                    skipClicked = true;
                }
                break;
        }
    }

    /**
     * 跳往主页
     */
    public final void navigateToMain() {
        // When the ad page is open this returns without stopping the runnable; at zero the
        // runnable does not repost, so the countdown simply halts until onResume.
        if (adClicked) {
            return;
        }

        // Removing pending ticks and nulling the task keeps a queued run from calling
        // navigateToMain a second time, since run checks countdownTask for null.
        adImageView.removeCallbacks(countdownTask);
        countdownTask = null;
        Intent intent = new Intent();
        intent.setClass(SplashAdActivity.this, MainActivity.class); // 启动页之后进入首页
        startActivity(intent);
        finish();
    }

    /**
     * Always logs a click-count event; the per-user event is logged only for a logged-in user
     * whose stored URL differs from this one. For example, the same user tapping the same ad twice
     * logs two counts but one user.
     */
    public final void recordAdClick(String ad_word_url) {
        Analytics.track(AnalyticsEvent.create("openscreen_advertising_click", "click", "点击次数"));
        // Keyed by login phone so each account keeps its own last clicked ad URL.
        String key = "openScreenAd" + AppPreferences.getLoginPhone();
        String adUrl = PreferenceHelper.getPreferences().getString(key, "");
        if (AppPreferences.isLoggedIn() && !adUrl.equals(ad_word_url)) {
            // 去重，只有一个用户如果点过了，不再加click人数
            Analytics.track(AnalyticsEvent.create("openscreen_advertising_click", "click", "点击人数"));
            PreferenceHelper.getPreferences().edit().putString(key, ad_word_url).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        AppInitializer.init(this.getApplicationContext());
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_splash_ad);
        Intent intent = getIntent();
        String adImgUrl = intent.getStringExtra("ad_img_url");
        String adLinkUrl = intent.getStringExtra("ad_link_url");
        View.OnClickListener listener = view -> onViewClicked(adLinkUrl, view);
        countdownText = (TextView) findViewById(R.id.tv_time_count);
        countdownText.setOnClickListener(listener);

        adImageView = (ImageView) findViewById(R.id.iv_splash_ad);
        adImageView.setOnClickListener(listener);
        File imageFile = FileUtils.getFileInFilesDir("ad_picture.png", false);
        // 优先加载本地缓存的广告图，否则按链接加载
        if (imageFile != null && imageFile.exists()) {
            ImageLoader2.getInstance().load(adImageView, imageFile.getAbsolutePath());
        } else {
            ImageLoader2.getInstance().load(adImageView, adImgUrl);
        }

        countdownTask = new Runnable() {
            @Override
            public void run() {
                secondsLeft--;
                // Clamps the displayed number at 0 should the counter drop below zero.
                if (secondsLeft < 0) {
                    countdownText.setText(getString(R.string.splash_ad, 0));
                } else {
                    countdownText.setText(getString(R.string.splash_ad, secondsLeft));
                }
                if (secondsLeft <= 0) {
                    if (countdownTask != null) {
                        navigateToMain();
                    }
                } else {
                    adImageView.postDelayed(this, 1000);
                }
            }
        };
        adImageView.postDelayed(countdownTask, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only acts when coming back from the ad page; if seconds remain, the still-running
        // countdown will navigate at zero now that the flag is cleared.
        if (adClicked) {
            adClicked = false;
            if (secondsLeft <= 0) {
                navigateToMain();
            }
        }
    }
}
