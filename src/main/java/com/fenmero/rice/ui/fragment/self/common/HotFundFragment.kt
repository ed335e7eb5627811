/*
 * Shows a two-pane table of hot funds, public ones when fundType is 7 and private ones otherwise,
 * where the user can add or remove funds from the watchlist, sort columns and filter by category.
 * onAttach reads the arguments. onViewCreated wires the table view first and then starts
 * collectors on the view model. A new hot-fund emission reruns the filter, and each filtered
 * result is bound to both adapters. Add and delete results redraw one row and post a sticky
 * refresh event. The filter popup builds its options from the conditions that occur in the latest
 * cached hot-fund data.
 */
package com.fenmero.rice.ui.fragment.self.common

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.whenResumed
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.viewmodel.self.common.HotFundModel
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.AgreementDialog2
import unnamed.AnalyticsEvent
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.FilterAdapter
import unnamed.FingerprintVerifier
import unnamed.FragmentHotFundBinding
import unnamed.LinearSpacingDecoration
import unnamed.LoginStatusEvent
import unnamed.SelfChooseAdapter
import unnamed.SelfChooseAdapter2
import unnamed.SelfHotUpdateEvent
import unnamed.ToastUtils

class HotFundFragment : MVVMBaseFragment<FragmentHotFundBinding, HotFundModel>() {

    companion object {
        private const val ARG_FUND_TYPE = "fundType"
        private const val ARG_SHOW_NUM = "showNum"

        /**
         * A showNum of 0 means the table shows every row and the compliance tips. A positive value
         * caps the row count.
         */
        fun newInstance(fundType: Int, showNum: Int = 0): HotFundFragment {
            val bundle = Bundle().apply {
                putInt(ARG_FUND_TYPE, fundType)
                putInt(ARG_SHOW_NUM, showNum)
            }
            return HotFundFragment().apply { arguments = bundle }
        }
    }

    // 适配器
    private val leftAdapter: SelfChooseAdapter2 by lazy { SelfChooseAdapter2(requireContext()) }

    /**
     * Created lazily on first access, which needs an attached context. bindData gives both
     * adapters the same list, so a row position names the same fund in both panes.
     */
    private val detailAdapter: SelfChooseAdapter by lazy { SelfChooseAdapter(requireContext()) }

    // Fragment 参数
    private var fundType: Int = 0
    private var showNum: Int = 0

    // 状态字段
    private var tipDialog: AgreementDialog2? = null
    /**
     * Held so that tapping the filter while the popup is showing dismisses it instead of opening a
     * second one.
     */
    private var filterPopup: PopupWindow? = null
    /**
     * If set, it is invoked from the popup's dismiss listener.
     */
    private var dismissCallback: Callback? = null

