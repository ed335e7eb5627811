/*
 * Lets a tab switch the main screen's tabs, as the more tab's back does.
 */
package com.solnotor.gslicai.fragments;

/** The main screen, as its tabs see it: switches to tab 0 to 3. */
public interface ParentCallback {
	void selectTab(int tabIndex);
}
