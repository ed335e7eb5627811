/*
 * Holds the callback through which a hosting screen configures a page's NavigationLayout title
 * bar.
 */
package unnamed;

import com.fenmero.lib_core.ui.navigation.NavigationLayout;

/**
 * How a hosting screen sets up a page's title bar (MainActivity's tabs).
 */
public class NavigationConfig {
    public interface Callback {
        void onSetup(NavigationLayout view);
    }
}
