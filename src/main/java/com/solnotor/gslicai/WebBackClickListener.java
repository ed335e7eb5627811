package com.solnotor.gslicai;

import android.view.View;

/** Back on the web screen closes it. */
class WebBackClickListener implements View.OnClickListener {
	private final WebActivity activity;

	WebBackClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
