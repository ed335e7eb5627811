/*
 * The callbacks are typed by payload: sort and scroll results carry a String and an Int, and
 * filter carries a View with an Int. refreshSort pushes a sort string into the page.
 */
package unnamed

import android.view.View

/**
 * A watchlist page that hosts SelfInfoFragment tables under a shared header: it hands the table
 * its sort, tips, filter and scroll hooks, and hears back when the table's sort changes.
 */
interface SelfHostFragment {
    fun setSortCallback(sortCall: ResultCallback<String>)
    fun setTipsCallback(tipsCall: Callback)
    fun setFilterCallback(filterCall: ItemCallback<View, Int>)
    fun setScrollCallback(scrollCallBack: ResultCallback<Int>)
    fun refreshSort(s: String)
}
