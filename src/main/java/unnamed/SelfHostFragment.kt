package unnamed

import android.view.View

/**
 * A watchlist page that hosts SelfInfoFragment tables under a shared header: it hands the table its
 * sort, tips, scroll and filter hooks and hears back about sort changes.
 */
interface SelfHostFragment {
    fun setSortCallback(callback: (String) -> Unit)
    fun setTipsCallback(callback: () -> Unit)
    fun setScrollCallback(callback: (Int) -> Unit)
    fun setScrollYCallback(callback: (View, Int) -> Unit)
    fun notifySortChanged(rule: String)
}
