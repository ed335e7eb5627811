/*
 * Wraps a PopupWindow made by FloatPopupBuilder. The builder collects the view, size,
 * outside-touch and focus settings, and create or its alias build makes the window. showAtLocation
 * returns the same FloatPopup so calls can be chained. setFocusable, setContentView and build
 * write the same fields and reach the same create.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow over a content view, made through FloatPopupBuilder.
 */
public class FloatPopup {
    public final PopupWindow popupWindow;

    FloatPopup(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public FloatPopup showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class FloatPopupBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean outsideTouchable;
        /**
         * Focusable by default, so the popup takes key events such as back unless
         * setFocusable(false) is called before create.
         */
        private boolean focusable = true;

        public FloatPopupBuilder(Context context) {
            this.context = context;
        }

        public FloatPopupBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public FloatPopupBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public FloatPopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public FloatPopup create() {
            // The window is built from the fields as they stand now, so builder calls made after
            // create do not change it. Width and height stay 0 unless setSize is called.
            PopupWindow window = new PopupWindow(view, width, height, focusable);
            window.setOutsideTouchable(outsideTouchable);
            window.setBackgroundDrawable(new ColorDrawable(0));
            return new FloatPopup(window);
        }

        // The names the home tab calls.
        public FloatPopupBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public FloatPopupBuilder setContentView(View view) {
            return setView(view);
        }

        public FloatPopup build() {
            return create();
        }
    }
}
