/*
 * Back button of the settings screen: finishing returns to the screen beneath, such as the more
 * tab.
 */
package com.solnotor.gslicai;

import android.view.View;

/** Back on the settings screen. */
class SettingBackClickListener implements View.OnClickListener {
	private final SetingActivity activity;

	SettingBackClickListener(SetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
