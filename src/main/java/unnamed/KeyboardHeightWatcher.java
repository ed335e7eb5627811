/*
 * Detects the soft keyboard opening and closing from changes in an activity window's visible
 * height. register attaches a global layout listener to the decor view. On each layout pass it
 * measures the visible frame and compares it with the last stored height, reporting a shrink as
 * shown with its size and a growth as hidden.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.fenmero.baselibrary.utils.GSLog;

public final class KeyboardHeightWatcher {
    public View decorView;
    public int lastHeight;

    public KeyboardHeightWatcher() {
    }

    public final void register(Activity activity, final KeyboardCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ViewTreeObserver viewTreeObserver = null;
        // A null activity or window leaves decorView null, and no listener is registered.
        Window window = activity != null ? activity.getWindow() : null;
        this.decorView = window != null ? window.getDecorView() : null;
        View view = this.decorView;
        if (view != null && (viewTreeObserver = view.getViewTreeObserver()) != null) {
            viewTreeObserver.addOnGlobalLayoutListener(() -> KeyboardHeightWatcher.notifyHeightChange(this, callback));
        }
    }

    public static final void notifyHeightChange(final KeyboardHeightWatcher watcher, final KeyboardCallback callback) {
        Intrinsics.checkNotNullParameter(watcher, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Rect rect = new Rect();
        View view = watcher.decorView;
        if (view != null) {
            view.getWindowVisibleDisplayFrame(rect);
        }
        // With no decor view the rect stays empty and the height is 0.
        int height = rect.height();
        GSLog.logDebugTagged("KeyBoardUtils", "height = " + height);
        int previousHeight = watcher.lastHeight;
        // The first measurement only records a baseline and reports nothing.
        if (previousHeight == 0) {
            watcher.lastHeight = height;
        } else if (!(previousHeight == height)) {
            // A change of more than 200px in visible height counts as the keyboard showing or hiding.
            int shrink = previousHeight - height;
            // e.g. 1800 to 1100 is a shrink of 700, reported as shown; changes of 200 or less keep
            // the old baseline.
            if (shrink > 200) {
                callback.onKeyboardShown(shrink);
                watcher.lastHeight = height;
            } else if (height - previousHeight > 200) {
                callback.onKeyboardHidden();
                watcher.lastHeight = height;
            }
        }
    }
}
