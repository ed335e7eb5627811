/*
 * Shows one fund category's watchlist as a table with a fixed left column and a scrolling detail
 * part, backed by a fragment-scoped SelfInfoViewModel. initView reads the arguments into fundType,
 * showLimitNum and showMore and wires the table, adapters and optional host callbacks. initFlow
 * must run after it because its branches depend on fundType. Rows flow from the public or private
 * source flow through reloadData and executeFilter into finalShowDataList, which renderTable
 * draws. Filter chips emit a sticky FilterChangeEvent that this fragment's own registration turns
 * back into executeFilter. Long-pressing a row opens a menu to pin it to the top, delete it or
 * open SelfManagerActivity.
 */
package com.fenmero.rice.ui.fragment.self.common

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.ui.view.table_view.TableView
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.activity.self.SelfManagerActivity
import com.fenmero.rice.viewmodel.self.common.SelfInfoViewModel
import kotlinx.coroutines.launch
import unnamed.AgreementDialog2
import unnamed.ClickUtils
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.DensityUtils
import unnamed.FilterAdapter
import unnamed.FilterChangeEvent
import unnamed.FingerprintVerifier
import unnamed.JumpPageEvent
import unnamed.LoginStatusEvent
import unnamed.LongClickListener
import unnamed.PopItemMenuBinding
import unnamed.ResultCallback
import unnamed.SelfChooseAdapter
import unnamed.SelfHostFragment
import unnamed.SelfInfoBinding
import unnamed.SelfLeftAdapter
import unnamed.LinearSpacingDecoration
import unnamed.TipsManager
import unnamed.ToastUtils
import unnamed.onClick
import unnamed.setVisible
import com.solnotor.gslicai.R

class SelfInfoFragment : MVVMBaseFragment<SelfInfoBinding, SelfInfoViewModel>() {
    /**
     * Each popup or dialog reference is kept so that a repeat trigger while it is showing closes
     * it instead of stacking a second one.
     */
    private var infoDialog: AgreementDialog2? = null
    private var filterPopup: PopupWindow? = null
    private var filterCallback: Callback? = null
    private var itemMenuPopup: PopupWindow? = null
    private var deleteDialog: AgreementDialog2? = null

    private var showMore = false
    /**
     * -1 means no row limit. A value above 0 truncates the rows and disables nested scrolling. A
     * value below 0 makes onResume post JumpPageEvent. A value of 0 does neither.
     */
    private var showLimitNum = -1
    /**
     * Receives fundType when the look-all row is clicked.
     */
    private var scrollCallback: ResultCallback<Int>? = null
    private var fundType = 1
    /**
     * Stays -1 until a sticky jump_page event arrives. It is forwarded to SelfManagerActivity as
     * "tab_index".
     */
    private var tabIndex = -1
    /**
     * Both adapters are created on first access in initView. detailAdapter needs requireContext,
     * so it must not be touched before the fragment is attached.
     */
    private val leftAdapter by lazy {
        SelfLeftAdapter()
    }
    private val detailAdapter by lazy {
        SelfChooseAdapter(requireContext())
    }

