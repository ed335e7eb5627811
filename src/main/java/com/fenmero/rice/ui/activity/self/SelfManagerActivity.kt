/*
 * Lets the user reorder, pin and mark for deletion the entries of a product list split over four
 * tabs, numbered 1 to 4, and then hands the result to the view model. Data arrives through the
 * view model's flows into initData, which keeps one bean per tab in dataMap plus per-tab code
 * lists for pinned items, marked items and the original order. A list is shown only after every
 * expected bean has arrived. The shown tab's list, curDataList, is the same list object that is
 * stored back into dataMap, so drags and pins change what submitSort sends. Pinned items sit at
 * the head of that list, and topCount counts them. Leaving with unsaved changes asks for
 * confirmation first.
 */
package com.fenmero.rice.ui.activity.self

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.baselibrary.view.CheckedImageView
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.adapter.self.SelfManagerAdapter
import com.fenmero.rice.ui.base.MVVMBaseActivity
import com.fenmero.rice.viewmodel.self.SelfSortViewModel
import com.solnotor.gslicai.R
import java.util.Collections
import kotlinx.coroutines.launch
import unnamed.ActivitySelfManagerBinding
import unnamed.LoadingDialog
import unnamed.DividerDecoration
import unnamed.TipsBottomBinding
import unnamed.ToastUtils
import unnamed.setOnClick
import unnamed.setVisible

class SelfManagerActivity : MVVMBaseActivity<ActivitySelfManagerBinding, SelfSortViewModel>() {
    private val adapter: SelfManagerAdapter by lazy { SelfManagerAdapter() }
    /**
     * Number of pinned items at the head of curDataList. Dragging, pinning and unpinning treat
     * positions below this value as pinned.
     */
    private var topCount: Int = 0
    private var dialog: LoadingDialog? = null
    /**
     * Number of per-tab beans expected: 1 for the public flow plus one for each entry of the
     * private flow. initData waits until dataMap holds this many beans before it shows a list.
     */
    private var totalCount: Int = 0
    private var popupWindow: PopupWindow? = null
    /**
     * The shown tab's list. After initData or selectTab it is also the data of dataMap[tabIndex],
     * so reordering it changes the data that is uploaded.
     */
    private var curDataList: MutableList<SelfChooseBean.Data>? = null
    /**
     * The shown tab, from 1 to 4, matching the keys of every per-tab map below.
     */
    private var tabIndex: Int = 1
    private val dataMap: MutableMap<Int, SelfChooseBean> by lazy { mutableMapOf() }
    /**
     * Pinned product codes for each tab, handed to the adapter as selectedProductCodes.
     */
    private val topMap: MutableMap<Int, MutableList<String>> by lazy { mutableMapOf() }
    /**
     * Product codes marked for deletion on each tab, handed to the adapter as
     * excludedProductCodes.
     */
    private val deleteMap: MutableMap<Int, MutableList<String>> by lazy { mutableMapOf() }
    /**
     * Each tab's codes in the order first received, used by exitSort to detect reordering.
     */
    private val initDataSortMap: MutableMap<Int, MutableList<String>> by lazy { mutableMapOf() }
    /**
     * Select-all state for each tab, restored when switching tabs.
     */
    private val allCheckedMap : MutableMap<Int, Boolean> by lazy { mutableMapOf(1 to false, 2 to false,3 to false,4 to false) }

    /**
     * Drag-only helper: a long press starts a drag, and no swipe directions are allowed. Grids may
     * drag in four directions, lists only vertically, and other layouts not at all.
     */
    private val itemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags = when (recyclerView.layoutManager) {
                    is GridLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    is LinearLayoutManager -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    else -> 0
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = source.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition

                val productCode = curDataList?.get(fromPosition)?.productCode
                val selectedList = topMap[tabIndex]

                // Crossing the topCount boundary changes the pin state. With topCount 2, dragging
                // an unpinned item to position 1 pins it and makes topCount 3. Dragging a pinned
                // item to position 2 or later unpins it and makes topCount 1. The callback fires
                // for each step of a drag, so this check runs each time.
                if (toPosition < topCount && !TextUtils.isEmpty(productCode) && selectedList != null && !selectedList.contains(
                        productCode
                    )
                ) {
                    selectedList.add(productCode!!)
                    topCount++
                } else if (toPosition >= topCount && selectedList?.contains(productCode) == true) {
                    selectedList.remove(productCode)
                    topCount--
                }
                // Shifts the item one slot at a time so every item between the two positions moves
                // by one, matching notifyItemMoved. For example, a move from 1 to 3 swaps (1,2)
                // and then (2,3).
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(curDataList!!, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(curDataList!!, i, i - 1)
                    }
                }

