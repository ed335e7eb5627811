/*
 * Builds navigation title bar views and switches which of a page's state layout, web container and
 * background is shown. Right-side items are looked up by name in the static viewFactories
 * registry, which the static block fills. When a text config or tint color is passed,
 * createItemWithTint swaps in a fresh factory, so the registered factories never change. The title
 * bar builders wrap their content in a white FrameLayout styled as TITLE. getAppInfoJson builds an
 * app and device description once and caches it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.ui.graphics.shape.RoundEdgeShape;
import com.fenmero.lib_core.ui.navigation.NavigationLayout;
import com.fenmero.lib_core.ui.navigation.NavigationLayout.LayoutParams;
import com.fenmero.lib_core.ui.navigation.NavigationLayout.LayoutParams.ComponentStyle;
import com.fenmero.lib_core.web.webkit.GSWebViewProvider;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TitleBarFactory {
    /**
     * Filled on the first getAppInfoJson call and returned unchanged on later calls.
     */
    public static String cachedAppInfo = null;
    /**
     * Registry keyed by item name; createItemWithTint returns null for any name not present here.
     */
    public static Map<String, ViewFactory> viewFactories = new HashMap<>();

    /**
     * Right-side image item built from one drawable resource; each create call returns a new
     * AppCompatImageView.
     */
    public static class ImageItemFactory implements ViewFactory {
        public int drawableRes;
        public Drawable tintedDrawable;

        public ImageItemFactory(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        @Override
        public View create(Context context) {
            AppCompatImageView imageView = new AppCompatImageView(context);
            // CENTER_INSIDE shrinks the image to fit the bar height but never enlarges it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A tinted drawable set by createItemWithTint takes priority over the resource, and
            // every view this factory creates reuses that same drawable instance.
            if (this.tintedDrawable == null) {
                imageView.setImageResource(this.drawableRes);
            } else {
                imageView.setImageDrawable(this.tintedDrawable);
            }
            LayoutParams lp = new LayoutParams(-2, -1);
            lp.setComponentStyle(ComponentStyle.RIGHT_ITEM);
            lp.setFitType(LayoutParams.FitType.HEIGHT);
            imageView.setLayoutParams(lp);
            return imageView;
        }

        public int getDrawableRes() {
            return this.drawableRes;
        }

        public void setTintedDrawable(Drawable drawable) {
            this.tintedDrawable = drawable;
        }
    }

    /**
     * Right-side text item configured by a JSON string with optional content, size and color keys.
     */
    public static class TextItemFactory implements ViewFactory {
        public String configJson;

        public TextItemFactory(String configJson) {
            this.configJson = configJson;
        }

        @Override
        public View create(Context context) {
            String content = "";
            String size = null;
            String color = null;
            // If the config is empty or fails to parse, content stays "" and size and color stay
            // null, so the defaults below apply.
            if (!TextUtils.isEmpty(this.configJson)) {
                try {
                    JSONObject obj = new JSONObject(this.configJson);
                    content = obj.optString("content", "");
                    size = obj.optString("size", "");
                    color = obj.optString("color", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            TextView text = new TextView(new ContextThemeWrapper(context, R.style.DefaultNavTextButton));
            // Size is read as sp, so "14" gives 14sp; any value StringUtils.isNumeric rejects
            // falls back to 16sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.isNumeric(size) ? Float.parseFloat(size) : 16.0f);
            // Config colors come without '#', so "ff6600" becomes "#ff6600". An empty or missing
            // color uses #505050, and a value Color.parseColor cannot read throws
            // IllegalArgumentException.
            text.setTextColor(Color.parseColor(TextUtils.isEmpty(color) ? "#505050" : "#" + color));
            text.setText(content);
            LayoutParams lp = new LayoutParams(-2, -1);
            lp.setComponentStyle(ComponentStyle.RIGHT_ITEM);
            text.setLayoutParams(lp);
            // Theming runs after size and color are set, so anything ThemeHolder sets on the view
            // overrides those values.
            ThemeHolder.Companion.getInstance().applyTheme(text);
            return text;
        }
    }

    public interface ViewFactory {
        View create(Context context);
    }

    static {
        // Each image entry is one shared factory. The "title" entry has no config, so unless the
        // caller passes one it makes an empty text view with the default size and color.
        viewFactories.put("search", new ImageItemFactory(R.drawable.ic_search));
        viewFactories.put("search_original", new ImageItemFactory(R.drawable.icon_search_black_svg));
        viewFactories.put("filter", new ImageItemFactory(R.drawable.ic_btn_filter));
        viewFactories.put("share", new ImageItemFactory(R.drawable.icon_share_black));
        viewFactories.put("settings", new ImageItemFactory(R.drawable.ic_set_push));
        viewFactories.put("title", new TextItemFactory((String) null));
        viewFactories.put("screenShot", new ImageItemFactory(R.drawable.icon_screen_shot));
        viewFactories.put("exportVip", new ImageItemFactory(R.drawable.icon_vip_level));
    }

    /**
     * Wraps the title_bar_tab_hot layout in a white FrameLayout styled as the TITLE component and
     * shows the given title in its tv_title_tab_hot text view.
     */
    public static View createHotTabTitleBar(Context context, String title) {
        FrameLayout nav = new FrameLayout(context);
        nav.setBackgroundColor(ResUtils.getColor(R.color.white));
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.setComponentStyle(ComponentStyle.TITLE);
        nav.setLayoutParams(lp);
        // Inflating with a null root drops the layout root's own layout_* attributes, so addView
        // gives it the FrameLayout's default params.
        View titleView = LayoutInflater.from(context).inflate(R.layout.title_bar_tab_hot, null);
        ((TextView) titleView.findViewById(R.id.tv_title_tab_hot)).setText(title);
        nav.addView(titleView);
        return nav;
    }

    public static View createItem(Context context, String name, String config) {
        return createItemWithTint(context, name, config, null);
    }

    /**
     * Returns null for an unknown name. config only affects text items and color only affects
     * image items; a color is given without '#', as "ffffff" for "#ffffff".
     */
    public static View createItemWithTint(Context context, String name, String config, String color) {
        View v = null;
        ViewFactory factory = viewFactories.get(name);
        if (factory != null) {
            if ((factory instanceof TextItemFactory) && !TextUtils.isEmpty(config)) {
                factory = new TextItemFactory(config);
            }
            // Like the text case, tinting gets a fresh factory, so the shared registered factory
            // keeps no tint.
            if ((factory instanceof ImageItemFactory) && !TextUtils.isEmpty(color)) {
                ImageItemFactory imageItem = new ImageItemFactory(((ImageItemFactory) factory).getDrawableRes());
                // VectorDrawableCompat.create returns null when the resource cannot be loaded as a
                // vector, and then the new factory shows the plain, untinted resource.
                VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), imageItem.getDrawableRes(), null);
                if (drawable != null) {
                    drawable.setTint(Color.parseColor("#" + color));
                    imageItem.setTintedDrawable(drawable);
                }
                factory = imageItem;
            }
            v = factory.create(context);
        }
        return v;
    }

    /**
     * Builds a full-width search field 28dp tall: a rounded background with press feedback,
     * holding a centered text view that shows the hint after a leading search icon.
     */
    public static View createSearchBar(Context context, CharSequence hintContent) {
        FrameLayout constraintLayout = new FrameLayout(context);
        RoundEdgeDrawable config = new RoundEdgeDrawable(RoundEdgeShape.Direction.HORIZON, 15, -11316136);
        constraintLayout.setBackground(new PressFeedbackDrawable(config));
        LayoutParams lp = new LayoutParams(-1, ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 28));
        lp.setComponentStyle(ComponentStyle.TITLE);
        constraintLayout.setLayoutParams(lp);
        TextView textView = new TextView(context);
        // The dimension comes back in pixels, so the text size below is set with COMPLEX_UNIT_PX
        // rather than sp.
        int textSize = ResUtils.getDimensionPixelSize(R.dimen.text_size_5);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setText(hintContent);
        // Only the left padding changes, to 8dp; the other three sides keep the text view's
        // current padding.
        textView.setPadding(ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 8), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        Drawable dra = ResUtils.getDrawable2(R.drawable.ic_search);
        // The icon is sized square to the pixel value that was also used as the text size in px.
        dra.setBounds(0, 0, textSize, textSize);
        textView.setCompoundDrawables(dra, null, null, null);
        textView.setCompoundDrawablePadding(ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 8));
        // Width -2 is wrap content, so the hint and icon stay centered as one block inside the
        // full-width frame.
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(-2, ResUtils.applyDimensionInt(TypedValue.COMPLEX_UNIT_DIP, 28));
        lp2.gravity = Gravity.CENTER;
        textView.setLayoutParams(lp2);
        ThemeHolder.Companion.getInstance().applyTheme(textView);
        constraintLayout.addView(textView);
        return constraintLayout;
    }

    /**
     * Does nothing unless gsStateLayout and weexView are both non-null. show true hides the state
     * layout and shows weexView; show false only hides weexView and leaves the state layout as it
     * was.
     */
    public static void updateStateVisibility(GSStateLayout gsStateLayout, View weexView, ImageView exportView, boolean show) {
        if (gsStateLayout != null && weexView != null) {
            if (show) {
                gsStateLayout.setVisibility(View.GONE);
                weexView.setVisibility(View.VISIBLE);
                return;
            }
            weexView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the navigation and content views, but only when both are non-null.
     */
    public static void hideViews(NavigationLayout navView, View contentView) {
        if (navView != null && contentView != null) {
            navView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the web container, then the background, then the state layout, skipping any that are
     * null. weexView is hidden only when gsStateLayout is also non-null, because that step goes
     * through updateStateVisibility.
     */
    public static void hideAllStates(GSStateLayout gsStateLayout, GSWebViewProvider webViewProvider, View weexView, ImageView exportView, View backgroundView, float density) {
        updateStateVisibility(gsStateLayout, weexView, exportView, false);
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
        if (gsStateLayout != null) {
            gsStateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows gsStateLayout in the given state with the web container and background hidden. Tapping
     * it reloads the web view and, through updateStateVisibility(true), swaps the state layout
     * back out for weexView.
     */
    public static void showErrorState(GSStateLayout gsStateLayout, GSWebViewProvider webViewProvider, View weexView, ImageView exportView, View backgroundView, int state) {
        if (weexView != null) {
            weexView.setVisibility(View.GONE);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(View.GONE);
        }
        if (gsStateLayout != null) {
            gsStateLayout.setVisibility(View.VISIBLE);
            gsStateLayout.setState(state);
            gsStateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webViewProvider.getWebView().reload();
                    updateStateVisibility(gsStateLayout, weexView, exportView, true);
                }
            });
            gsStateLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so the background is t_color_4
                    // while pressed and t_color_3 after release.
                    if (event.getAction() == 0) {
                        backgroundView.setBackgroundColor(ResUtils.getColor(R.color.t_color_4));
                    }
                    if (event.getAction() == 1) {
                        backgroundView.setBackgroundColor(ResUtils.getColor(R.color.t_color_3));
                    }
                    // Returning false leaves the touch unconsumed, so the click listener above
                    // still receives the tap.
                    return false;
                }
            });
        }
    }

    /**
     * Same white TITLE frame as the tab bars, holding the title_bar_home layout with no text to
     * set.
     */
    public static View createHomeTitleBar(Context context) {
        FrameLayout nav = new FrameLayout(context);
        nav.setBackgroundColor(ResUtils.getColor(R.color.white));
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.setComponentStyle(ComponentStyle.TITLE);
        nav.setLayoutParams(lp);
        nav.addView(LayoutInflater.from(context).inflate(R.layout.title_bar_home, null));
        return nav;
    }

    /**
     * Built the same way as createHotTabTitleBar, using the title_bar_tab_video layout and its
     * tv_title_tab_video text view.
     */
    public static View createVideoTabTitleBar(Context context, String artical) {
        FrameLayout nav = new FrameLayout(context);
        nav.setBackgroundColor(ResUtils.getColor(R.color.white));
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.setComponentStyle(ComponentStyle.TITLE);
        nav.setLayoutParams(lp);
        View titleView = LayoutInflater.from(context).inflate(R.layout.title_bar_tab_video, null);
        ((TextView) titleView.findViewById(R.id.tv_title_tab_video)).setText(artical);
        nav.addView(titleView);
        return nav;
    }

    /**
     * Shows the navigation and content views, but only when both are non-null.
     */
    public static void showViews(NavigationLayout navView, View contentView) {
        if (navView != null && contentView != null) {
            navView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public static String getAppInfoJson() {
        if (cachedAppInfo == null) {
            synchronized (TitleBarFactory.class) {
                String packageName = AppInfoProvider.getPackageName();
                // Strips the six-character ".debug" suffix, so "a.b.debug" is reported as "a.b".
                if (packageName.endsWith(".debug")) {
                    packageName = packageName.substring(0, packageName.length() - 6);
                    GSLog.logWarn("packageName:" + packageName);
                }
                JSONObject appInfo = new JSONObject();
                try {
                    appInfo.put("packageName", packageName);
                    appInfo.put("channel", AppInfoProvider.getChannel());
                    appInfo.put("osType", "android");
                    appInfo.put("osVersion", Build.VERSION.RELEASE);
                    appInfo.put("version", AppInfoProvider.getVersion());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cachedAppInfo = appInfo.toString();
            }
        }
        return cachedAppInfo;
    }
}
