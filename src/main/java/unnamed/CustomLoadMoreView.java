/*
 * Maps LoadMoreView's layout and its loading, failed and ended views onto view_load_more; each
 * returned id must name a view inside that layout.
 */
package unnamed;

import com.solnotor.gslicai.R;

/**
 * The app's load-more row (view_load_more).
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
