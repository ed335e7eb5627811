/*
 * Runs radio buttons as tabs by hand: this controller is every button's check listener, unchecks
 * the other buttons and shows the fragment with the same index through one hide/show transaction.
 * Fragments are added on first show and afterwards only hidden, so their views and state survive
 * switching. current holds the shown index.
 */
package com.solnotor.gslicai.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Pairs each radio button with the fragment of the same index: checking a button shows its
 * fragment in the container and hides the others. Starts on the first tab.
 */
public class FragmentTabController implements CompoundButton.OnCheckedChangeListener {
	private final FragmentActivity activity;
	private final List<Fragment> fragments;
	private final int containerId;
	private final RadioButton[] buttons;
	/**
	 * -1 so the first show(0) is not skipped by the same-index test.
	 */
	private int current = -1;

	public FragmentTabController(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioButton[] buttons) {
		this.activity = activity;
		this.fragments = fragments;
		this.containerId = containerId;
		this.buttons = buttons;
		for (RadioButton button : buttons) {
			button.setOnCheckedChangeListener(this);
		}
		// Checking button 0 already runs onCheckedChanged and show(0); the explicit show(0) then
		// returns early since current is 0.
		buttons[0].setChecked(true);
		show(0);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// Uncheck events, including those this method fires on the other buttons, are ignored.
		if (!isChecked) {
			return;
		}
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] == button) {
				show(i);
			} else {
				// The other buttons are unchecked here; each fires this listener with false and
				// returns.
				buttons[i].setChecked(false);
			}
		}
	}

	private void show(int index) {
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == index) {
				if (!fragment.isAdded()) {
					transaction.add(containerId, fragment);
				}
				transaction.show(fragment);
			} else if (fragment.isAdded()) {
				transaction.hide(fragment);
			}
		}
		// Allowing state loss lets a switch after onSaveInstanceState go through instead of
		// throwing, though it may not survive a restore.
		transaction.commitAllowingStateLoss();
		current = index;
	}

	public int getCurrentTab() {
		return current;
	}
}
