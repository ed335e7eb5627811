/*
 * Back button of the reader: finishing returns to the screen that opened it.
 */
package com.solnotor.gslicai;

import android.view.View;

/** Back on the reader closes it. */
class ReaderBackClickListener implements View.OnClickListener {
	private final GsReaderActivity activity;

	ReaderBackClickListener(GsReaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
