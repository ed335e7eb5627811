/*
 * Turns a click into a dial intent for the number in the gs_phone_num string; the home and more
 * tabs reuse it per click.
 */
package com.solnotor.gslicai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer on the service hotline.
 */
public class CallButtonListener implements View.OnClickListener {
	private final Activity activity;

	public CallButtonListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the dialer, so the user still places the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.getString(R.string.gs_phone_num))));
	}
}
