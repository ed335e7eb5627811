/*
 * Runs the watchlist screen as a four-page ViewPager2 (all, public, private, hot) whose
 * radio-group tab bar and pager keep each other in step. SelfChooseViewModel loads the data.
 * observeFlows publishes the view model's flows through static companion fields so that child
 * pages can read them, and it registers FlowBus handlers that reload lists when update events
 * arrive. refreshFundData is the shared reload path: onLoadData uses it, EventBus LoadDataEvent
 * reaches it through onLoadData, and so do resumes flagged by AppConfig2.needRefresh. A menu popup
 * offers batch management and importing holdings; a non-success import result opens a confirmation
 * popup that dims the activity window.
 */
package com.fenmero.rice.ui.fragment.self

import unnamed.StatusBarUtils
import android.content.Intent
import com.fenmero.rice.android.ui.activities.MainActivity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.event.ClearInfoEvent
import com.fenmero.rice.android.bean.event.LoadDataEvent
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.activity.self.SelfManagerActivity
import com.fenmero.rice.ui.fragment.self.hot_fund.SelfHotFundFragment
import com.fenmero.rice.ui.fragment.self.private_placement.PrivatePFragment
import com.fenmero.rice.ui.fragment.self.private_placement.SunPFragment
import com.fenmero.rice.ui.fragment.self.public_placement.PublicPFragment
import com.fenmero.rice.viewmodel.self.SelfChooseViewModel
import com.solnotor.gslicai.R
import com.umeng.umcrash.IUMCrashCallbackWithType
import com.umeng.umcrash.IUMCrashCallbackWithType.CrashType
import com.umeng.umcrash.UMCrash
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig2
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.MVVMBaseFragment
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.ImportTipsBinding
import unnamed.LoginStatusEvent
import unnamed.MenuSelfBinding
import unnamed.Router
import unnamed.SelfChooseBinding
import unnamed.FilterChangeEvent
import unnamed.JumpPageEvent
import unnamed.SelfDataUpdateEvent
import unnamed.SelfHotUpdateEvent
import unnamed.ToastUtils
import unnamed.ResultCallback

class SelfChooseFragment : MVVMBaseFragment<SelfChooseBinding, SelfChooseViewModel>() {
    /**
     * Cleared on every pause and set back to true by onResume.
     */
    private var isResumed = false
    /**
     * Stays -1 until a jump_page event supplies an index, and is passed as the tab_index extra
     * when SelfManagerActivity opens.
     */
    private var tabIndex = -1
    private var pageType = 0
    /**
     * The page-type callback forwards the type here only while this is non-null, and onDestroyView
     * resets it to null.
     */
    private var privatePFragment: PrivatePFragment? = null
    /**
     * Kept so that a second tap on the menu icon dismisses the open popup instead of stacking
     * another.
     */
    private var menuPopup: PopupWindow? = null
    /**
     * Non-null only while the import tips popup is up; onImportTipsDismiss resets it.
     */
    private var importTipsPopup: PopupWindow? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created and first registered in initView, unregistered in onPause, and registered again in
     * onResume.
     */
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null

    companion object {
        private const val TAG = "SelfChooseFragment"

        @JvmStatic
        fun newInstance(): SelfChooseFragment = SelfChooseFragment()

        /**
         * These static references are assigned in observeFlows from the current view model, so
         * each new view replaces the previous instance's flows.
         */
        var selfBeanCallback: MutableSharedFlow<SelfChooseBean>? = null
        var fundModelCallback: MutableSharedFlow<SelfChooseFundModel>? = null
        var recommendCallback: MutableSharedFlow<RecommendProductBean>? = null
        var filterResultCallback: MutableStateFlow<FilterModelResult?>? = null

        // The shared flows under the names the page view models read them by.
        fun selfPublicFundFlow() = selfBeanCallback!!
        /**
         * Like the accessor above, these throw NullPointerException when read before observeFlows
         * has assigned the field; the Flow and Sender variants return the same object.
         */
        fun selfPrivateFundFlow() = fundModelCallback!!
        fun selfPrivateFundSender() = fundModelCallback!!
        fun recommendFundFlow() = recommendCallback!!
        fun recommendFundSender() = recommendCallback!!
        fun filterConditionFlow() = filterResultCallback!!
        val publicFlow get() = selfBeanCallback!!
        val privateFlow get() = fundModelCallback!!
    }

