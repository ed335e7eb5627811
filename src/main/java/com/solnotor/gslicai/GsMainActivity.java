/*
 * Hosts the four-tab main screen. initViews builds four radio buttons and four fragments in
 * matching order and hands both, with R.id.tab_content, to FragmentTabController. Each fragment
 * gets this activity as a ParentCallback, so it can change tabs through selectTab. On creation an
 * update check runs with its own listener, and onPause and onResume report to MobclickAgent. Back
 * on another tab returns to home, and back on home asks before leaving.
 */
package com.solnotor.gslicai;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.widget.Button;
import android.widget.RadioButton;

import com.solnotor.gslicai.adapter.FragmentTabController;
import com.solnotor.gslicai.fragments.HomeFragment;
import com.solnotor.gslicai.fragments.MoreFragment;
import com.solnotor.gslicai.fragments.ParentCallback;
import com.solnotor.gslicai.fragments.SearchFragment;
import com.solnotor.gslicai.fragments.SelectFragment;
import com.solnotor.gslicai.widget.QualifiedDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

public class GsMainActivity extends FragmentActivity implements ParentCallback {
	private Button callButton;
	/**
	 * Slots 0 to 3 hold home, select, search and more, in the same order as the fragments list, so
	 * an index names the same tab in both.
	 */
	private RadioButton[] tabButtons = new RadioButton[4];
	private List<Fragment> fragments = new ArrayList<>();
	private FragmentTabController tabAdapter;

	private void initViews() {
		callButton = (Button) findViewById(R.id.call);
		callButton.setOnClickListener(new CallButtonListener(GsMainActivity.this));
		RadioButton homeButton = (RadioButton) findViewById(R.id.home);
		RadioButton selectButton = (RadioButton) findViewById(R.id.select);
		RadioButton searchButton = (RadioButton) findViewById(R.id.search);
		RadioButton moreButton = (RadioButton) findViewById(R.id.more);
		tabButtons[0] = homeButton;
		tabButtons[1] = selectButton;
		tabButtons[2] = searchButton;
		tabButtons[3] = moreButton;
		fragments.add(new HomeFragment(GsMainActivity.this));
		fragments.add(new SelectFragment(GsMainActivity.this));
		fragments.add(new SearchFragment(GsMainActivity.this));
		fragments.add(new MoreFragment(GsMainActivity.this));
		tabAdapter= new FragmentTabController(GsMainActivity.this,fragments,R.id.tab_content,tabButtons);
	}
	
	/**
	 * Auto popup is off, so the result goes only to UpdateListener. Wifi-only is off, so the check
	 * runs on any network. The listener is set before update() so it is in place for this check's
	 * result.
	 */
	private void checkUpdate(Context ctx){
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateListener(new UpdateListener(GsMainActivity.this, ctx));
		UmengUpdateAgent.update(ctx);
	}
	
	/**
	 * Shows QualifiedDialog at most once until app data is cleared. The flag is read and written
	 * under the same key in the private QUALIFIED_CONFIG preferences and defaults to false.
	 * commit() writes it synchronously right after show().
	 */
	final void showQualifiedNotice(Context ctx){
		SharedPreferences pres = getSharedPreferences("QUALIFIED_CONFIG", MODE_PRIVATE);
		boolean qualifiedShowed = pres.getBoolean("QUALIFIED_CONFIG", false);
		if(!qualifiedShowed){
			QualifiedDialog dialog = new QualifiedDialog(ctx);
			dialog.show();
			pres.edit().putBoolean("QUALIFIED_CONFIG", true).commit();
		}
		
	}

	/**
	 * Only checks the radio button for tabIndex, which must be 0 to 3; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public void selectTab(int tabIndex) {
		tabButtons[tabIndex].setChecked(true);
	}
	
	/**
	 * From any other tab, back first returns to home (tab 0); a second back on home opens the exit
	 * dialog.
	 */
	@Override
	public void onBackPressed() {
		if(tabButtons[0].isChecked()){
			AlertDialog.Builder builder = new AlertDialog.Builder(GsMainActivity.this);
			builder.setMessage("确认退出吗？");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new ExitConfirmListener(GsMainActivity.this));
			builder.setNegativeButton("取消", new ExitCancelListener(GsMainActivity.this));
			builder.create().show(); 
		}else{
			selectTab(0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById calls return null
		// without it.
		setContentView(R.layout.activity_gs_main);
		initViews();
		checkUpdate(GsMainActivity.this);
	}
	 
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
  
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
