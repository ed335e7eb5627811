/*
 * Binds rows of SelfChooseBean.Data, each with a name, an optional strategy label, a top toggle
 * and a selection checkbox. Checked states are read from the public code lists and selectAllMode
 * at bind time. Clicks report the row's adapter position to CheckListener or SelectionListener,
 * then flip the view locally. The code lists are not changed here, so the caller must update them
 * or rebound rows revert.
 */
package com.fenmero.rice.ui.adapter.self

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenmero.baselibrary.view.CheckedImageView
import com.fenmero.rice.model.self.SelfChooseBean
import com.solnotor.gslicai.databinding.ItemSelfManagerBinding
import unnamed.BaseListAdapter2
import unnamed.ClickUtils

/**
 * 自己选择的产品适配器
 */
class SelfManagerAdapter : BaseListAdapter2<SelfChooseBean.Data, BaseListAdapter2.BaseViewHolder>() {

    /**
     * 已选的产品
     */
    var selectedProductCodes: List<String>? = null

    /**
     * 已勾选的产品
     */
    var excludedProductCodes: List<String>? = null

    private var checkListener: CheckListener? = null

    private var selectionListener: SelectionListener? = null

    /**
     * 是否选中全部选项
     */
    var selectAllMode = false

    /**
     * 类型显示方式：
     * 1、2: 显示投资策略
     * 其他: 不显示
     */
    var displayType = 1

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseListAdapter2.BaseViewHolder {
        return BaseListAdapter2.BaseViewHolder(ItemSelfManagerBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: BaseListAdapter2.BaseViewHolder, position: Int) {
        // A position past the end of data returns early and leaves the holder's earlier content.
        val item = data.getOrNull(position) ?: return
        val wd: ItemSelfManagerBinding = holder.binding as ItemSelfManagerBinding
        wd.tvName.text = item.productAbbrName
        // Types 1 and 2 show the strategy label, hidden when it is null or empty. Any other type
        // hides it.
        if (displayType == 1 || displayType == 2) {
            val investmentStrategy1 = item.investment_strategy_1
            wd.tvType.text = investmentStrategy1
            ClickUtils.setVisible(wd.tvType, investmentStrategy1 != null && investmentStrategy1.isNotEmpty())
        } else {
            ClickUtils.hide(wd.tvType)
        }
        // A null list leaves the icon unchecked.
        wd.ivTop.isChecked = selectedProductCodes?.contains(item.productCode) ?: false
        // With selectAllMode true, every row is checked whatever excludedProductCodes holds.
        wd.cbSelect.isChecked = selectAllMode || excludedProductCodes?.contains(item.productCode) == true
        // With no listener the click is ignored and the icon does not toggle. The listener sees
        // the state before the toggle, so a checked icon calls onDeselect.
        ClickUtils.setClick(wd.ivTop) { view: View? ->
            if (checkListener == null) {
                return@setClick
            }
            // The position is read at click time rather than captured from the bind position, so
            // it follows later moves.
            val clickPos: Int = holder.absoluteAdapterPosition
            if (view is CheckedImageView) {
                if ((view as CheckedImageView).isChecked()) {
                    checkListener!!.onDeselect(clickPos)
                } else {
                    checkListener!!.onSelect(clickPos)
                }
                val checkedImageView: CheckedImageView = view
                checkedImageView.toggle()
            }
        }
        // A tap anywhere on the row drives the checkbox. It calls remove if checked and add if
        // not, then toggles.
        ClickUtils.setClick(wd.root) { view: View? ->
            if (selectionListener == null) {
                return@setClick
            }
            val pos: Int = holder.absoluteAdapterPosition
            if (wd.cbSelect.isChecked) {
                selectionListener!!.remove(pos)
            } else {
                selectionListener!!.add(pos)
            }

            wd.cbSelect.toggle()
        }
    }

    fun setOnSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    fun setOnCheckListener(listener: CheckListener) {
        checkListener = listener
    }

    interface CheckListener {
        fun onSelect(position: Int)
        fun onDeselect(position: Int)
    }

    interface SelectionListener {
        fun add(position: Int)
        fun remove(position: Int)
    }
}