    override fun createBinding(): SelfChooseBinding {
        return SelfChooseBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SelfChooseViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity.
        return ViewModelProvider(this)[SelfChooseViewModel::class.java]
    }

    /**
     * EventBus delivers this on the main thread; the sticky login_status event is posted before
     * the reload so that the pages see the current login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncLoadDataEvent(loadDataEvent: LoadDataEvent) {
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status").post(lifecycleScope, LoginStatusEvent())
        onLoadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncLoginState(clearInfoEvent: ClearInfoEvent) {
        // Each filter reset runs in its own coroutine and waits in whenResumed, so a clear that
        // arrives in the background is emitted at the next resume; the public bus gets type 1 and
        // the private bus gets type 2, each with a single -1 entry.
        lifecycleScope.launch {
            whenResumed {
                FlowBus.getStickEventBus<FilterChangeEvent>("self_data_filter_public").emitValue(FilterChangeEvent(1, listOf(-1)))
            }
        }
        lifecycleScope.launch {
            whenResumed {
                FlowBus.getStickEventBus<FilterChangeEvent>("self_data_filter_private").emitValue(FilterChangeEvent(2, listOf(-1)))
            }
        }
        // After info is cleared the menu icon goes, as at a signed-out start, and the view model
        // data is dropped; the pages then read the signed-out state, as after a login.
        ClickUtils.hideGone(binding.ivMenu)
        viewModel.clearData()
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status").post(lifecycleScope, LoginStatusEvent())
    }

    override fun onPause() {
        isResumed = false
        // With the callback removed, pager changes made while paused do not re-check the tab bar.
        pageChangeListener?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pageChangeListener?.let {
            // Unregistering first keeps a single registration, because initView already added this
            // callback before the first resume.
            binding.viewPager.unregisterOnPageChangeCallback(it)
            binding.viewPager.registerOnPageChangeCallback(it)
        }
        // A new CrashCallback is handed to UMCrash on every resume.
        registerCrashCallback()
        // The first resume only marks the fragment; later ones refresh when requested
        if (isResumed && AppConfig2.needRefresh) {
            AppConfig2.needRefresh = false
            refreshFundData()
        } else if (!isResumed) {
            isResumed = true
        }
    }

    override fun onLoadData() {
        refreshFundData()
        // Filter conditions are fetched on every explicit load, separately from the fund lists.
        viewModel.getFundFilterCondition()
    }

    private fun observeFlows() {
        selfBeanCallback = viewModel.mSelfPublicFund
        fundModelCallback = viewModel.mSelfPrivateFund
        recommendCallback = viewModel.mRecommendFund
        filterResultCallback = viewModel.mFilterCondition

        // The collection runs only while the fragment is at least RESUMED; when it drops below
        // that state the collector is suspended, not cancelled.
        lifecycleScope.launch {
            whenResumed {
                viewModel.mImportHoldToSelfChoose.collect { message ->
                    showImportResult(message)
                }
            }
        }

        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update").register(this) {
            // Type 1 reloads the public list, type 5 reloads the private list and any other value
            // reloads both. Recommendations always reload, and the hot page is told to refresh
            // only when refreshHot is set. For example, type 5 with refreshHot false reloads the
            // private list and the recommendations only.
            when (it.type) {
                1 -> {
                    GSLog.logDebugTagged(TAG, " .SELF_DATA_UPDATE  getPublicFundData")
                    viewModel.getPublicFundData()
                }

                5 -> {
                    GSLog.logDebugTagged(TAG, " .SELF_DATA_UPDATE  getPrivateFundData")
                    viewModel.getPrivateFundData()
                }

                else -> {
                    GSLog.logDebugTagged(TAG, " .SELF_DATA_UPDATE  ALL")
                    viewModel.getPrivateFundData()
                    viewModel.getPublicFundData()
                }
            }
            viewModel.fetchRecommendFund()
            if (it.refreshHot) {
                FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_hot_update").post(
                    lifecycleScope, SelfHotUpdateEvent()
                )
            }
        }

        // The event's contents are ignored; any switch_page event just moves the host to its tab
        // 2.
        FlowBus.getStickEventBus<JumpPageEvent>("switch_page").register(this) {
            switchToMainTab()
        }

        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").register(this) {
            tabIndex = it.index
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // and keeps them attached while the fragment instance lives on without a view.
        viewModel.toast.observe(viewLifecycleOwner, this::showHintToast)

        viewModel.error.observe(viewLifecycleOwner, this::showErrorToast)
    }

    private fun refreshFundData() {
        // Personal lists load only when logged in, and then the menu icon is shown.
        // Recommendations and the hot page refresh in every case.
        if (AppPreferences.isLoggedIn()) {
            GSLog.logDebugTagged(TAG, " .SELF_DATA_UPDATE  getPublicFundData")
            viewModel.getPublicFundData()
            viewModel.getPrivateFundData()
            ClickUtils.show(binding.ivMenu)
        }
        viewModel.fetchRecommendFund()
        // The hot page is refreshed through the sticky self_hot_update bus instead of a direct
        // call, so it can pick the event up even if it subscribes later.
        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_hot_update").post(lifecycleScope, SelfHotUpdateEvent())
    }


    private fun switchToMainTab() {
        // requireActivity throws if the fragment is detached; when the host is not a MainActivity
        // the event has no effect.
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.selectTab(2, false)
        }
    }

    private fun showHintToast(text: String) {
        ToastUtils.showToast(text)
    }

    private fun showErrorToast(error: String) {
        ToastUtils.showToast(error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = binding.statusBar.layoutParams
        // The spacer view is sized to the system status bar height so that the content starts
        // below it.
        params.height = StatusBarUtils.getStatusBarHeight()
        binding.statusBar.layoutParams = params

        // The launcher's result always goes to refreshOnLoginResult.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            refreshOnLoginResult(result)
        }

        initView()
        observeFlows()
    }

    private fun refreshOnLoginResult(result: ActivityResult) {
        // The result code and data are ignored; only the current login state decides whether both
        // personal lists reload.
        if (AppPreferences.isLoggedIn()) {
            viewModel.getPrivateFundData()
            viewModel.getPublicFundData()
        }
    }

    private fun initView() {
        // The page positions must match the radio ids in onPageSelected and onTabChecked: 0 all, 1
        // public, 2 private, 3 hot.
        // A type of 1 jumps to the public page. Every other type is forwarded to
        // privatePFragment and opens the private page.
        val pageTypeCallback = ResultCallback<Int> { type ->
            pageType = type
            // For example, type 1 shows page 1, while type 3 calls selectPage(3) on
            // privatePFragment when it is set and then shows page 2.
            if (type == 1) {
                binding.viewPager.setCurrentItem(1, true)
            } else {
                privatePFragment?.selectPage(type)
                binding.viewPager.setCurrentItem(2, true)
            }
        }
        // A page restored from saved state gets the callback again.
        childFragmentManager.fragments.filterIsInstance<AllSelfFragment>()
            .forEach { it.setPageTypeCallback(pageTypeCallback) }
        // This is a local class so that createFragment can capture pageTypeCallback; a fresh page
        // at position 0 always gets the callback attached.
        class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> AllSelfFragment().apply { setPageTypeCallback(pageTypeCallback) }

                    1 -> PublicPFragment.newInstance(true)
                    2 -> SunPFragment()
                    else -> SelfHotFundFragment()
                }
            }

            override fun getItemCount(): Int {
                return 4
            }
        }

        binding.viewPager.apply {
            // With swiping disabled, pages change only through the tab bar or the page-type
            // callback.
            isUserInputEnabled = false
            // A limit of 3 on each side covers all four pages from any position, so every page
            // stays alive once it has been created.
            offscreenPageLimit = 3
            adapter = PageAdapter(this@SelfChooseFragment)
        }
        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Checking a radio button fires onTabChecked, which then finds the pager already
                // on that position and does nothing.
                binding.rgTab.check(
                    when (position) {
                        0 -> R.id.rb_all
                        1 -> R.id.rb_public
                        2 -> R.id.rb_private
                        else -> R.id.rb_hot
                    }
                )
            }
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener!!)

        binding.rbPrivate.text = "私募证券"
        binding.rbPrivate.updateLayoutParams {
            width = DensityUtils.dp(92F)
        }
        binding.rgTab.setOnCheckedChangeListener(this::onTabChecked)

        // The menu icon is shown only if the user was logged in when the view was built;
        // refreshFundData and syncLoginState change its visibility later.
        ClickUtils.setVisible(binding.ivMenu, AppPreferences.isLoggedIn())
        ClickUtils.setOnClick(binding.ivMenu) { showMenuPopup() }
        ClickUtils.setOnClick(binding.ivSearch) {
            Router.navigate("/licai/search")
            // The search event records the login state and a fixed source value for this screen.
            val properties = HashMap<String, String>(2).apply {
                put("is_login_search", if (AppPreferences.isLoggedIn()) "1_search" else "0_search")
                put("source_search", "04_watchlist_native")
            }
            Analytics.track(AnalyticsEvent.newScreenEventWithParams("search_View", properties))
        }

        // Page 0 is the first page shown, so the initial view is reported as all_watchlist.
        Analytics.track(
            AnalyticsEvent.newScreenEventWithParams(
                "watchlist_View",
                hashMapOf("watchlist_page" to "all_watchlist",
                    "is_login_watchlist" to if (AppPreferences.isLoggedIn()) "1_watchlist" else "0_watchlist"
                )
            )
        )
    }

    private fun onTabChecked(rg: RadioGroup, id: Int) {
        val position: Int
        val pageType: String

        // An id that matches none of the three buttons falls through to position 0 and
        // all_watchlist.
        when (id) {
            R.id.rb_hot -> {
                position = 3
                pageType = "hot_watchlist"
            }

            R.id.rb_public -> {
                position = 1
                pageType = "gm_watchlist"
            }

            R.id.rb_private -> {
                position = 2
                pageType = "sm_watchlist"
            }

            else -> {
                position = 0
                pageType = "all_watchlist"
            }
        }
        // This guard stops the loop with onPageSelected and keeps page views from being reported
        // twice when the check came from the pager itself.
        if (binding.viewPager.currentItem != position) {
            binding.viewPager.setCurrentItem(position)
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParams(
                    "watchlist_View",
                    hashMapOf("watchlist_page" to pageType,
                        "is_login_watchlist" to if (AppPreferences.isLoggedIn()) "1_watchlist" else "0_watchlist"
                    )
                )
            )
        }
    }

    private fun showMenuPopup() {
        // A second tap while the menu is open only closes it.
        if (menuPopup != null && menuPopup!!.isShowing) {
            menuPopup!!.dismiss()
            return
        }

        val menuView = MenuSelfBinding.inflate(layoutInflater)
        ClickUtils.setOnClick(menuView.tvBatchManager) {
            menuPopup?.dismiss()
            // Batch management opens only when the view model reports saved watchlist entries;
            // otherwise a toast is shown.
            if (viewModel.hasSelfChooseData()) {
                val intent = Intent(requireActivity(), SelfManagerActivity::class.java)
                intent.putExtra("tab_index", tabIndex)
                startActivity(intent)
            } else {
                ToastUtils.showToast("您还没有添加自选的基金")
            }
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParam(
                    "watchlist_Click",
                    "element_watchlist",
                    "edit"
                )
            )
        }
        ClickUtils.setOnClick(menuView.tvImportHold) {
            menuPopup?.dismiss()
            importHolding()
            Analytics.track(
                AnalyticsEvent.newScreenEventWithParam(
                    "watchlist_Click",
                    "element_watchlist",
                    "add_from_position"
                )
            )
        }
        // The final true makes the popup focusable, so it takes touches and the back key while it
        // is shown.
        val popup = PopupWindow(
            menuView.getRoot(),
            DensityUtils.dp(96F),
            DensityUtils.dp(81F),
            true
        )
        popup.isOutsideTouchable = false
        // The offsets, converted from dp by DensityUtils.dp, shift the 96dp-wide menu 65dp to the
        // left and 14dp down from the bottom edge of the icon.
        popup.showAsDropDown(binding.ivMenu, DensityUtils.dp(-65F), DensityUtils.dp(14F))
        menuPopup = popup
    }

    private fun importHolding() {
        // A logged-out user is sent to one-key login instead of starting the import; the click is
        // tracked in either case.
        if (AppPreferences.isLoggedIn()) {
            viewModel.addHoldToSelfChoose(true)
        } else {
            LoginManager.getInstance().startOneKeyLogin(requireActivity())
        }
        Analytics.track(AnalyticsEvent.newScreenEvent("owner_leading-in_click"))
    }

    private fun showImportResult(message: String) {
        // Only an exact match with the success text reloads both lists and shows a toast. Any
        // other message is treated as a prompt and shown in the tips popup.
        if ("导入持仓成功" == message) {
            GSLog.logDebugTagged(TAG, " .SELF_DATA_UPDATE  getPublicFundData")
            viewModel.getPublicFundData()
            viewModel.getPrivateFundData()
            ToastUtils.showToast(message)
            return
        }
        // While a tips popup is already showing, a further message is dropped.
        if (importTipsPopup != null && importTipsPopup!!.isShowing) {
            return
        }

        importTipsPopup = PopupWindow(requireContext())
        val tipsBinding = ImportTipsBinding.inflate(layoutInflater)
        tipsBinding.tvTip.text = message
        tipsBinding.tvLeft.text = "取消"
        ClickUtils.setOnClick(tipsBinding.tvLeft) {
            importTipsPopup?.dismiss()
        }
        tipsBinding.tvRight.text = "确定"
        ClickUtils.setOnClick(tipsBinding.tvRight) {
            // Confirming sends a second import request, this time with null as the argument.
            viewModel.addHoldToSelfChoose(null)
            importTipsPopup?.dismiss()
        }
        importTipsPopup!!.contentView = tipsBinding.getRoot()
        // The dismiss listener runs however the popup closes, so both buttons restore the window
        // alpha through it.
        importTipsPopup!!.setOnDismissListener(this::onImportTipsDismiss)
        importTipsPopup!!.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0)
        // The activity window is dimmed to 0.45 until onImportTipsDismiss sets it back to 1.
        setWindowAlpha(0.45f)
    }

    private fun onImportTipsDismiss() {
        setWindowAlpha(1f)
        importTipsPopup = null
    }

    private fun setWindowAlpha(alpha: Float) {
        val window = requireActivity().window
        // The attributes are read, changed and assigned back, because assigning window.attributes
        // is what applies the new alpha.
        val params = window.attributes
        params.alpha = alpha
        window.attributes = params
    }

    override fun onDestroyView() {
        privatePFragment = null
        super.onDestroyView()
    }

    private fun registerCrashCallback() {
        UMCrash.registerUMCrashCallback(CrashCallback())
    }

    /**
     * Each crash type UMCrash reports is logged as one tagged line: ANR and memory leaks at warn
     * level, all other types (null included) at error level.
     */
    class CrashCallback : IUMCrashCallbackWithType {
        override fun onCallback(type: CrashType?): String {
            // A null type falls into the else branch and is printed as null.
            when (type) {
                CrashType.CRASH_TYPE_JAVA -> GSLog.logErrorTagged(
                    "UMCrash",
                    "Java crash in ${SelfChooseFragment::class.java.simpleName}"
                )

                CrashType.CRASH_TYPE_NATIVE -> GSLog.logErrorTagged(
                    "UMCrash",
                    "native crash in ${SelfChooseFragment::class.java.simpleName}"
                )

                CrashType.CRASH_TYPE_BLOCK -> GSLog.logErrorTagged(
                    "UMCrash",
                    "block crash in ${SelfChooseFragment::class.java.simpleName}"
                )

                CrashType.CRASH_TYPE_ANR -> GSLog.logWarnTagged(
                    "UMCrash",
                    "ANR detected in ${SelfChooseFragment::class.java.simpleName}"
                )

                CrashType.CRASH_TYPE_CUSTOM_LOG -> GSLog.logErrorTagged(
                    "UMCrash",
                    "custom log crash in ${SelfChooseFragment::class.java.simpleName}"
                )

                CrashType.CRASH_TYPE_MEM_LEAK -> GSLog.logWarnTagged(
                    "UMCrash",
                    "mem leak detected in ${SelfChooseFragment::class.java.simpleName}"
                )

                else -> GSLog.logErrorTagged("UMCrash", "Crash in ${SelfChooseFragment::class.java.simpleName}, type: $type")
            }
            // The fragment's simple class name is the string handed back to UMCrash for every
            // type.
            return SelfChooseFragment::class.java.simpleName
        }
    }
}
