/*
 * Computes a fund table's layout before it is shown. Both public entry points go through
 * layoutColumns, which first fills in unset row heights. Then, if the bean has titles, it derives
 * one pixel width per column and their sum.
 */
package unnamed

import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.base.BaseViewModel

/**
 * Base of the watchlist view models: lays out a fund table before the table shows it: its columns
 * (widthArray, totalWidth in px) from its titles, and each row's height as the table's cells have it
 * (57dp for the public and private lists, 41dp for the others).
 */
open class BaseFundViewModel : BaseViewModel() {

    /** Column widths of a watchlist table of the given type (1 public, 2-4 private). */
    fun setFundItem(type: Int, bean: SelfChooseBean?) = layoutColumns(type, bean, 100F)

    /** The same for a hot-fund table (type 7 public, 8 private), whose columns are columnWidth dp. */
    fun postHotFundBean(type: Int, bean: SelfChooseBean?, columnWidth: Float) = layoutColumns(type, bean, columnWidth)

    private fun layoutColumns(type: Int, bean: SelfChooseBean?, columnWidth: Float) {
        val rowHeight = DensityUtils.dp(if (type == 1 || type == 2) 57F else 41F)
        // Only rows still at height 0 get the default, so a height set earlier is kept. This step
        // runs even when the titles are missing.
        bean?.data?.forEach { if (it.height == 0) it.height = rowHeight }
        val titles = bean?.title ?: return
        // A title's own width wins when it is positive, otherwise columnWidth is used: title
        // widths 0 and 80 with the default 100 give dp(100) and dp(80).
        val widths = IntArray(titles.size) { DensityUtils.dp(if (titles[it].width > 0) titles[it].width.toFloat() else columnWidth) }
        bean.widthArray = widths
        bean.totalWidth = widths.sum()
    }
}
