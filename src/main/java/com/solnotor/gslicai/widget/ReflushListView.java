/*
 * The view registers itself as its own scroll listener, so a later setOnScrollListener from
 * outside replaces it and ends load-more. The loading flag is the only guard between requests:
 * onScroll sets it before calling loadPage and only finishLoadMore clears it, so a page that never
 * calls finishLoadMore gets no further pages.
 */
package com.solnotor.gslicai.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks its LoadMoreListener for the next page when scrolled to its last row, one
 * request at a time (finishLoadMore ends one), while loading is enabled.
 */
public class ReflushListView extends ListView implements AbsListView.OnScrollListener {
	private LoadMoreListener loadListener;
	private boolean loadEnable = true;
	private boolean reflushEnable = true;
	private boolean loading;

	public ReflushListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnLoadListener(LoadMoreListener listener) {
		loadListener = listener;
	}

	public void setLoadEnable(boolean enable) {
		loadEnable = enable;
	}

	public void setReflushEnable(boolean enable) {
		reflushEnable = enable;
	}

	public void finishLoadMore() {
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The totalItemCount check stops an empty list (0 + 0 >= 0) from asking for pages; with 20
		// rows, first visible 15 and 5 visible, 15 + 5 >= 20 asks for the next page.
		if (loadEnable && !loading && loadListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// The flag is set before the call, so a loadPage that changes the list and scrolls it
			// at once cannot start a second request.
			loading = true;
			loadListener.loadPage();
		}
	}
}
