/*
 * Process-wide singleton that keeps the last tip popup, so that a new show first dismisses the one
 * still on screen.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Shows a short tip in a popup under a view; one at a time. */
public class TipsManager {
    private static final TipsManager INSTANCE = new TipsManager();
    private PopupWindow popup;

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    public void show(View anchor, String tip) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        TextView text = new TextView(anchor.getContext());
        text.setText(tip);
        // The popup is focusable, so it takes focus and key events such as back while it is up;
        // wrap-content sizes it to the text.
        popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(anchor);
    }
}
