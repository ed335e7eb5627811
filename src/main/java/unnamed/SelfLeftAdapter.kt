/*
 * Fills each fixed-column row with the item's name and code, and sets the row's height when the
 * item has one. Each bind also installs two listeners: a touch listener that records the raw
 * screen point of the latest press, and a long-click listener that passes that point and the row's
 * position to longClickListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.fenmero.rice.model.self.SelfChooseBean

/**
 * The fixed left column of a watchlist table: each fund's short name and code, as tall as its
 * row's cells. A long press reports the row and the touch point.
 */
class SelfLeftAdapter : BaseListAdapter2<SelfChooseBean.Data, BaseListAdapter2.BaseViewHolder>() {
    var longClickListener: LongClickListener? = null
    var pageType = 1

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(ItemSelfLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data?.get(position) ?: return
        val binding = holder.binding as ItemSelfLeftBinding
        binding.tvName.text = item.productAbbrName
        binding.tvCode.text = item.productCode
        // The row is as tall as the row's cells on the right.
        if (item.height > 0) {
            binding.root.layoutParams = binding.root.layoutParams.apply { height = item.height }
        }
        // A new array for each bind, shared only by the two listeners below.
        val touch = FloatArray(2)
        holder.itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touch[0] = event.rawX
                touch[1] = event.rawY
            }
            // Returning false lets the event go on, so the long press is still detected.
            false
        }
        holder.itemView.setOnLongClickListener {
            longClickListener?.onLongClick(holder.absoluteAdapterPosition, touch[0], touch[1])
            true
        }
    }
}