                adapter.notifyItemMoved(fromPosition, toPosition)

                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)

                // Highlights the row while it is being dragged; clearView undoes this when the
                // drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_self_sort)
                    viewHolder.itemView.findViewById<CheckedImageView>(R.id.iv_edit).isChecked =
                        true
                }
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // 拖拽结束的时候调用
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Restores the row's height, background and edit mark after the drag.
                viewHolder.itemView.apply {
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    setBackgroundColor(Color.TRANSPARENT)
                    findViewById<CheckedImageView>(R.id.iv_edit).isChecked = false
                }
                // Pin state may have changed in onMove, so the adapter gets this tab's current
                // pinned list and redraws every row.
                adapter.selectedProductCodes = topMap[tabIndex]
                adapter.notifyDataSetChanged()
            }
        })

    private fun initFlow2() {
        // Both error sources cancel the loading dialog and show the message.
        val errorLambda: (String) -> Unit = { errorMsg ->
            dialog?.cancel()
            ToastUtils.showShort(errorMsg)
        }
        with(mVM) {
            toast.observe(this@SelfManagerActivity, errorLambda)
            error.observe(this@SelfManagerActivity, errorLambda)
        }

        // Each collector runs under whenResumed, so its work is suspended while the activity is
        // not resumed.
        lifecycleScope.launch {
            whenResumed {
                mVM.mPublicFlow.collect {
                    // The public flow stands for a single bean, the one for tab 1.
                    totalCount += 1
                    initData(1, it)
                }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                // Adds one expected bean per entry, then routes entries by key: simu to tab 2,
                // quasi_fixed to tab 3 and pe to tab 4.
                mVM.mPrivateFlow.collect { allSelfChooseBean ->
                    totalCount += allSelfChooseBean.data.size
                    allSelfChooseBean.data.forEach { (k, v) ->
                        when (k) {
                            "simu" -> initData(2, v)
                            "quasi_fixed" -> initData(3, v)
                            "pe" -> initData(4, v)
                        }
                    }

                }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                mVM.mDeleteSelfFlow.collect {
                    // Delete result: hide the loading dialog, show the message, clear every tab's
                    // marks and close the screen.
                    if (dialog?.isShowing == true) {
                        dialog?.cancel()
                    }
                    adapter.notifyDataSetChanged()
                    ToastUtils.showShort(it)
                    deleteMap.forEach { (t, u) ->
                        u.clear()
                    }
                    finish()
                }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                // Upload result: the same steps for pins, clearing every tab's pinned list before
                // closing.
                mVM.mTopSelfFlow.collect { bean ->
                    if (dialog?.isShowing == true) {
                        dialog?.cancel()
                    }

                    ToastUtils.showShort(bean)
                    topMap.forEach { (t, u) ->
                        u.clear()
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Stores one tab's bean and derives its code lists, then shows a list once all expected beans
     * are in. For example, the public flow plus a private map with three entries gives totalCount
     * 4, so nothing is shown until the fourth call.
     */
    private fun initData(type: Int, data: SelfChooseBean) {
        lifecycleScope.launch {

            // Keeps a copy of the bean for each tab; a later call for the same type replaces it.
            dataMap[type] = data.copy()

            val topList: MutableList<String> = mutableListOf()
            val sourceList: MutableList<String> = mutableListOf()
            // Items with an empty code are left out of both lists. The indexes here therefore
            // match only items with a non-empty code, which is how exitSort filters them too.
            data.data?.forEach { d ->
                if (!TextUtils.isEmpty(d.productCode)) {
                    sourceList.add(d.productCode!!)
                }
                if (d.isTop && !TextUtils.isEmpty(d.productCode)) {
                    topList.add(d.productCode!!)
                }
            }
            updateTabVisibility(type, data.total)
            topMap[type] = topList
            // Loading a tab resets its deletion marks.
            deleteMap[type] = mutableListOf()
            initDataSortMap[type] = sourceList
            if (dataMap.size == totalCount) {
                // Copies the shown tab's items and puts the copy back into the bean, so
                // curDataList and dataMap share one list.
                curDataList = dataMap[tabIndex]?.data?.toMutableList()
                if ((curDataList?.size ?: 0) > 0) {
                    dataMap[tabIndex]?.data = curDataList
                    adapter.displayType = tabIndex
                    adapter.setData(curDataList)
                    // topCount starts as the number of items flagged isTop. The drag and pin logic
                    // treats the first topCount positions as pinned.
                    topCount = topMap[tabIndex]?.size ?: 0
                    adapter.selectedProductCodes = topMap[tabIndex]
                    adapter.excludedProductCodes = deleteMap[tabIndex]
                    adapter.notifyDataSetChanged()
                    GSLog.logDebugTagged(className, "mCurDataList.size  = ${curDataList?.size}")
                } else {
                    // The shown tab is empty, so switch to a non-empty tab. mutableMapOf keeps
                    // insertion order, and each call switches again, so the last non-empty tab in
                    // arrival order ends up shown.
                    dataMap.forEach { (k, t) ->
                        if ((t.data?.size ?: 0) > 0) {
                            selectTab(k)
                            GSLog.logDebugTagged(
                                className,
                                "mCurDataList.size  = ${t.data?.size}"
                            )
                        }
                    }
                }
            }

        }
    }


    private fun initView() {
        // The start tab comes from the tab_index extra. A missing extra gives 1, and -1 is also
        // mapped to 1.
        tabIndex = intent.getIntExtra("tab_index", 1)
        if (tabIndex == -1) {
            tabIndex = 1
        }
        // Pin toggles on a row move that item into or out of the pinned head.
        adapter.setOnCheckListener(object : SelfManagerAdapter.CheckListener {
            override fun onSelect(position: Int) {
                pinItem(position)
            }

            override fun onDeselect(position: Int) {
                unpinItem(position)
            }

        })
        // Row selection toggles the item's mark for deletion.
        adapter.setOnSelectionListener(object : SelfManagerAdapter.SelectionListener {
            override fun add(position: Int) {
                addItem(position)
            }

            override fun remove(position: Int) {
                removeItem(position)
            }

        })
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(this@SelfManagerActivity)
            recyclerView.addItemDecoration(
                DividerDecoration(
                    this@SelfManagerActivity,
                    0.5f,
                    12f,
                    R.color.gray_E7
                )
            )
            recyclerView.adapter = adapter
            // Enables drag reordering on this list.
            itemTouchHelper.attachToRecyclerView(recyclerView)
            ctvPublic.isChecked = tabIndex == 1
            ctvSun.isChecked = tabIndex == 2
            ctvClass.isChecked = tabIndex == 3
            ctvPe.isChecked = tabIndex == 4

            ctvPublic.setOnClick {
                selectTab(1)
            }
            ctvSun.setOnClick {
                selectTab(2)
            }
            ctvClass.setOnClick {
                selectTab(3)
            }
            ctvPe.setOnClick {
                selectTab(4)
            }
            // Turning select-all on marks every non-empty code of the shown tab for deletion;
            // turning it off clears that tab's marks. The state is remembered per tab.
            ctvAllChecked.setOnClick {
                ctvAllChecked.toggle()
                val isChecked = ctvAllChecked.isChecked
                adapter.selectAllMode = isChecked
                lifecycleScope.launch {
                    allCheckedMap[tabIndex] = isChecked
                    val deleteCodeList = deleteMap[tabIndex]
                    if (isChecked) {
                        dataMap[tabIndex]?.data?.forEach { data ->
                            if (data.productCode.isNullOrEmpty().not()) {
                                // Codes that are already marked are skipped, so the list holds no
                                // duplicates.
                                if (deleteCodeList?.contains(data.productCode) == false) {
                                    deleteCodeList.add(data.productCode!!)
                                }
                            }
                        }
                    } else {
                        deleteCodeList?.clear()
                    }
                    adapter.excludedProductCodes = deleteCodeList
                }
                tvDelete.isEnabled = isChecked
                adapter.notifyDataSetChanged()
            }
            tvCancel.setOnClick { exitSort() }

            tvFinish.setOnClick {
                submitSort()
            }
            tvDelete.setOnClick {
                // The count covers marks on every tab, not only the shown one. Confirming deletes
                // through saveSort.
                var deleteCount = 0
                deleteMap.forEach { (type, deleteCodeMap) ->
                    deleteCount += deleteCodeMap.size
                }
                popupDeleteTips(
                    "确定删除自选中的这 $deleteCount 只基金吗？",
                    rightExecute = {
                        saveSort()
                    })
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initView()
        initFlow2()
    }

    override fun createViewModel(): SelfSortViewModel {
        return ViewModelProvider(this).get(SelfSortViewModel::class.java)
    }

    override fun shouldUseStatusBar(): Boolean {
        return true
    }

    override fun createBinding(): ActivitySelfManagerBinding {
        return ActivitySelfManagerBinding.inflate(layoutInflater)
    }

    /**
     * 弹出提示框
     *
     * @param title        标题
     * @param leftText     左边文字
     * @param rightText    右边文字
     * @param leftExecute  左边操作
     * @param rightExecute 右边操作
     */
    private fun popupDeleteTips(
        title: String,
        leftText: String = "取消",
        rightText: String = "确定",
        leftExecute: () -> Unit = {},
        rightExecute: () -> Unit = {},
    ) {
        // Only one popup is shown at a time; a call while one is showing is ignored.
        if (popupWindow?.isShowing == true) return
        popupWindow = PopupWindow(this@SelfManagerActivity)
        val ad = TipsBottomBinding.inflate(layoutInflater)
        with(ad) {
            tvTitle.text = title
            tvLeft.text = leftText
            // Each button dismisses the popup before it runs its action.
            tvLeft.setOnClick {
                popupWindow?.dismiss()
                leftExecute()
            }
            tvRight.text = rightText
            tvRight.setOnClick {
                popupWindow?.dismiss()
                rightExecute()
            }
        }
        popupWindow?.contentView = ad.root
        // Any dismissal restores full window opacity and clears the reference, so the next call
        // builds a fresh popup.
        popupWindow?.setOnDismissListener {
            setWindowAlpha(1.0f)
            popupWindow = null
        }
        popupWindow?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        // Dims the activity window behind the popup.
        setWindowAlpha(0.45f)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through exitSort so unsaved changes can be confirmed. The back key is always
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitSort()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 自定义函数，设置获取窗口透明度
    private fun setWindowAlpha(alpha: Float) {
        // The attributes are assigned back to the window so the new alpha takes effect.
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }


    /**
     * Tabs 1 and 2 are shown only when their bean reports a total above zero. Tabs 3 and 4 are
     * always hidden.
     */
    private fun updateTabVisibility(position: Int, total: Int) = when (position) {
        1 -> {
            binding.ctvPublic.setVisible(total > 0)
        }
        2 -> {
            binding.ctvSun.setVisible(total > 0)
        }
        3 -> {
            binding.ctvClass.setVisible(false)
        }
        4 -> {
            binding.ctvPe.setVisible(false)
        }
        else -> {}
    }


    private fun showSortLoadingDialog() {
        // Creates the dialog once and reuses it. A call while the dialog is showing does nothing.
        if (dialog == null) {
            dialog = LoadingDialog(this)
        }
        if (dialog!!.isShowing) return
        dialog?.show()
    }

    /**
     * Switches the shown tab and restores its marks, pins, select-all state and pin boundary from
     * the per-tab maps. Selecting the tab that is already shown does nothing.
     */
    private fun selectTab(index: Int) {
        if (tabIndex == index) return
        tabIndex = index
        with(binding) {
            ctvPublic.isChecked = index == 1
            ctvSun.isChecked = index == 2
            ctvClass.isChecked = index == 3
            ctvPe.isChecked = index == 4
            ctvAllChecked.isChecked = allCheckedMap[index]?: false
            adapter.excludedProductCodes = deleteMap[index]
            adapter.selectedProductCodes = topMap[index]
            adapter.selectAllMode = allCheckedMap[index]?: false
            topCount = topMap[index]?.size ?: 0
            // As in initData, the copy replaces the bean's list so later edits reach dataMap.
            curDataList = dataMap[tabIndex]?.data?.toMutableList()
            dataMap[tabIndex]?.data = curDataList
            adapter.displayType = tabIndex
            adapter.setData(curDataList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Moves the item to position 0, ahead of earlier pins, and grows the pinned head. Nothing
     * happens when every item is already pinned or there is no list.
     */
    private fun pinItem(position: Int) {
        if (topCount >= (curDataList?.size ?: return)) {
            return
        }
        curDataList?.let {
            val data = it.removeAt(position)
            it.add(0, data)
            adapter.notifyItemMoved(position, 0)
            // 更新置顶数量并记录ID
            topCount++
            topMap[tabIndex]?.add(data.productCode ?: return)
        }
    }

    /**
     * Removes the deletion mark from the item at position, then updates the adapter, the delete
     * button and the select-all box. Select-all stays checked only while the number of marks
     * equals the tab's item count, for example 5 marks for 5 items.
     */
    private fun removeItem(position: Int) {
        val dataCount = curDataList?.size ?: 0
        if (position in 0 until dataCount) {
            lifecycleScope.launch {
                curDataList?.get(position)?.productCode?.let {
                    val deleteCodeList = deleteMap[tabIndex]
                    deleteCodeList?.remove(it)
                    adapter.excludedProductCodes = deleteCodeList
                    adapter.selectAllMode = deleteCodeList != null && dataCount == deleteCodeList.size
                    adapter.notifyItemChanged(position)
                    binding.tvDelete.isEnabled = !(deleteCodeList?.isNullOrEmpty() ?: true)
                    binding.ctvAllChecked.isChecked = deleteCodeList != null && dataCount == deleteCodeList.size
                }
            }
        }
    }

    /**
     * Marks the item for deletion, with the same updates as removeItem. For example, with 5 items
     * and 4 already marked, marking the last one checks select-all.
     */
    private fun addItem(position: Int) {
        val dataCount = curDataList?.size ?: 0
        if (position in 0 until dataCount) {
            lifecycleScope.launch {
                curDataList?.get(position)?.productCode?.let {
                    val deleteCodeList = deleteMap[tabIndex]
                    deleteCodeList?.add(it)
                    adapter.excludedProductCodes = deleteCodeList
                    adapter.selectAllMode = deleteCodeList != null && dataCount == deleteCodeList.size
                    adapter.notifyItemChanged(position)
                    binding.tvDelete.isEnabled = !(deleteCodeList?.isNullOrEmpty() ?: true)
                    binding.ctvAllChecked.isChecked = deleteCodeList != null && dataCount == deleteCodeList.size
                }
            }
        }
    }

    /**
     * Moves the item to just after the remaining pinned items. For example, with topCount 3,
     * unpinning position 0 removes the item, topCount becomes 2 and the item is reinserted at
     * position 2.
     */
    private fun unpinItem(position: Int) {
        if (topCount <= 0) {
            return
        }
        curDataList?.let {
            val data = it.removeAt(position)
            topCount--
            it.add(topCount, data)
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()


            // 移动的是首项或首个可见项时整体刷新
            if (position == 0 || position == firstVisibleItemPosition) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemMoved(position, topCount)
            }
            topMap[tabIndex]?.remove(data.productCode ?: return)
        }
    }

    /**
     * Sends the pinned codes for every tab along with the beans, whose lists carry the current
     * order. The result arrives on mTopSelfFlow.
     */
    private fun submitSort() {
        showSortLoadingDialog()
        mVM.uploadData(topMap, dataMap)
    }

    /**
     * Sends the marks for every tab; the result arrives on mDeleteSelfFlow.
     */
    private fun saveSort() {
        showSortLoadingDialog()
        mVM.deleteSelfData(deleteMap, dataMap)
    }


    /**
     * Decides whether to confirm before leaving. Any mark on any tab counts as a change. When
     * there are none, each tab's items with a non-empty code are compared in order with
     * initDataSortMap.
     */
    private fun exitSort() {
        lifecycleScope.launch {
            var modifyCount = 0
            var deleteCount = 0
            deleteMap.forEach { (_, deleteCodeMap) ->
                deleteCount += deleteCodeMap.size
            }
            if (deleteCount == 0){
                dataMap.forEach { (type, bean) ->
                    val initDataSortList = initDataSortMap[type]
                    // return@forEach ends this tab's check at its first difference, so each tab
                    // adds at most 1 to modifyCount.
                    bean.data?.filter { !TextUtils.isEmpty(it.productCode) }?.forEachIndexed { index, data ->
                        if (initDataSortList?.get(index) ?: "" != data.productCode){
                            modifyCount ++
                            return@forEach
                        }
                    }
                }
            }
            // The left button leaves without saving; the right button only closes the popup.
            if (modifyCount > 0 || deleteCount > 0) {
                popupDeleteTips(
                    "您的操作尚未保存，确定退出吗？\n若您需要保存页面修改，\n请点击页面右上角完成按钮",
                    leftText = "继续退出",
                    rightText = "取消退出",
                    leftExecute = {
                        finish()
                    })
            } else {
                finish()
            }
        }
    }
}