    companion object {
        //fund_type = 1:公募基金  2:私募证券  3:类固收  4:私募股权
        fun newInstance(fundType: Int, isShowMore: Boolean = false, showLimitNum: Int = -1): SelfInfoFragment {
            return SelfInfoFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_show_more", isShowMore)
                    putInt("show_limit_num", showLimitNum)
                    putInt("fund_type", fundType)
                }
            }
        }
    }

    override fun createBinding(): SelfInfoBinding {
        return SelfInfoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SelfInfoViewModel {
        // Scoped to this fragment, so each fund-type instance keeps its own view model state.
        return ViewModelProvider(this).get(SelfInfoViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Only unlimited instances post. The event goes to the same sticky bus that initFlow reads
        // into tabIndex.
        if (showLimitNum < 0)
            FlowBus.getStickEventBus<JumpPageEvent>("jump_page").post(lifecycleScope, JumpPageEvent(fundType))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it sets fundType, which initFlow uses to choose flows and bus
        // keys.
        initView()
        initFlow()
    }

    fun onPlaceholder() {

    }

    private fun initView() {
        // With no arguments, the field defaults stay in place: fundType 1, showLimitNum -1,
        // showMore false.
        arguments?.run {
            showMore = getBoolean("is_show_more")
            showLimitNum = getInt("show_limit_num")
            fundType = getInt("fund_type")
        }
        mVB.tableView.apply {
            // When rows are capped, both lists stop taking part in nested scrolling with a
            // scrolling parent.
            if (showLimitNum > 0) {
                leftRecyclerView.isNestedScrollingEnabled = false
                detailRecyclerView.isNestedScrollingEnabled = false
            }
            setTipsCallBack {
                showInfoDialog()
            }
            setAdapters(leftAdapter, detailAdapter)
            val title = when (fundType) {
                2 -> "私募证券"
                3 -> "类固收"
                4 -> "私募股权"
                else -> "公募基金"
            }
            // The boolean is true only for types 1 and 2, the same types that register for filter
            // events in initFlow.
            setFilter(title, fundType == 2 || fundType == 1) { view ->
                onHeaderClick(this, view)
            }
            setSortCallBack { rule -> onSortChanged(rule) }
            setJumpLoginPage { obj: Any? -> onJumpLoginPage(obj) }
        }
        mVB.includeLookAll.lookAllLayout.onClick {
            scrollCallback?.onResult(fundType)
        }
        // One listener is shared by both adapters and always indexes leftAdapter.data. renderTable
        // gives both adapters the same list, so a position from either side maps to the same row.
        val longClickListener = object : LongClickListener {
            override fun onLongClick(position: Int, x: Float, y: Float) {
                showItemMenu(leftAdapter, position, x, y)
            }
        }
        leftAdapter.longClickListener = longClickListener
        leftAdapter.pageType = fundType
        detailAdapter.pageType = fundType
        detailAdapter.longClickListener = longClickListener
        (parentFragment as? SelfHostFragment)?.let { host ->
            host.setSortCallback { s -> viewModel.sort(fundType, s) }
            host.setTipsCallback { showInfoDialog() }
            host.setScrollCallback { scrollX -> mVB.tableView.setSyncScrollX(scrollX) }
            host.setFilterCallback { anchorView, yOffset -> showFilterPopup(anchorView, yOffset) }
        }
    }

    /**
     * location[1] is the header's y in the window. On screens up to 1600 px wide the header height
     * is added, so a header at y=300 with height 120 puts the popup at 420. Wider screens keep
     * 300.
     */
    private fun onHeaderClick(tableView: TableView, view: View) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        if (!tableView.context.run { resources.displayMetrics.widthPixels > 1600 }
        ) {
            location[1] += view.height //屏幕顶部的高 + 自己的高 = y轴起点
        }
        showFilterPopup(mVB.tableView, location[1])
    }

    private fun onSortChanged(rule: String) {
        // A table-driven sort is reported to the host. applySort does not call refreshSort, so a
        // sort that comes from the host is not echoed back.
        viewModel.sort(fundType, rule)
        // 通知父 HostFragment 排序已变化
        (parentFragment as? SelfHostFragment)?.refreshSort(rule)
    }

    private fun onJumpLoginPage(obj: Any?): Boolean {
        // Returns true to let the action proceed. Types 1 and 7 always pass.
        if (fundType == 1 || fundType == 7) return true
        val errorCode: Int = FingerprintVerifier.getInstance().errorCode
        if (errorCode == 1004) {
            context?.let { LoginManager.getInstance().startOneKeyLogin(it) }
        }
        if (errorCode == 7001) {
            ToastUtils.showMessage(getString(R.string.str_identify_after_usable_sort))
        }
        // Only error codes 1004 and 7001 block, after starting one-key login or showing a toast;
        // any other code returns true.
        return errorCode != 1004 && errorCode != 7001
    }

    private fun initFlow() {
        viewModel.toast.observe(viewLifecycleOwner) { msg -> ToastUtils.show(msg) }
        viewModel.error.observe(viewLifecycleOwner) { msg -> ToastUtils.show(msg) }

        lifecycleScope.launch {
            // whenResumed suspends the block while the fragment is not resumed. A null source flow
            // skips collection entirely.
            whenResumed {
                if (fundType != 1) {
                    // The private source holds every non-public type, so findBeanInFund picks out
                    // this fundType's bean.
                    viewModel.selfPrivateFund?.collect { model ->
                        reloadData(viewModel.findBeanInFund(fundType, model))
                    }
                } else {
                    viewModel.selfPublicFund?.collect { bean ->
                        reloadData(bean)
                    }
                }

            }
        }

        lifecycleScope.launch {
            // Each filtered result both redraws the table and updates the look-all row.
            viewModel.finalShowDataList.collect { bean ->
                renderTable(bean)
                updateLookAllButton(bean)
            }
        }

        lifecycleScope.launch {
            // Top and delete result codes are handed back to the view model together with this
            // fragment's fundType.
            viewModel.topSelfFlow.collect { code ->
                viewModel.handleTop(fundType, code)
            }
        }

        lifecycleScope.launch {
            viewModel.deleteSelfFlow.collect { code ->
                viewModel.handleDelete(fundType, code)
            }
        }

        // The bus keys chosen here must match the ones used for emitting in showFilterPopup.
        // Because the bus is sticky, the last filter is delivered again on registration.
        if (fundType == 1 || fundType == 2) {
            FlowBus.getStickEventBus<FilterChangeEvent>(if (fundType == 1) "self_data_filter_public" else "self_data_filter_private")
                .register(this) { changeEvent ->
                    viewModel.executeFilter(fundType, changeEvent.checkedList)
                    // The header looks checked only when some filter is chosen and the -1 entry is
                    // not among them; an empty list counts as unchecked.
                    mVB.tableView.setLeftTopCheckedStatus(changeEvent.checkedList.isNotEmpty() && !changeEvent.checkedList.contains(
                        -1))
                }
            FlowBus.getEventBus<LoginStatusEvent>("login_status").register(this) {
                ToastUtils.showMessage("自选  过滤 ${AppPreferences.isLoggedIn()}")
                AppPreferences.isLoggedIn()
            }
        }
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").register(this) { tabIndex = it.index }
    }

    private fun reloadData(bean: SelfChooseBean?) {
        // The bean's content is not used. A non-null value only triggers a re-filter from the view
        // model's own state.
        bean ?: return
        viewModel.executeFilter(fundType)
    }

    fun renderTable(bean: SelfChooseBean?, isSortedRefresh: Boolean = false) {
        // A null bean or null data gives count 0, which hides the table.
        val count = bean?.data?.size ?: 0
        if (count > 0 && bean != null) {
            val list = bean.data
            if (null != list) {
                // For example, with showLimitNum 5 and 8 rows, rows 0 to 4 are shown. subList is a
                // view of the bean's list, not a copy.
                if (showLimitNum > 0 && list.size > showLimitNum) {
                    val newList: List<SelfChooseBean.Data> = list.subList(0, showLimitNum)
                    mVB.tableView.bindTitles(bean.title, bean.widthArray)
                    detailAdapter.setColumnWidths(bean.widthArray, bean.totalWidth)
                    leftAdapter.setData(newList)
                    detailAdapter.setData(newList)
                } else {
                    mVB.tableView.bindTitles(bean.title, bean.widthArray)
                    detailAdapter.setColumnWidths(bean.widthArray, bean.totalWidth)
                    leftAdapter.setData(list)
                    detailAdapter.setData(list)
                }
                // The adapter refresh is skipped when the fragment is not attached.
                if (isAdded) {
                    mVB.tableView.refreshAdapters(isSortedRefresh)
                }
            }
        }
        ClickUtils.setVisible(mVB.tableView, count > 0)
    }

    /** A sort chosen in the host page's header. */
    fun applySort(rule: String) {
        viewModel.sort(fundType, rule)
    }

    fun setLookAllCallback(callback: ResultCallback<Int>) {
        scrollCallback = callback
    }

    private fun updateLookAllButton(bean: SelfChooseBean) {
        mVB.includeLookAll.lookAllText.text = if (bean.isAllData) "查看更多" else "查看更多自选"
        // Shown only when showMore is set and either there are more than 5 rows in total or not
        // all data is loaded. For example, total 3 with isAllData true hides it; total 6 shows it.
        ClickUtils.setVisible(mVB.includeLookAll.root, showMore && (bean.total > 5 || !bean.isAllData))
    }

    fun setFilterCallback(callback: Callback) {
        filterCallback = callback
    }

    // ==================== 多表联动回调 ====================

    fun setScrollCallback(scrollBack: ResultCallback<Int>) {
        // The listener is set only once the fragment is resumed, by which time onViewCreated has
        // built the table.
        lifecycleScope.launch {
            whenResumed {
                mVB.tableView.setScrollCallBack { scrollX ->
                    scrollBack.onResult(scrollX)
                }
            }
        }
    }

    fun showTitleTip(tip: String?) {
        // A null tip is ignored.
        if (tip != null) {
            TipsManager.getInstance().show(mVB.tableView.titleContainer, tip)
        }
    }

    // ==================== 其他业务逻辑 ====================
    private fun showDeleteDialog(fundType: Int, topCode: String, index: Int) {
        // A second request while the dialog is showing cancels it and shows nothing new.
        if (deleteDialog != null && deleteDialog?.isShowing == true) {
            deleteDialog?.cancel()
            return
        }
        val dialog = AgreementDialog2(requireContext())
        dialog.setTitleAndContent(null, "是否从自选中删除该基金？")
        dialog.setLeftButton("取消", null)
        dialog.setRightButton("确定") {
            // Confirming deletes the row by product code and by its position in the current list.
            viewModel.deleteSelfData(fundType, topCode, index)
        }
        dialog.show()
        deleteDialog = dialog
    }

    private fun showFilterPopup(anchorView: View, offsetY: Int) {
        // Calling this again while the popup is showing just dismisses it.
        if (filterPopup != null && filterPopup?.isShowing == true) {
            filterPopup?.dismiss()
            return
        }
        Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click",
            "element_watchlist",
            if(fundType == 1)"gm_filt" else "sm_filt"))
        // Public filter definitions are used for type 1; every other type uses the simu list.
        val filterConfig = viewModel.syncFilterCondition?.value
        val beans: SelfChooseBean?
        val filterArray: List<FilterModelResult.FilterModel>?
        if (fundType == 1) {
            // Reads the first value in the flow's replay cache without collecting, so the popup
            // reflects the latest cached data.
            beans = viewModel.selfPublicFund?.replayCache?.getOrNull(0)
            filterArray = filterConfig?.`public`
        } else {
            val models = viewModel.selfPrivateFund?.replayCache
            beans = if (!models.isNullOrEmpty()) viewModel.findBeanInFund(fundType, models[0]) else null
            filterArray = filterConfig?.simu
        }

        if (filterArray.isNullOrEmpty()) {
            ToastUtils.show("正在获取筛选条件，请稍候再试")
            return
        }
        val filterModelSize = filterArray.size
        val showFilterList = ArrayList<FilterModelResult.FilterModel>()
        if (beans == null) {
            ToastUtils.show("数据错误，请稍候再试")
            return
        }
        val data = beans.data ?: return
        // Only filters whose key matches some row's screen value are kept, in row order, at most
        // one per row. The loop stops once every filter has been matched. For example, rows with
        // screens A, B, A and filters A, B, C give [A, B].
        for (it1 in data) {
            for (filterModel in filterArray) {
                if (filterModel.key == it1.screen && !showFilterList.contains(filterModel)) {
                    showFilterList.add(filterModel)
                    break
                }
            }
            if (showFilterList.size == filterModelSize) {
                break
            }
        }
        // When no filter matches any row, no popup opens and nothing is shown to the user.
        if (showFilterList.size == 0) {
            return
        }
        // An "all" entry with key -1 is put first. Elsewhere, a -1 in the checked list means "no
        // filter".
        showFilterList.add(0, FilterModelResult.FilterModel(-1, "全部"))
        val contentView = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
        }
        val recyclerView = RecyclerView(requireContext()).apply {
            setBackgroundColor(requireContext().resources.getColor(R.color.white))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(40f)
            )
            val paddingVertical = DensityUtils.dp2px(8f)
            val paddingHorizontal = DensityUtils.dp2px(13f)
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(LinearSpacingDecoration(4, true))
            val filterAdapter = FilterAdapter()
            // The adapter reads the view model's checked list for its selection and is redrawn
            // after each toggle.
            filterAdapter.selectedKeys = viewModel.filterCheckedList
            filterAdapter.setData(showFilterList)
            filterAdapter.setItemClickListener { params ->
                viewModel.toggleFilterKey(params)
                // Emitting on the sticky bus reaches the registration in initFlow, which
                // re-filters and updates the header check mark.
                lifecycleScope.launch {
                    val changeEvent = if (fundType == 1)
                        FlowBus.getStickEventBus<FilterChangeEvent>("self_data_filter_public")
                    else
                        FlowBus.getStickEventBus<FilterChangeEvent>("self_data_filter_private")
                    changeEvent.emitValue(FilterChangeEvent(fundType, viewModel.filterCheckedList))
                }
                filterAdapter.notifyDataSetChanged()
            }
            adapter = filterAdapter
        }
        contentView.addView(recyclerView)
        contentView.addView(View(requireContext()).apply {
            setBackgroundResource(R.drawable.shadow_self_filter_menu)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(1f)
            )
        })
        // The popup is focusable but ignores outside touches.
        val popup = PopupWindow(
            contentView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popup.isOutsideTouchable = false
        popup.setOnDismissListener {
            // On dismiss, the header check mark is set from whether -1 is absent, and then the
            // host's filter callback runs.
            mVB.tableView.setLeftTopCheckedStatus(!viewModel.filterCheckedList.contains(-1))
            filterCallback?.callback()
        }
        // NO_GRAVITY makes x 0 and offsetY absolute window coordinates; the anchor only supplies
        // the window.
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, offsetY)
        filterPopup = popup
    }

    private fun showItemMenu(
        adapter: SelfLeftAdapter,
        position: Int,
        x: Float,
        y: Float
    ) {
        if (itemMenuPopup != null && itemMenuPopup?.isShowing == true) {
            itemMenuPopup?.dismiss()
            return
        }
        val menuBinding = PopItemMenuBinding.inflate(layoutInflater)
        menuBinding.tvTop.onClick {
            itemMenuPopup?.dismiss()
            // The whole row list and the position go to the view model, which performs the
            // pin-to-top.
            viewModel.uploadData(fundType, adapter.data, position)
            Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click",
                "element_watchlist",
                "longPress_top"))
        }
        menuBinding.tvDelete.onClick {
            itemMenuPopup?.dismiss()
            // A row without a product code opens no dialog and sends no analytics event.
            val code = adapter.data[position].productCode ?: return@onClick
            showDeleteDialog(fundType, code, position)
            Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click",
                "element_watchlist",
                "longPress_delete"))
        }
        menuBinding.tvManager.onClick {
            itemMenuPopup?.dismiss()
            startActivity(Intent(requireActivity(), SelfManagerActivity::class.java).apply {
                putExtra("tab_index", tabIndex)
            })
            Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click",
                "element_watchlist",
                "longpress_edit"))
        }
        val contentWidth = DensityUtils.dp2px(160f)
        val contentHeight = DensityUtils.dp2px(48f)
        itemMenuPopup =
            PopupWindow(menuBinding.root, contentWidth, contentHeight, true).apply {
                isOutsideTouchable = false
            }
        // Centers the menu horizontally. For example, a 1080 px screen and a 480 px menu give
        // x=300. The menu is then raised 38dp above the long-press y.
        val offsetX = (resources.displayMetrics.widthPixels - contentWidth) / 2
        val offsetY = (y - DensityUtils.dp2px(38f)).toInt()
        itemMenuPopup?.showAtLocation(mVB.tableView, Gravity.NO_GRAVITY, offsetX, offsetY)
    }

    private fun showInfoDialog() {
        // An existing dialog is cancelled instead of reopened. Its cancel listener clears the
        // field, so the next call builds a fresh dialog.
        infoDialog?.let {
            it.cancel()
            return
        }
        infoDialog = AgreementDialog2(requireContext())
            .setTitle("近周收益")
            .setContent(
                "每周二更新，计算逻辑：\n（上周最新复权净值/上上周最新复权净值-1）*100%",
                true
            )
            .setLeftButton("我知道了", null)
        infoDialog?.setOnCancelListener { infoDialog = null }
        infoDialog?.show()
    }
}
