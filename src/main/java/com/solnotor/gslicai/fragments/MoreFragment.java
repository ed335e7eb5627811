/*
 * Builds the more tab. It finds four option rows and a back icon and gives each its own click
 * listener, each built with this fragment. The hosting activity is kept in tabSwitcher, a
 * package-visible field.
 */
package com.solnotor.gslicai.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnotor.gslicai.R;

@SuppressLint("ValidFragment")
public class MoreFragment extends BaseFragment {
	private LinearLayout geshangLayout;
	private LinearLayout contactLayout;
	private LinearLayout phoneLayout;
	private LinearLayout settingLayout;
	ParentCallback tabSwitcher;
	
	public MoreFragment(ParentCallback tabSwitcher) {
		this.tabSwitcher = tabSwitcher;
	}

	private void initViews(View view) {
		geshangLayout = (LinearLayout) view.findViewById(R.id.more_geshang);
        contactLayout = (LinearLayout) view.findViewById(R.id.more_contact);
        phoneLayout = (LinearLayout) view.findViewById(R.id.more_phone);
        settingLayout = (LinearLayout) view.findViewById(R.id.more_setting);
        // Runs only after all four rows are assigned, because setListeners dereferences each of
        // them.
        setListeners();
        ImageView backView = (ImageView) view.findViewById(R.id.more_back);
        backView.setOnClickListener(new MoreBackClickListener(MoreFragment.this));
	}

	private void setListeners() {
		geshangLayout.setOnClickListener(new GeshangClickListener(MoreFragment.this));
		contactLayout.setOnClickListener(new ContactClickListener(MoreFragment.this));
		phoneLayout.setOnClickListener(new PhoneClickListener(MoreFragment.this));
        settingLayout.setOnClickListener(new SettingClickListener(MoreFragment.this));
	}

	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_more, container, false);
		initViews(view);
		return view;
	}
}
