package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (not served by Maven Central): the interface that every
 * generated layout binding implements.
 */
public interface ViewBinding {
    View getRoot();
}
