/*
 * Fades the splash layout from 30% to full opacity over 500 ms. After 3000 ms it sends message 0
 * to SplashHandler, which holds this activity.
 */
package com.solnotor.gslicai;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class SplashActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_gs_splash, null);
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(500);
		view.startAnimation(animation);
		setContentView(view);
		SplashHandler splashHandler = new SplashHandler(SplashActivity.this);
		splashHandler.sendEmptyMessageDelayed(0, 3000);
	}
}
