/*
 * Binds watchlist entries to rows showing code, name, a one-based index and the watchlist
 * checkbox, sizing each row to the item's height. Tapping the add area passes the item and its
 * current absolute position to selectCallback. Tapping the row routes to detailPrefix and logs an
 * event whose label depends on the page type stored by setSelectedPosition.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenmero.rice.model.self.SelfChooseBean

class SelfChooseAdapter2(private val context: Context) :
    BaseListAdapter2<SelfChooseBean.Data, BaseListAdapter2.BaseViewHolder>() {

    private var selectCallback: ItemCallback<SelfChooseBean.Data, Int>? = null

    /**
     * Stays -1 until setSelectedPosition is called, which gives the smDetail_watchlist label; 1, 7
     * and 8 pick the gmDetail_watchlist, gmDetail_remen and smDetail_remen labels.
     */
    private var pageType = -1

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter2.BaseViewHolder {
        val td = SelfChooseItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BaseListAdapter2.BaseViewHolder(td)
    }

    override fun onBindViewHolder(holder: BaseListAdapter2.BaseViewHolder, position: Int) {
        val data = data ?: return
        // A null entry returns early, leaving the recycled row as it was last bound.
        val item = data[position] ?: return
        val binding = holder.binding as SelfChooseItemBinding
        val infoAdapter: ViewGroup.LayoutParams = binding.root.layoutParams as ViewGroup.LayoutParams
        // The item's height is written into the row's layout params, which are then reassigned to
        // the root.
        infoAdapter.height = item.height
        binding.root.layoutParams = infoAdapter

        binding.edtSelfChooseCode.setText(item.productCode)
        binding.edtSelfChooseName.setText(item.productAbbrName)
        binding.edtSelfChooseNum.setText((position + 1).toString())
        binding.ckbSelfChooseAdd.setChecked(item.optional)
        // Taps before setSelectCallback is called do nothing, because of the safe call.
        binding.layoutSelfChooseAdd.setOnClickListener { selectCallback?.callback(item, holder.absoluteAdapterPosition) }

        binding.root.setOnClickListener {
            Router.navigate(item.detailPrefix)
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParam("watchlist_Click", "element_watchlist",
                    when (pageType) {
                        1 -> "gmDetail_watchlist"
                        7 -> "gmDetail_remen"
                        8 -> "smDetail_remen"
                        else -> "smDetail_watchlist"
                    }))
        }

    }

    fun setSelectCallback(selectCallback: ItemCallback<SelfChooseBean.Data, Int>) {
        this.selectCallback = selectCallback
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.pageType = selectedPosition
    }

}
