/*
 * Shows one recommended-product list on the watchlist page (hot public funds, hot private funds or
 * this month's hot picks), chosen by fundType. The list comes from the view model's flow. Add and
 * remove taps from the adapter go back to the view model, and each result updates that row. If the
 * user taps add while logged out, the product code and row are stored, login is started, and the
 * add is sent once the fragment resumes logged in. The arguments from newInstance must be read
 * before initView, because the adapter, the title and the button text all depend on fundType.
 */
package com.fenmero.rice.ui.fragment.self.common

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.viewmodel.self.common.CurMonthHotFundModel
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.FragmentHotCurrentMonthBinding
import unnamed.DividerDecoration
import unnamed.LoginStatusEvent
import unnamed.RecommendedProductAdapter
import unnamed.SelfHotUpdateEvent
import unnamed.ToastUtils
import unnamed.setOnClick
import unnamed.trackClicks

/**
 * 自选页-热销公募、热销私募、本月热销
 */
class HotCurrentMonthFragment :
    MVVMBaseFragment<FragmentHotCurrentMonthBinding, CurMonthHotFundModel>() {
    companion object {
        @JvmField
        var showTitleKey = "show_title"

        /**
         * Stores both values under the keys that onViewCreated reads back. For example,
         * newInstance(2, 3) shows hot private funds, capped at three rows.
         */
        fun newInstance(fundType: Int, showLimitNum: Int) =
            HotCurrentMonthFragment().apply {
                arguments = Bundle().apply {
                    putInt("fund_type", fundType)
                    putInt("show_limit_num", showLimitNum)
                }
            }
    }


    /**
     * Built once in initView; the null check keeps the same adapter when the view is recreated.
     */
    private var fundAdapter: RecommendedProductAdapter? = null

    /**
     * Stays null until setCallback is called, and then the "more" row does nothing.
     */
    private var callback: Callback? = null

    /**
     * 1.热销公募
     * 2.热销私募
     * 3.本月热销
     */
    private var fundType: Int = 1
    /**
     * Any value of 0 or below means no cap, because applyProducts trims the list only when this is
     * positive.
     */
    private var showLimitNum: Int = -1
    private var title: String = ""
    /**
     * Holds the code and row of an add attempted while logged out; -1 means nothing is pending.
     */
    private var pendingCode: String? = null
    private var pendingPosition: Int = -1

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Sends the stored add again if the user is now logged in; the activity result itself is
     * ignored.
     */
    private fun retryPendingAdd(result: ActivityResult) {
        if (AppPreferences.isLoggedIn() && !TextUtils.isEmpty(pendingCode)) {
            viewModel.addToSelfChoose(fundType, pendingCode!!, pendingPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back from login, the stored add is sent once and then cleared, so
        // later resumes do not send it again.
        if (pendingPosition >= 0 && !TextUtils.isEmpty(pendingCode) && AppPreferences.isLoggedIn()) {
            viewModel.addToSelfChoose(fundType, pendingCode!!, pendingPosition)
            pendingCode = null
            pendingPosition = -1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> retryPendingAdd(result) }
        // A missing key makes getInt return 0, and a fundType of 0 falls to the "this month"
        // title.
        arguments?.let {
            fundType = it.getInt("fund_type")
            showLimitNum = it.getInt("show_limit_num")
            title = it.getString(showTitleKey) ?: ""
        }
        // initView runs first so the adapter exists before any data arrives; applyProducts drops
        // data while the adapter is null.
        initView()
        initFlow()
    }

    override fun createBinding(): FragmentHotCurrentMonthBinding {
        return FragmentHotCurrentMonthBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): CurMonthHotFundModel {
        return ViewModelProvider(this)[CurMonthHotFundModel::class.java]
    }

    private fun applyRecommendation(result: RecommendProductBean?) {
        result?.productInfo?.let { applyProducts(it) }
    }

    /**
     * Types 1 and 3 both read the public-fund entry, and every other type reads the private-fund
     * entry. A missing or null list returns without touching the adapter. With showLimitNum 3 and
     * 10 items, the first 3 are shown; with showLimitNum 20 and 10 items, all 10 are shown.
     */
    private fun applyProducts(productInfo: Map<String, List<RecommendedProductInfo.ProductsProductInfo>?>) {
        val dataList = when (fundType) {
            1, 3 -> productInfo["热销公募"]
            else -> productInfo["热销私募"]
        } ?: return
        fundAdapter?.let {
            it.setData(
                if (showLimitNum > 0 && showLimitNum < dataList.size)
                    dataList.subList(0, showLimitNum) else dataList
            )
            it.notifyDataSetChanged()
        }
    }

    private fun initFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector is suspended while the view lifecycle is below RESUMED.
            whenResumed {
                viewModel.mRecommendFund.collect { applyRecommendation(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            whenResumed {
                // The view model emits the row position; true marks that row as added.
                viewModel.addSelfChooseResult.collect { setOptionalState(it, true) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            whenResumed {
                viewModel.deleteSelfChooseResult.collect { setOptionalState(it, false) }
            }
        }

        // The sticky login-status event redraws every row so it reflects the login state; it is
        // tied to the view lifecycle.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status")
            .register(viewLifecycleOwner) { fundAdapter?.notifyDataSetChanged() }
    }

    /**
     * The tracking event fires whether or not the user is logged in, and types 1 and 3 share the
     * public-fund event.
     */
    private fun handleAddClick(fundCode: String, position: Int) {
        if (AppPreferences.isLoggedIn()) {
            viewModel.addToSelfChoose(fundType, fundCode, position)
        } else {
            pendingCode = fundCode
            pendingPosition = position
            LoginManager.getInstance().startOneKeyLogin(requireActivity())
        }
        when (fundType) {
            1, 3 ->
                Analytics.track(
                    AnalyticsEvent.newScreenEventWithParam(
                        "gm_addSymbol_Trigger",
                        "source_addSymbol_gm",
                        "watchlist_rexiao_gm"
                    )
                )
            else ->
                Analytics.track(
                    AnalyticsEvent.newScreenEventWithParam(
                        "sm_addSymbol_Trigger",
                        "source_addSymbol_sm",
                        "watchlist_rexiao_sm"
                    )
                )
        }
    }

    /**
     * No login check is made here. Only type 1 takes the first tracking branch, so types 2 and 3
     * both take the second.
     */
    private fun handleRemoveClick(fundCode: String, position: Int) {
        viewModel.deleteSelfChoose(fundType, fundCode, position)
        if (fundType == 1) {
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParam(
                    "gm_addSymbol_Trigger",
                    "source_addSymbol_gm",
                    "watchlist_rexiao_gm"
                )
            )
        } else {
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParam(
                    "sm_addSymbol_Trigger",
                    "source_addSymbol_sm",
                    "watchlist_rexiao_sm"
                )
            )
        }
    }

    private fun initView() {
        if (fundAdapter == null) {
            // Tapping an unchecked row adds it; tapping a checked row removes it.
            fundAdapter = RecommendedProductAdapter(fundType)
                .also { adapter ->
                    adapter.setUncheckCallback { code, position ->
                        handleAddClick(code, position)
                    }
                    adapter.setCheckCallback { code, position ->
                        handleRemoveClick(code, position)
                    }
                }
        }

        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())      // 垂直列表
            addItemDecoration(
                DividerDecoration(
                    requireContext(),                       // Context
                    0.5f,
                    14f,
                    R.color.gray_E7             // 分割线颜色
                )
            )
            adapter = fundAdapter
        }
        binding.apply {
            //标题
            tvTitle.text = when (fundType) {
                1 -> "热销公募"
                2 -> "热销私募"
                else -> "本月热销"
            }
            // The "more" row hands navigation to whatever callback was set.
            includeJumpMore.llMore.setOnClick {
                callback?.callback()
            }

            //更多按钮文字内容
            includeJumpMore.lookAllText.text = when (fundType) {
                //公募优选
                1 -> "更多优选基金"
                //私募排行
                2 -> "更多私募排行"
                //基金优选
                3 -> "去看看基金优选"
                else -> "去看看私募排行"

            }
        }
        binding.includeJumpMore.root.trackClicks()
    }

    fun setCallback(callBack: Callback) {
        callback = callBack
    }

    /**
     * 更新自选状态
     */
    private fun setOptionalState(fundPosition: Int, isOptional: Boolean) {
        // Types 1 and 3 post event type 1 and all other types post 5 on the sticky bus, so
        // listeners can refresh the matching section.
        val eventType = if (fundType == 1 || fundType == 3) {
            1
        } else {
            5
        }
        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
            .post(lifecycleScope, SelfHotUpdateEvent(eventType))
        // fundPosition is the same row index passed to the add and remove handlers, and the
        // changed item is given as the payload for that row.
        fundAdapter?.let { adapter ->
            adapter.data.let { items ->
                val item = items[fundPosition]
                item.optional = isOptional
                adapter.notifyItemChanged(fundPosition, item)
                ToastUtils.show(if (isOptional) "添加自选成功" else "删除自选成功")
                // Clear pending retry state
                pendingCode = null
                pendingPosition = -1
            }
        }
    }

}
