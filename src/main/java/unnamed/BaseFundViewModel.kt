package unnamed

import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.base.BaseViewModel

/**
 * Base of the watchlist view models: lays out a fund table's columns (widthArray, totalWidth in
 * px) from its titles before the table shows it.
 */
open class BaseFundViewModel : BaseViewModel() {

    /** Column widths of a watchlist table of the given type (1 public, 2-4 private). */
    fun setFundItem(type: Int, bean: SelfChooseBean?) = layoutColumns(bean, 100F)

    /** The same for a hot-fund table (type 7 public, 8 private), whose columns are columnWidth dp. */
    fun postHotFundBean(type: Int, bean: SelfChooseBean?, columnWidth: Float) = layoutColumns(bean, columnWidth)

    private fun layoutColumns(bean: SelfChooseBean?, columnWidth: Float) {
        val titles = bean?.title ?: return
        val widths = IntArray(titles.size) { DensityUtils.dp(if (titles[it].width > 0) titles[it].width.toFloat() else columnWidth) }
        bean.widthArray = widths
        bean.totalWidth = widths.sum()
    }
}
