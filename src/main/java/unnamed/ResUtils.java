/*
 * Static helpers that resolve strings, drawables, colours and sizes through RiceApp's application
 * context, so callers need no Context; most methods only delegate to one another or to a single
 * framework call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenmero.rice.android.RiceApp;

public class ResUtils {
    public static Context getContext() {
        return RiceApp.getAppContext();
    }

    public static String getString2(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId) {
        return getString2(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable2(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public static Drawable getDrawable2(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * The first argument goes to TypedValue as the unit and the second as the value, e.g.
     * COMPLEX_UNIT_DIP with 16 on a density of 2 gives 32.0 pixels.
     */
    public static float applyDimension(int resId, int dimenResId) {
        return TypedValue.applyDimension(resId, dimenResId, getContext().getResources().getDisplayMetrics());
    }

    public static int applyDimensionInt(int resId, int dimenResId) {
        // The cast truncates rather than rounds: 15 dp at density 1.5 gives 22.5, returned as 22.
        return (int) applyDimension(resId, dimenResId);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getContext(), colorResId);
    }

    public static int getDimensionPixelSize(int dimenResId) {
        return getContext().getResources().getDimensionPixelSize(dimenResId);
    }

    public static void setCompoundDrawable(TextView textView, int drawableResId, int gravity) {
        // A zero or negative id clears all four compound drawables and loads nothing.
        if (drawableResId <= 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable drawable = RiceApp.getAppContext().getResources().getDrawable(drawableResId);
        // setCompoundDrawables needs bounds already set, so they are set to the drawable's minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Only TOP, BOTTOM, START and END place the drawable, START in the left slot and END in
        // the right; any other gravity leaves the text view's drawables as they were.
        switch (gravity) {
            case Gravity.TOP:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case Gravity.BOTTOM:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            case Gravity.START:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case Gravity.END:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
        }

    }

}
