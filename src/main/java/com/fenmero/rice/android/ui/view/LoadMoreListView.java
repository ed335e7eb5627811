/*
 * Listens to its own scroll events. onScroll calls the listener once the last position is visible
 * and marks loading, so later scroll callbacks stay silent. The caller ends a request with
 * onLoadComplete or setLoading(false), and setNoMore(true) blocks further requests until it is set
 * back to false.
 */
package com.fenmero.rice.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * ListView that asks its listener for the next page when the last row scrolls into view. It asks
 * once until setLoading(false), and not at all after setNoMore(true); the footer says which.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Added in the constructor, before any adapter, so it is counted in both totalItemCount and
     * getFooterViewsCount.
     */
    private final TextView footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean noMore;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setVisibility(View.GONE);
        // The false for isSelectable keeps the footer from being clicked or selected like a row.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateFooter();
    }

    /** A page request has ended, answered or failed: the next scroll to the end may ask again. */
    public void onLoadComplete(boolean success) {
        setLoading(false);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        updateFooter();
    }

    /**
     * noMore decides the text; the footer is visible while either flag is set and GONE otherwise.
     */
    private void updateFooter() {
        footer.setText(noMore ? R.string.load_more_end : R.string.load_more_loading);
        footer.setVisibility(loading || noMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header and footer views count in totalItemCount. Without this check an empty list,
        // holding only the footer, would look scrolled to its end and ask for a page at once.
        boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        if (loadMoreListener != null && hasRows && !loading && !noMore
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // loading is set before the listener runs, so an onLoadComplete called inside
            // onLoadMore clears it rather than being overwritten.
            setLoading(true);
            loadMoreListener.onLoadMore();
        }
    }
}
