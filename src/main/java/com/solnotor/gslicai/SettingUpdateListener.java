/*
 * Receives every Umeng answer for the settings screen and stores it in updateResponse. It speaks
 * only when CheckUpdateClickListener raised checkingUpdate, by the update dialog or a
 * latest-version toast.
 */
package com.solnotor.gslicai;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Keeps the settings screen's update answer; when the user asked (the check row), shows the
 * update or says the version is current.
 */
class SettingUpdateListener implements UmengUpdateListener {
	private final SetingActivity activity;

	SettingUpdateListener(SetingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		// Any status other than STATUS_HAS_UPDATE clears the stored answer to null.
		activity.updateResponse = status == UmengUpdateAgent.STATUS_HAS_UPDATE ? response : null;
		if (activity.checkingUpdate) {
			// Lowered first, so later answers that nobody asked for stay silent.
			activity.checkingUpdate = false;
			if (activity.updateResponse != null) {
				UmengUpdateAgent.showUpdateDialog(activity, activity.updateResponse);
			} else {
				Toast.makeText(activity, R.string.gs_latest_version, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
