/*
 * Holds rows in its own data list, which setData refills with the given elements rather than
 * keeping the caller's list. onCreateViewHolder records a context from the first parent it sees,
 * then hands creation to the subclass's onCreateItemViewHolder.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over a list of T whose rows are view bindings; the context comes from the
 * first parent a row is created in.
 */
abstract class BaseListAdapter2<T, VH : BaseListAdapter2.BaseViewHolder> : RecyclerView.Adapter<VH>() {
    val data: MutableList<T> = mutableListOf()
    var mCtx: Context? = null

    fun initContext(context: Context) {
        mCtx = context
    }

    open fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Only the first created row sets mCtx. A context given earlier through initContext is
        // kept.
        mCtx ?: initContext(parent.context)
        return onCreateItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int = data.size

    open class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
