/*
 * Once an adapter is bound, setting a retry callback gives it a TextView as its empty view;
 * tapping that view calls the callback.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/** Shows a "failed, tap to retry" line as the empty view of a list whose load failed. */
public class ErrorViewHelper {

    public interface RetryCallback {
        void onRetry();
    }

    private BaseQuickAdapter adapter;

    public void bindAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRetryCallback(final RetryCallback callback) {
        // The TextView needs the adapter's RecyclerView for a context, so with no adapter or no
        // mRecyclerView the call does nothing.
        if (adapter == null || adapter.mRecyclerView == null) {
            return;
        }
        TextView errorView = new TextView(adapter.mRecyclerView.getContext());
        errorView.setText(R.string.load_more_failed);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRetry();
            }
        });
        adapter.setEmptyView(errorView);
        // Asks the adapter to rebind after its empty view changes.
        adapter.notifyDataSetChanged();
    }
}
