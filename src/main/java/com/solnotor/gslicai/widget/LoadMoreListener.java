/*
 * ReflushListView calls loadPage once, then waits for finishLoadMore before calling it again.
 */
package com.solnotor.gslicai.widget;

/** Asked for the next page when a ReflushListView reaches its end. */
public interface LoadMoreListener {
	void loadPage();
}
