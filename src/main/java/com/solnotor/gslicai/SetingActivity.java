/*
 * Settings screen: wires the back, check-update and clear-cache views to listeners that each get
 * this activity. It also shows a cache label and starts an update check as soon as the screen
 * opens.
 */
package com.solnotor.gslicai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

public class SetingActivity extends BaseActivity {
	TextView versionText;
	TextView cacheText;
	UpdateResponse updateResponse;
	String cacheSize;
	boolean checkingUpdate = false;

	@SuppressLint("HandlerLeak")
	private void initViews() {
		RelativeLayout checkUpdateLayout = (RelativeLayout) findViewById(R.id.check_updata_layout);
		RelativeLayout clearLayout = (RelativeLayout) findViewById(R.id.clear_layout);
		ImageView backView = (ImageView) findViewById(R.id.back);
		backView.setOnClickListener(new SettingBackClickListener(SetingActivity.this));

		versionText = (TextView) findViewById(R.id.version);
		cacheText = (TextView) findViewById(R.id.catch_text);

		// The cache label shows this fixed string, not a measured size.
		cacheSize = "29K";
		cacheText.setText(cacheSize);

		// No automatic popup and no wifi-only limit. SettingUpdateListener is registered before
		// update() so it receives this check's result, and the same listener path serves the
		// check-update row.
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(SetingActivity.this));
		UmengUpdateAgent.update(SetingActivity.this);

		checkUpdateLayout.setOnClickListener(new CheckUpdateClickListener(SetingActivity.this));

		clearLayout.setOnClickListener(new ClearCacheClickListener(SetingActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seting);
		initViews();
	}

}
