/*
 * Keeps a click listener for subclasses to attach to their row; it stays null until set.
 */
package unnamed;

import android.view.View;

/** A settings row that may be clicked. */
public abstract class BaseSettingItem implements SettingItem {
    protected View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
