/*
 * Umeng callback for the main screen's silent check: when there is no update it shows nothing, and
 * a found update raises the dialog.
 */
package com.solnotor.gslicai;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * The main screen's quiet update check: only a found update is shown.
 */
class UpdateListener implements UmengUpdateListener {
	private final GsMainActivity activity;
	private final Context context;

	UpdateListener(GsMainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onUpdateReturned(int status, UpdateResponse response) {
		// The finishing test keeps the dialog off a closing screen; the dialog itself uses the
		// separately passed context.
		if (status == UmengUpdateAgent.STATUS_HAS_UPDATE && !activity.isFinishing()) {
			UmengUpdateAgent.showUpdateDialog(context, response);
		}
	}
}
