package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fenmero.baselibrary.common.manager.apm.ApmManager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Theme持有者
 * <p>
 * 通过 [instance] 获取实例
 */
public final class ThemeHolder {

    public static final Companion Companion = new Companion(null);
    public static final ThemeHolder instance = new ThemeHolder();
    public static final Reporter reporter = new Reporter();

    /**
     * All three typefaces stay null until loadFonts runs.
     */
    public Typeface condensedRegular;

    public Typeface condensedBold;

    public Typeface robotoRegular;

    public ThemeHolder() {
    }

    public static final ThemeHolder getInstance() {
        return ThemeHolder.instance;
    }

    public static final Reporter getReporter() {
        return reporter;
    }

    /**
     * Loads the three fonts from the app's assets. This must run before any other method here
     * applies a font.
     */
    public final void loadFonts(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AssetManager assets = context.getAssets();
        condensedRegular = Typeface.createFromAsset(assets, "fonts/HarmonyOS_Sans_Condensed_Regular.ttf");

        condensedBold = Typeface.createFromAsset(assets, "fonts/HarmonyOS_Sans_Condensed_Bold.ttf");

        robotoRegular = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
    }

    public final void applyTypeface(Paint paint) {
        // A null paint is skipped. Before loadFonts, a null typeface is set.
        if (paint != null) {
            paint.setTypeface(condensedRegular);
        }
    }

    public final void applyDefaultFont(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        applyFont(textView, true);
    }

    /** The app font for a text view created in code; fonts not loaded (no font assets) leave it as it is. */
    public final void applyTheme(TextView textView) {
        if (condensedRegular != null) {
            applyDefaultFont(textView);
        }
    }

    public final void applyFont(TextView textView, boolean condensed) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // The empty key is only null-checked by applyFontForStyle. It plays no part in choosing
        // the font.
        applyFontForStyle("", textView, condensed);
    }

    public final void applyTabFont(TabLayout.TabView tabView) {
        Intrinsics.checkNotNullParameter(tabView, "tabView");
        try {
            // Reads TabView's private field textView by reflection, so this depends on that field
            // name in the library build. Any failure is recorded through ApmManager, and the tab
            // keeps its font. A value that is not a TextView is ignored.
            Field declaredField = TabLayout.TabView.class.getDeclaredField("textView");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(tabView);
            if (obj instanceof TextView) {
                applyDefaultFont((TextView) obj);
            }
        } catch (Exception e) {
            ApmManager.INSTANCE.recordEvent(e.getMessage(), "setTypeFace");
        }
    }

    public final void applyFontForStyle(String key, TextView textView, boolean condensed) {
        Typeface typefaceCreate;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(textView, "textView");
        if (condensed) {
            Typeface currentTypeface = textView.getTypeface();
            // A null typeface counts as -1 and gets the regular font, and so does bold-italic (3).
            // With condensed false, robotoRegular is used and no check is made.
            if ((currentTypeface != null ? currentTypeface.getStyle() : -1) == Typeface.BOLD) {
                typefaceCreate = condensedBold;
                Intrinsics.checkNotNull(typefaceCreate);
            } else {
                typefaceCreate = condensedRegular;
                Intrinsics.checkNotNull(typefaceCreate);
            }
        } else {
            typefaceCreate = robotoRegular;
        }
        textView.setTypeface(typefaceCreate);
    }

    public static final class Companion {
        public Companion() {
        }

        public final Reporter getReporter() {
            return ThemeHolder.getReporter();
        }

        public final ThemeHolder getInstance() {
            return ThemeHolder.getInstance();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /** The app font on a paint that draws text (TitlePagerIndicator); fonts not loaded leave it as it is. */
    public final void applyTo(Paint paint) {
        if (condensedRegular != null) {
            paint.setTypeface(condensedRegular);
        }
    }
}
