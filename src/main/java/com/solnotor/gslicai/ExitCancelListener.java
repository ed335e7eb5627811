/*
 * Negative button of the main screen's exit dialog: it only dismisses the dialog, so the main
 * screen keeps running.
 */
package com.solnotor.gslicai;

import android.content.DialogInterface;

/** Cancels the exit dialog: the main screen stays. */
class ExitCancelListener implements DialogInterface.OnClickListener {
	private final GsMainActivity activity;

	ExitCancelListener(GsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
