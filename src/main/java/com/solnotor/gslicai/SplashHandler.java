/*
 * Main-looper handler that routes the splash once message 0 arrives: a stored boolean picks the
 * guide or the main screen, and the splash then finishes.
 */
package com.solnotor.gslicai;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Leaves the splash on message 0: to the guide until it has been seen once, else to the main
 * screen.
 */
class SplashHandler extends Handler {
	/**
	 * Names both the preference file and its boolean key; GuidePageChangeListener sets it true.
	 */
	static final String GUIDE_CONFIG = "GUIDE_CONFIG";
	private final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other messages, or a splash already finishing, are ignored, so no second screen starts.
		if (msg.what != 0 || activity.isFinishing()) {
			return;
		}
		SharedPreferences prefs = activity.getSharedPreferences(GUIDE_CONFIG, SplashActivity.MODE_PRIVATE);
		// Defaults to false, so a first run goes to the guide.
		boolean guided = prefs.getBoolean(GUIDE_CONFIG, false);
		activity.startActivity(new Intent(activity, guided ? GsMainActivity.class : GuideActivity.class));
		activity.finish();
	}
}
