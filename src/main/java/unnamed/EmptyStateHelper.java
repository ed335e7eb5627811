/*
 * Builds a state row from layout_error_view, with an image and a title, and sets it as a
 * BaseQuickAdapter's empty view. Only the error row gets a click listener, which calls onRetry on
 * the listener. The static methods only swap visibility between the content, empty and loading
 * views, starting or stopping a frame animation when the loading image has one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.gslicai.R;

/**
 * Empty and error states of list screens: as the only row of a BaseQuickAdapter (the error row
 * asks the LoadingStateListener to retry when tapped), and the full-page loading view shown over
 * a list while its first page loads.
 */
public class EmptyStateHelper {

    public interface LoadingStateListener {
        void onRetry();
    }

    BaseQuickAdapter adapter;
    /**
     * Read at tap time, so a listener set after showError still works; with no listener the tap
     * does nothing.
     */
    LoadingStateListener listener;

    public void bindAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLoadingStateListener(LoadingStateListener listener) {
        this.listener = listener;
    }

    /** "No results for keyword" (or plain "no data" without a keyword) as the list's only row. */
    public void showEmpty(Context context, BaseQuickAdapter adapter, String keyword) {
        bindAdapter(adapter);
        // A null or empty keyword gives the plain no_data text; otherwise the keyword fills the
        // format argument of empty_search_result.
        String text = TextUtils.isEmpty(keyword) ? context.getString(R.string.no_data)
                : context.getString(R.string.empty_search_result, keyword);
        adapter.setEmptyView(stateView(R.drawable.ic_no_data, text, false));
    }

    public void showEmptyView(BaseQuickAdapter adapter) {
        bindAdapter(adapter);
        // Takes its text through ResUtils rather than from a passed Context.
        adapter.setEmptyView(stateView(R.drawable.ic_no_data, ResUtils.getString(R.string.no_data), false));
    }

    /** The network error row; a tap on it calls the listener's onRetry. */
    public void showError(BaseQuickAdapter adapter) {
        bindAdapter(adapter);
        adapter.setEmptyView(stateView(R.drawable.ic_no_net, ResUtils.getString(R.string.common__network_request_error), true));
    }

    View stateView(int imageRes, CharSequence text, boolean retry) {
        // Inflated from the application context with no parent, so the layout_ parameters on the
        // XML root are not applied.
        return bindStateView(LayoutInflater.from(ContextHolder.getApplication()).inflate(R.layout.layout_error_view, null, false),
                imageRes, text, retry);
    }

    /**
     * The view must contain R.id.image and R.id.title, since the casts run on whatever
     * findViewById returns.
     */
    View bindStateView(View view, int imageRes, CharSequence text, boolean retry) {
        ((ImageView) view.findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.title)).setText(text);
        // Without retry, a newly inflated row gets no click listener, so taps on it do nothing.
        if (retry) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            });
        }
        return view;
    }

    /** The no-network view (as showError's row: a tap retries) replaces the progress bar. */
    public void show(View noNetView, View progressView) {
        // Each call sets a new click listener on the same view, replacing the previous one.
        bindStateView(noNetView, R.drawable.ic_no_net, ResUtils.getString(R.string.common__network_request_error), true);
        noNetView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /** The progress bar comes back in place of the no-network view. */
    public void hide(View noNetView, View progressView) {
        noNetView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    /** On a first page (refresh), the empty view takes the place of the content. */
    public static void show(View contentView, View emptyView, boolean isRefresh) {
        // A later page leaves both views unchanged, so the content already loaded stays on screen.
        if (isRefresh) {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /** The full-page loading view covers the content, its animation running. */
    public static void showLoading(View contentView, View loadingView, ImageView loadingImage) {
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // A null image, or a drawable that is not an AnimationDrawable, shows the loading view
        // without any animation.
        Drawable drawable = loadingImage != null ? loadingImage.getDrawable() : null;
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public static void hideLoading(View contentView, View loadingView, ImageView loadingImage) {
        Drawable drawable = loadingImage != null ? loadingImage.getDrawable() : null;
        // The animation is stopped before the view hides, so it does not keep running out of
        // sight.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /** Takes the loading view away only when it was shown (wasLoading). */
    public static void hideLoading(View contentView, View loadingView, boolean wasLoading) {
        // Without wasLoading both views keep their visibility, so content hidden some other way
        // stays hidden.
        if (wasLoading) {
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
