/*
 * Collects the tabs' click listeners. Most open a portal page through openWeb with a title and a
 * URL built by ApiRequest.page; the hotline ones hand the click to a new CallButtonListener, and
 * the back one asks the main screen for tab 0. Each keeps the fragment it was built with and reads
 * its activity only on click.
 */
package com.solnotor.gslicai.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solnotor.gslicai.CallButtonListener;
import com.solnotor.gslicai.SetingActivity;
import com.solnotor.gslicai.WebActivity;
import com.solnotor.gslicai.models.ReaderResponse;
import com.solnotor.gslicai.models.SimuProduct;
import com.solnotor.gslicai.net.ApiRequest;
import com.solnotor.gslicai.widget.QualifiedDialog;

/** The tabs' click listeners. */
final class ClickListeners {
	private ClickListeners() {
	}

	/** Opens a page of the portal in WebActivity under a title. */
	static void openWeb(Activity activity, String title, String url) {
		// The extras titleName and url are the same keys ReaderListAdapter sends to WebActivity.
		activity.startActivity(new Intent(activity, WebActivity.class).putExtra("titleName", title).putExtra("url", url));
	}
}

/** The home tab's hotline icon. */
class CallClickListener implements View.OnClickListener {
	private final HomeFragment fragment;

	CallClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Built on each click around the fragment's current activity; getActivity() is null once
		// the tab is detached.
		new CallButtonListener(fragment.getActivity()).onClick(v);
	}
}

/** A product row: its page. */
class ProductClickListener implements View.OnClickListener {
	private final BaseFragment fragment;
	private final SimuProduct product;

	ProductClickListener(BaseFragment fragment, SimuProduct product) {
		this.fragment = fragment;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// The product's cp_jc is the page title, its url the page under the portal.
		ClickListeners.openWeb(fragment.getActivity(), product.cp_jc, ApiRequest.page(product.url));
	}
}

/** A product's qualified-investor mark: the notice on what it means. */
class ProductStateClickListener implements View.OnClickListener {
	private final BaseFragment fragment;
	private final SimuProduct product;

	ProductStateClickListener(BaseFragment fragment, SimuProduct product) {
		this.fragment = fragment;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// Each click builds and shows a new QualifiedDialog on the tab's activity.
		new QualifiedDialog(fragment.getActivity()).show();
	}
}

/** A reading row: the article. */
class ReadItemClickListener implements View.OnClickListener {
	private final HomeFragment fragment;
	private final ReaderResponse item;

	ReadItemClickListener(HomeFragment fragment, ReaderResponse item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The article's biaoti is the page title, its url the page under the portal.
		ClickListeners.openWeb(fragment.getActivity(), item.biaoti, ApiRequest.page(item.url));
	}
}

/** Back on the more tab: to the home tab. */
class MoreBackClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	MoreBackClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Index 0 is the home tab, through the ParentCallback the main screen handed to this tab.
		fragment.tabSwitcher.selectTab(0);
	}
}

/** The company row: its introduction page. */
class GeshangClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	GeshangClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The fixed page name about.html is resolved against the portal by ApiRequest.page.
		ClickListeners.openWeb(fragment.getActivity(), fragment.getString(com.solnotor.gslicai.R.string.gs_more_company), ApiRequest.page("about.html"));
	}
}

/** The contact row: the contact page. */
class ContactClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	ContactClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The fixed page name contact.html is resolved the same way.
		ClickListeners.openWeb(fragment.getActivity(), fragment.getString(com.solnotor.gslicai.R.string.gs_more_contact), ApiRequest.page("contact.html"));
	}
}

/** The phone row: the dialer on the hotline. */
class PhoneClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	PhoneClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new CallButtonListener(fragment.getActivity()).onClick(v);
	}
}

/** The settings row. */
class SettingClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	SettingClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Fragment.startActivity requires the tab to be attached to its activity.
		fragment.startActivity(new Intent(fragment.getActivity(), SetingActivity.class));
	}
}