    // 初始化参数
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments both fields keep 0. Reading them here makes them ready before
        // onViewCreated uses them.
        arguments?.let { bundle ->
            fundType = bundle.getInt(ARG_FUND_TYPE)
            showNum = bundle.getInt(ARG_SHOW_NUM)
        }
    }

    override fun createBinding(): FragmentHotFundBinding {
        return FragmentHotFundBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): HotFundModel {
        // Scoped to this fragment, so each HotFundFragment keeps its own filter and sort state.
        return ViewModelProvider(this).get(
            HotFundModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and callbacks are attached before the collectors can deliver any data.
        initTableView()
        initFlow()
    }

    /**
     * 切换自选状态
     */
    private fun toggleSelfChoose(data: SelfChooseBean.Data?, position: Int) {
        // A null item, or a missing productCode further down, returns before any view-model call
        // or analytics report.
        data ?: return
        GSLog.logDebugTagged("modifierSelfChooseStatus", "mFundType   $fundType")
        // optional true means the fund is already in the watchlist, so the toggle removes it. The
        // position comes back through the add or delete flow to updateList.
        if (data.optional) {
            viewModel.deleteFormSelfChoose(
                fundType,
                data.productCode ?: return,
                position
            )
        } else {
            viewModel.addToSelfChoose(
                fundType,
                data.productCode ?: return,
                position
            )
        }
        // Reported after either an add or a remove. The event names only separate public funds (7)
        // from all other types.
        if (fundType == 7) {
            Analytics.report(
                AnalyticsEvent.newScreenEventWithParam(
                    "gm_addSymbol_Trigger", "source_addSymbol_gm", "watchlist_remen_gm"
                )
            )
        } else {
            Analytics.report(
                AnalyticsEvent.newScreenEventWithParam(
                    "sm_addSymbol_Trigger", "source_addSymbol_sm", "watchlist_remen_sm"
                )
            )
        }
    }

    /**
     * 数据绑定
     */
    private fun bindData(selfChooseBean: SelfChooseBean) {
        // With showNum 5, twelve items give the first five and three items give all three. With
        // showNum 0 the whole list is used.
        val list = if (showNum != 0) {
            if ((selfChooseBean.data?.size ?: 0) > showNum) {
                selfChooseBean.data?.subList(0, showNum)
            } else {
                selfChooseBean.data
            }
        } else {
            selfChooseBean.data
        }

        leftAdapter.setData(list)
        detailAdapter.setData(list)
        // Column widths and header titles use the same widthArray, which keeps the header aligned
        // with the cells.
        detailAdapter.setColumnWidths(selfChooseBean.widthArray, selfChooseBean.totalWidth)
        mVB.tableView.bindTitles(selfChooseBean.title, selfChooseBean.widthArray)
        // Full refresh, because the whole list was replaced.
        leftAdapter.notifyDataSetChanged()
        detailAdapter.notifyDataSetChanged()
    }

    /**
     * 显示合规提示弹窗
     */
    private fun showTipDialog() {
        // A second tap on the tips cancels the open dialog. The cancel listener below clears the
        // field, so the tap after that builds a new dialog.
        if (tipDialog != null) {
            tipDialog!!.cancel()
            return
        }
        tipDialog = AgreementDialog2(requireContext())
            .setContent(
                """
    每周二更新，计算逻辑：
    （上周最新复权净值/上上周最新复权净值-1）*100%
    """.trimIndent(), true
            )
            .setLeftButton("我知道了", null)
        tipDialog?.setOnCancelListener { _: DialogInterface? -> tipDialog = null }
        if (tipDialog != null) {
            tipDialog!!.show()
        }
    }

    /**
     * 更新列表数据
     */
    private fun updateList(position: Int, isAddSelf: Boolean) {
        // 更新适配器数据
        (detailAdapter.data[position] as SelfChooseBean.Data).optional = isAddSelf
        // The cast expects Data items and a position that is still in range. Both panes redraw
        // that row.
        detailAdapter.notifyItemChanged(position)
        leftAdapter.notifyItemChanged(position)

        // 通知自选列表刷新
        lifecycleScope.launch {
            // Sticky event tagged with fundType, so a watchlist screen can refresh for this fund
            // type.
            FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                .emitValue(
                    SelfHotUpdateEvent(
                        fundType,
                        false,
                    )
                )
        }
    }

    /**
     * 排序筛选
     */
    private fun refreshData(selfChooseBean: SelfChooseFundModel) {
        val binding = mVB

        // If the payload has no entry for this fund type, nothing is filtered. Otherwise only
        // fundType is passed to executeFilter.
        val data = if (fundType == 7) {
            selfChooseBean.data["public"]
        } else {
            selfChooseBean.data["simu"]
        } ?: return
        viewModel.executeFilter(fundType)
    }

    private fun initFlow() {
        // Both error and info messages end up as a plain toast.
        viewModel.error.observe(viewLifecycleOwner) { msg:String -> showLoadingToast(msg) }
        viewModel.toast.observe(viewLifecycleOwner) { msg:String -> showHintToast(msg) }
        lifecycleScope.launch {
            // Each collector runs in its own coroutine inside whenResumed, so one endless collect
            // does not block the others, and collection runs only while the fragment is resumed.
            whenResumed {
                viewModel.getHotFundFlow().collect { selfChooseBean: SelfChooseFundModel ->
                    // 根据最新数据重新筛选
                    refreshData(selfChooseBean)
                }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                viewModel.finalShowDataList.collect { detailData: SelfChooseBean -> bindData(detailData) }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                viewModel.getAddToSelfChooseFlow()
                    .collect { position: Int -> updateList(position, true) }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                viewModel.getDeleteFromSelfChooseFlow()
                    .collect { position: Int -> updateList(position, false) }
            }
        }

        // When a login-status event arrives and the user is logged out, the detail rows are
        // redrawn.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status").register(this) { event: LoginStatusEvent ->
            if (!AppPreferences.isLoggedIn()) {
                detailAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showLoadingToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun showHintToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun initTableView() {
        //合规文案
        ClickUtils.setVisible(mVB.tvComplianceTips.root, showNum == 0)
        val tableView = mVB.tableView
        tableView.setTipsCallBack { showTipDialog() }
        tableView.setAdapters(leftAdapter, detailAdapter)
        tableView.setFilter(if (fundType == 7) "热门公募" else "热门私募", true) { view: View ->
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // On screens wider than 1600 px the popup's y is the top of the filter view. Otherwise
            // it is the bottom edge, for example 300 + 40 = 340.
            val y =
                if (view.context.resources.displayMetrics.widthPixels > 1600) location[1] else location[1] + view.height
            showFilterPopup(mVB.tableView, y)
        }
        // Public funds can always be sorted. For other types, status 1004 or 7001 shows a toast
        // instead of sorting.
        tableView.setSortCallBack { ruleType: String? ->
            if (fundType == 7) {
                viewModel.sort(fundType, ruleType)
            } else {
                val fingerprintStatus =
                    FingerprintVerifier.getInstance().status
                if (fingerprintStatus == 1004 || fingerprintStatus == 7001) {
                    ToastUtils.showToast("用户未登录")
                } else {
                    viewModel.sort(fundType, ruleType)
                }
            }
        }
        // Returns true to let the table go on. For types other than 1 and 7, status 1004 starts
        // one-key login and 7001 shows an error toast, and both return false.
        tableView.setJumpLoginPage {
            var result = true
            if (fundType != 1 && fundType != 7) {
                val fingerprintStatus =
                    FingerprintVerifier.getInstance().status
                if (fingerprintStatus == 1004) {
                    LoginManager.getInstance().startOneKeyLogin(requireContext())
                }
                if (fingerprintStatus == 7001) {
                    ToastUtils.showErrorToast(
                        getString(R.string.str_identify_after_usable_sort)
                    )
                }
                result = !(fingerprintStatus == 1004 || fingerprintStatus == 7001)
            }
            result

        }
        leftAdapter.setSelectedPosition(fundType)
        detailAdapter.setPageType(fundType)
        // Watchlist taps in either pane go through the same toggle path.
        detailAdapter.setWatchlistClickListener { data: SelfChooseBean.Data?, position: Int ->
            toggleSelfChoose(
                data,
                position
            )
        }
        leftAdapter.setSelectCallback { data: SelfChooseBean.Data?, position: Int ->
            toggleSelfChoose(
                data,
                position
            )
        }
    }

// ========== 筛选弹窗 ==========

    /**
     * 显示筛选弹窗
     */
    private fun showFilterPopup(anchorView: View, anchorMaxY: Int) {
        // Acts as a toggle: a tap while the popup is showing only dismisses it.
        if (filterPopup != null && filterPopup!!.isShowing) {
            filterPopup!!.dismiss()
            return
        }
        val conditionMaps = viewModel.syncFilterCondition?.value
        // Uses the flow's replay cache and takes its first entry. An empty cache leaves the data
        // null, and the return further down then skips the popup.
        val selfChooseBeans = viewModel.getHotFundFlow().replayCache
        val selfChooseBean =
            if (selfChooseBeans.isNullOrEmpty()) null else selfChooseBeans.get(0)
        // 根据不同页面选择不同的筛选条件
        val selfChooseData: SelfChooseBean? = if (fundType == 7) {
            selfChooseBean?.data?.get("public")
        } else {
            selfChooseBean?.data?.get("simu")
        }
        val filterConditions = if (fundType == 7) {
            conditionMaps?.public
        } else {
            conditionMaps?.simu
        }
        // Conditions not loaded yet give a please-wait toast instead of an empty popup.
        if (filterConditions == null || filterConditions.isEmpty()) {
            ToastUtils.showToast("正在获取筛选条件，请稍候再试")
            return
        }
        val currentList = filterConditions.size
        val optionalFilterConditions =
            ArrayList<FilterModelResult.FilterModel>()
        val selfChooseList = selfChooseData?.data ?: return
        // Keeps only the conditions whose key equals some fund's screen value, in order of first
        // appearance. For conditions A, B, C and fund screens B, B, A, the result is [B, A]. The
        // loop stops early once every condition has been found.
        for (d in selfChooseList) {
            for (c in filterConditions) {
                if (c.key == d.screen && !optionalFilterConditions.contains(c)) {
                    optionalFilterConditions.add(c)
                    break
                }
            }
            // 所有筛选条件均已匹配，提前结束
            if (optionalFilterConditions.size == currentList) break
        }
        // No fund matches any condition, so no popup is shown.
        if (optionalFilterConditions.size == 0) return

        // Key -1 is the "all" option, always placed first.
        optionalFilterConditions.add(0, FilterModelResult.FilterModel(-1, "全部"))

        val root = RecyclerView(requireContext())
        root.setBackgroundColor(requireContext().resources.getColor(R.color.white))
        // -1 is MATCH_PARENT, so the bar is full width and a fixed 40 dp high.
        root.setLayoutParams(RecyclerView.LayoutParams(-1, DensityUtils.dpToPx(40.0f)))
        root.setPadding(
            DensityUtils.dpToPx(13.0f),
            DensityUtils.dpToPx(9.0f),
            DensityUtils.dpToPx(13.0f),
            DensityUtils.dpToPx(9.0f)
        )
        root.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        root.addItemDecoration(LinearSpacingDecoration(4, true))
        val adapter = FilterAdapter()
        // Uses the view model's checked list, so the highlighted chips follow the view model's
        // filter state.
        adapter.selectedKeys = viewModel.filterCheckedList
        adapter.setData(optionalFilterConditions)
        // A click toggles the key and reruns the filter with the checked list. All chips are
        // redrawn because one toggle can change the state of others.
        adapter.setItemClickListener { filterModel: FilterModelResult.FilterModel ->
            viewModel.toggleFilterKey(filterModel)
            viewModel.executeFilter(
                fundType,
                viewModel.filterCheckedList
            )
            adapter.notifyDataSetChanged()
        }
        root.setAdapter(adapter)
        // MATCH_PARENT width, WRAP_CONTENT height, and focusable so the popup takes input.
        val popupWindow = PopupWindow(root, -1, -2, true)
        popupWindow.setOutsideTouchable(false)
        popupWindow.setOnDismissListener {
            // The corner shows as checked only while "all" (-1) is absent from the checked list,
            // that is, while a specific filter is active.
            mVB.tableView.setLeftTopCheckedStatus(
                !viewModel.filterCheckedList.contains(-1)
            )
            dismissCallback?.callback()
        }
        // Gravity 0 places the popup at x 0 and at the y computed in the filter callback.
        popupWindow.showAtLocation(anchorView, 0, 0, anchorMaxY)
        this.filterPopup = popupWindow
    }
}
