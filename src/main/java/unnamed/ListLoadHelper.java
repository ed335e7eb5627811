/*
 * Paging helpers around a BaseQuickAdapter for video lists. setResult puts a response's items into
 * the adapter and updates the load-more row. The other methods switch load-more on or off, or add
 * a footer once a list has ended. A page shorter than PAGE_SIZE is taken as the last page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.tab_video.VideoResult;
import com.solnotor.gslicai.R;

import java.util.List;

/**
 * Paging of the video lists: a page of PAGE_SIZE rows is put into the adapter (replacing the rows
 * on the first page), and a short page ends the load-more row.
 */
public final class ListLoadHelper {
    public static final int PAGE_SIZE = 10;

    /** An empty first page shows emptyView as the list's only row. */
    @SuppressWarnings("unchecked")
    public static void setResult(BaseQuickAdapter adapter, View emptyView, boolean firstPage, ApiResponse<VideoResult> response) {
        // A missing response or missing data is handled like a page with no items.
        List items = response != null && response.data != null ? response.data.getItems() : null;
        if (firstPage) {
            // The first page replaces the rows even when items is null; later pages are appended
            // only when present.
            adapter.setNewData(items);
        } else if (items != null) {
            adapter.addData(items);
        }
        if (firstPage && adapter.getData().isEmpty() && emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        // E.g. 7 items, or none, end loading; exactly 10 complete this load so another can follow.
        if (items == null || items.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(firstPage);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public static void completeLoadMore(BaseQuickAdapter adapter) {
        adapter.loadMoreComplete();
    }

    public static void endLoadMore(BaseQuickAdapter adapter) {
        adapter.loadMoreEnd();
    }

    /**
     * After a page came in: when every row already fits in the list there is nothing to scroll
     * to, so load-more is turned off.
     */
    public static void onLoadFinished(final BaseQuickAdapter adapter) {
        final RecyclerView list = adapter.mRecyclerView;
        if (list == null) {
            return;
        }
        // Posted so the check runs after the new rows are laid out; before that, the visible
        // positions still describe the old rows.
        list.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager manager = list.getLayoutManager();
                // E.g. 6 rows all fully visible: first 0 and last 5 give 5 + 1 >= 6, so load-more
                // turns off. Other layout managers leave load-more on.
                if (manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition() == 0
                        && ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    adapter.setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * After a page came in, load-more is on again. The row keeps its state, so a list that
     * loadMoreEnd closed stays closed.
     */
    public static void onLoaded(BaseQuickAdapter adapter) {
        adapter.mLoadMoreEnable = true;
        adapter.notifyDataSetChanged();
    }

    /** Closes a short list with the result note instead of the load-more row, once. */
    public static void addFooter(BaseQuickAdapter adapter) {
        // Skips when a footer already exists, or when the adapter has no RecyclerView whose
        // context the inflation needs.
        if (adapter.getFooterLayoutCount() == 0 && adapter.mRecyclerView != null) {
            adapter.addFooterView(LayoutInflater.from(adapter.mRecyclerView.getContext())
                    .inflate(R.layout.item_public_placement_result_footer, null));
        }
    }
}
