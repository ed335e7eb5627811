/*
 * Raises the settings screen's checkingUpdate flag and asks Umeng again, so SettingUpdateListener
 * answers aloud.
 */
package com.solnotor.gslicai;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

/** The check-update row: asks again, and SettingUpdateListener answers the user. */
class CheckUpdateClickListener implements View.OnClickListener {
	private final SetingActivity activity;

	CheckUpdateClickListener(SetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set before update(), so the flag is up whenever the answer arrives.
		activity.checkingUpdate = true;
		UmengUpdateAgent.update(activity);
	}
}
