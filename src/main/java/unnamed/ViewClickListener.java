/*
 * Declares separate primary and secondary click callbacks on top of ViewListener.
 */
package unnamed;

import android.view.View;

public interface ViewClickListener extends ViewListener {
    public void onPrimaryClick(View v);

    public void onSecondaryClick(View v);
}
