/*
 * Gives each tab a host reference set at attach time and a refresh hook driven through a handler.
 */
package com.solnotor.gslicai.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * Base of the older app's tabs: the host activity, and a main-thread handler whose messages
 * refresh the tab (onRefresh).
 */
public abstract class BaseFragment extends Fragment {
	protected Activity activity;
	/**
	 * Any message, whatever its what, triggers onRefresh; one arriving after the tab is detached
	 * is dropped by the isAdded test.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (isAdded()) {
				onRefresh();
			}
		}
	};

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the context is not an Activity.
		activity = (Activity) context;
	}

	public abstract void onRefresh();
}
