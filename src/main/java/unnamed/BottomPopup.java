/*
 * Wraps a PopupWindow built once from a Builder and dims the host activity's window by lowering
 * its alpha while the popup shows. showAtLocation applies the dim after showing. Both dismiss and
 * the window's own dismiss listener restore alpha 1, so closing by an outside touch or the back
 * key also undoes the dim. The activity is held for the popup's whole life so its window can be
 * reached.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window over the screen, built with its content view and size; it can darken the screen
 * behind it while it shows.
 */
public class BottomPopup {
    private final PopupWindow popupWindow;
    private final Activity activity;
    private final float bgDarkAlpha;

    private BottomPopup(Builder builder) {
        activity = builder.activity;
        // With dimming off the alpha is forced to 1. With it on, the builder's alpha is used, and
        // that also defaults to 1, so setBgDarkAlpha(0.5f) is needed to see any dim; it gives a
        // window at half opacity.
        bgDarkAlpha = builder.backgroundDark ? builder.bgDarkAlpha : 1f;
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Returns this so a caller can create and show in one chain.
     */
    public BottomPopup showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(bgDarkAlpha);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss() {
        popupWindow.dismiss();
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private View view;
        /**
         * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a popup with no size set wraps its view.
         */
        private int width = -2;
        private int height = -2;
        private boolean outsideTouchable;
        private boolean focusable = true;
        private boolean backgroundDark = true;
        private float bgDarkAlpha = 1f;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public Builder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public BottomPopup create() {
            return new BottomPopup(this);
        }
    }
}
