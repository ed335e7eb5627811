/*
 * Positive button of the main screen's exit dialog: closes the dialog, then ends the screen.
 */
package com.solnotor.gslicai;

import android.content.DialogInterface;

/** Confirms the exit dialog: closes the main screen. */
class ExitConfirmListener implements DialogInterface.OnClickListener {
	private final GsMainActivity activity;

	ExitConfirmListener(GsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before finish() so the dialog does not outlive the window it belongs to.
		dialog.dismiss();
		activity.finish();
	}
}
