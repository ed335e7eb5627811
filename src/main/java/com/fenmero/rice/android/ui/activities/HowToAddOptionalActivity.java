/*
 * Shows a help page inside the inherited web-browse screen. After creation it sets the navigation
 * title and requests one hosted image. On success it adds a bottom button and loads an HTML page
 * that shows that image. On failure it swaps the loading view for a retry view, whose tap requests
 * the image again. The button opens the search route and closes this screen. retryView,
 * loadingView and webViewFragment come from WebBrowseActivity.
 */
package com.fenmero.rice.android.ui.activities;

import com.fenmero.rice.android.api.API;

import unnamed.ResUtils;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnotor.gslicai.R;

import unnamed.BitmapLoadCallback;
import unnamed.ImageLoader2;
import unnamed.Router;
import unnamed.ViewUtils;

public class HowToAddOptionalActivity extends WebBrowseActivity {

    // After onStart: the web fragment's views (title bar, back button, container) exist only then.
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        webViewFragment.hideBackButton(false);
        webViewFragment.navLayout.setTitle(ResUtils.getString(R.string.optional__how_to_add_optional));
        // The request result decides between the retry view and the HTML page.
        loadImage();
    }

    private void loadImage() {
        // The callback ignores the Bitmap and uses only success or failure. The page itself is
        // rendered by the WebView from the image address in the HTML.
        ImageLoader2.getInstance().load(API.hosted("https://images.example/image/12-25-favorite_introduce.png"), new BitmapLoadCallback() {
            @Override
            public void onImageLoaded(String url, Bitmap bitmap) {
                ViewUtils.layoutViews(retryView, webViewFragment.webViewProvider.getWebView(), loadingView, webViewFragment.vscreenShot, webViewFragment.mVsTransition, 0.0F);
                // Runs only after a successful load, so the bottom button is added once per
                // success.
                showHtmlDescription();
            }

            @Override
            public void onLoadFailed(String url) {
                // Only a failed load shows the retry view; no timeout is handled here.
                showRetry();
            }

            // Left empty; the loading view is managed by showRetry and hideRetry instead.
            @Override
            public void onLoadStarted(String url) {

            }
        });
    }

    private void showRetry() {
        // Hides the loading view and shows the retry view, so only one of the two is visible.
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
        // 1: retry state
        retryView.setState(1);
        // setOnClickListener replaces any earlier listener, so repeated failures do not stack
        // handlers.
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new request and then puts the loading view back while it runs.
                loadImage();
                hideRetry();
            }
        });
    }
    private void hideRetry() {
        // Guards against the inherited views not being present.
        if (retryView != null && loadingView != null) {
            retryView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }
    private void showHtmlDescription() {

        // Added with full width, wrapped height and bottom gravity, so the button overlays the
        // bottom of the web content.
        View addButtonView = createAddButton();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        webViewFragment.mContainer.addView(addButtonView, layoutParams);

        // Inline page that scales the image to 100% width with no border and zeroes the body
        // margin and padding, so the image fills the WebView edge to edge.
        String html = "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                ".src_img{\n" +
                "\t\n" +
                "\twidth: 100%;\n" +
                "\tborder: 0px;\n" +
                "}\n" +
                "body, html{\n" +
                "\t\tmargin: 0;\n" +
                "\t\tpadding: 0;\n" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body background=\"#FFFFFF\">\n" +
                "<img class=\"src_img\" src=https://images.example/image/12-25-favorite_introduce.png />\n" +
                "</body>\n" +
                "</html>";

        // Both the base URL and the history URL are empty. The content is declared as UTF-8 HTML.
        webViewFragment.webViewProvider.getWebView().loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the parent's behaviour.
        super.onResume();
    }

    @NonNull
    private TextView createAddButton() {
        TextView addButton = new TextView(this);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_1));
        addButton.setTextColor(ResUtils.getColor(R.color.t_color_1));
        addButton.setText(R.string.optional__add_optional_now);
        // Converts 8dp to pixels for the top and bottom padding, and keeps the view's existing
        // left and right padding.
        int paddingPx = ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 8);
        addButton.setPadding(addButton.getPaddingLeft(), paddingPx, addButton.getPaddingRight(), paddingPx);
        addButton.setBackground(ResUtils.getDrawable(R.drawable.selector_bg_add_optional));
        addButton.setGravity(Gravity.CENTER);
        addButton.setClickable(true);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search route and then finishes, so going back from search does not
                // return to this help page.
                Router.getInstance().open(HowToAddOptionalActivity.this, "licairice://search");
                finish();
            }
        });
        return addButton;
    }
}
