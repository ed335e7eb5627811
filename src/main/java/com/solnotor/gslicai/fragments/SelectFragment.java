/*
 * The tab's rows come from EventBus: onCreateView registers and sends the request, and the tagged
 * answer, on the main thread, is parsed into SimuProduct items, each turned into a row by
 * HomeFragment.simuItem.
 */
package com.solnotor.gslicai.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.solnotor.gslicai.R;
import com.solnotor.gslicai.event.DataCallback;
import com.solnotor.gslicai.event.EventBus;
import com.solnotor.gslicai.models.SimuProduct;
import com.solnotor.gslicai.net.ApiRequest;
import com.solnotor.gslicai.widget.XLinearLayout;

import java.util.List;

/**
 * The main screen's select tab: the portal's private products, in the home's rows. It asks for
 * the home's product list under its own tag, so the home's rows are not added a second time.
 */
@SuppressLint("ValidFragment")
public class SelectFragment extends BaseFragment implements DataCallback {
	ParentCallback tabSwitcher;
	private XLinearLayout simuListLayout;

	public SelectFragment(ParentCallback tabSwitcher) {
		this.tabSwitcher = tabSwitcher;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onResponse(String response, String requestTag) {
		// EventBus hands every request's answer to every callback, so only answers tagged
		// SELECT_SIMU are taken here.
		if (requestTag.equals("SELECT_SIMU")) {
			List<SimuProduct> simuProducts = new Gson().fromJson(response, new SimuListTypeToken(SelectFragment.this).getType());
			for (SimuProduct simuProduct : simuProducts) {
				// Rows are appended and never cleared, so each answer adds its products after
				// those already shown.
				simuListLayout.addView(HomeFragment.simuItem(SelectFragment.this, simuProduct));
			}
		}
	}

	@Override
	public void onError(int tag, String requestTag) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gs_select, container, false);
		simuListLayout = (XLinearLayout) view.findViewById(R.id.select_list);
		// Registered before the request goes out; repeated registrations collapse to one, so a
		// recreated view does not double answers.
		EventBus.getInstance().register(SelectFragment.this);
		ApiRequest.requestHomeProducts("SELECT_SIMU");
		return view;
	}
}
