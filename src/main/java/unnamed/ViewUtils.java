/*
 * Small view operations: a depth-first search for the first view of a class, and placement or
 * visibility changes that act on where a view is drawn without a new layout pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers called by SelfNestedScrollView (findViewOfType) and BottomTipsBehavior
 * (applyToView).
 */
public final class ViewUtils {

    /**
     * findViewOfType is an instance method, so callers reach it through this shared instance; the
     * other two helpers are static.
     */
    public static final ViewUtils INSTANCE = new ViewUtils();

    /** Depth-first: the first view of the given type, the root itself included, or null. */
    public <T extends View> T findViewOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in index order and each subtree fully before the next sibling,
            // so a deeply nested match in an earlier child wins over a direct later child.
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findViewOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Places the view's top at y pixels in its parent. */
    public static void applyToView(View view, int y) {
        // setY changes the translation, so the laid-out position stays and only the drawn top
        // moves to y.
        view.setY(y);
    }

    /**
     * A web page's views once its content is ready (HowToAddOptionalActivity): the retry and
     * loading views hidden, the page shown y pixels from its top; the view stubs stay as they are.
     */
    public static void layoutViews(View retry, View page, View loading, View screenShot, View transition, float y) {
        retry.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        page.setVisibility(View.VISIBLE);
        page.setTranslationY(y);
    }
}
