/*
 * Runs a watchlist page for private-placement funds. It embeds a fund list fragment and a
 * hot-sales fragment, and switches between a login prompt, an "add favorite" entry and the list,
 * based on login state and on data from the view model. onViewCreated runs initView first, which
 * binds the included layouts, attaches the child fragments and wires listeners, and then initFlow,
 * which subscribes to the event bus and to the view-model flows. The host injects sort, filter and
 * tips callbacks through the SelfHostFragment setters, and the sort button and title bar call them
 * later. onResume posts this page's index on the jump_page bus.
 */
package com.fenmero.rice.ui.fragment.self.private_placement

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.fragment.self.common.HotCurrentMonthFragment
import com.fenmero.rice.ui.fragment.self.common.SelfInfoFragment
import com.fenmero.rice.viewmodel.self.private_placement.SelfPrivatePViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppPreferences
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.FavoriteLayoutBinding
import unnamed.FingerprintVerifier
import unnamed.FragmentSunPBinding
import unnamed.ItemCallback
import unnamed.JumpPageEvent
import unnamed.LoginStatusEvent
import unnamed.isVisible
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.SelfLoginBinding
import unnamed.TitleBarHelper
import unnamed.ResultCallback
import unnamed.Router
import unnamed.SelfHotUpdateEvent
import unnamed.SelfHostFragment
import unnamed.ToastUtils

class SunPFragment : MVVMBaseFragment<FragmentSunPBinding, SelfPrivatePViewModel>(), SelfHostFragment {

    var loginBinding:SelfLoginBinding? = null
    var favoriteBinding:FavoriteLayoutBinding? = null
    private var scrollCallback:ResultCallback<Int>? = null
    private var filterCallback:ItemCallback<View, Int>? = null
    private var sortCallback:ResultCallback<String>? = null
    private var tipsCallback:Callback? = null

    /**
     * Reuses the child already attached to fundContainer, for example after recreation, or else
     * creates one with argument 2. It reads binding, so it must not be touched before the view
     * exists.
     */
    private val mSunFG:SelfInfoFragment by lazy {
        childFragmentManager.findFragmentById(binding.fundContainer.id) as? SelfInfoFragment ?: SelfInfoFragment.newInstance(2)
    }

    /**
     * Resolved the same way for hotContainer. Its callback emits a sticky switch_page event and
     * logs the "more" click, both inside lifecycleScope because emitValue is called from a
     * coroutine.
     */
    private val mHotCurrentMonthFragment by lazy {
        (childFragmentManager.findFragmentById(binding.hotContainer.id) as? HotCurrentMonthFragment ?: HotCurrentMonthFragment.newInstance(4,3)).apply {
            setCallback {
                lifecycleScope.launch {
                    FlowBus.getStickEventBus<JumpPageEvent>("switch_page").emitValue(JumpPageEvent())
                    Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click","element_watchlist","smHotSale_more"))
                }
            }
        }
    }

    /**
     * Sent with JumpPageEvent on every resume.
     */
    private val pageIndex:Int = 2
    var resultLauncher : ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate so that it exists before the fragment starts.
        // Whatever the result code, a logged-in user triggers SelfHotUpdateEvent(-1) on
        // self_data_update.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppPreferences.isLoggedIn()) {
                FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update").post(lifecycleScope,SelfHotUpdateEvent(-1))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").post(lifecycleScope, JumpPageEvent(pageIndex))
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        initView()
        initFlow()
    }

    override fun setSortCallback(sortCall:ResultCallback<String>) {
        this.sortCallback = sortCall
    }

    override fun createBinding(): FragmentSunPBinding = FragmentSunPBinding.inflate(layoutInflater)

    override fun createViewModel(): SelfPrivatePViewModel = ViewModelProvider(this).get(SelfPrivatePViewModel::class.java)

    override fun setTipsCallback(tipsCall:Callback) {
        this.tipsCallback = tipsCall
    }

    private fun initView() {
        binding.apply {
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            // Both bindings attach to this fragment's own root, so their views are part of
            // FragmentSunPBinding's layout.
            loginBinding = SelfLoginBinding.bind(root)
            loginBinding?.apply {
                groupLogin.setVisible(!AppPreferences.isLoggedIn())
                llLogin.setOnClick {
                    context?.apply {
                        LoginManager.getInstance().startOneKeyLogin(this)
                    }
                }
            }

            favoriteBinding = FavoriteLayoutBinding.bind(root)
            favoriteBinding?.apply {
                tvAddFavorite.setOnClick {
                    Router.navigate("/licai/search")
                }
            }

            if (AppPreferences.isLoggedIn()) {
                favoriteBinding?.favoriteContainer?.setVisible(true)
            } else {
                loginBinding?.groupLogin?.setVisible(true)
            }

            childFragmentManager.beginTransaction().apply {
                // The isAdded checks stop a child found by the lazy lookup from being added a
                // second time. The hot fragment starts hidden until onRecommendLoaded decides
                // whether to show it.
                if (!mSunFG.isAdded) add(fundContainer.id, mSunFG, mSunFG.tag)
                if (!mHotCurrentMonthFragment.isAdded) add(hotContainer.id, mHotCurrentMonthFragment, mHotCurrentMonthFragment.tag).hide(mHotCurrentMonthFragment)
                if (AppPreferences.isLoggedIn()) {
                    show(mSunFG)
                } else {
                    hide(mSunFG)
                }
                commit()
            }

            scrollView.setScrollListener {
                top, _ ->
                val show = top > 0 && top < fundContainer.height
                groupHead.setVisible(show)
            }

            // Mirrors the list's horizontal offset onto the header row so that the columns stay
            // aligned.
            mSunFG.setScrollCallback {
                horizontalScroll.scrollTo(it,0)
            }
            // Unchecks both checkboxes that the sort button checks.
            mSunFG.setFilterCallback {
                titleCheckBox.isChecked = false
                checkboxFilter.isChecked = false
            }
            titleCheckBox.text = "私募证券"
            sortButton.setOnClickListener {
                // Places the filter popup from the button's window position. The threshold is
                // compared against the display width. With y=400 and a height of 100, a width of
                // 1080 gives 500 (the bottom edge), while 1800 gives 400 (the top edge).
                val locations = intArrayOf(0, 0)
                it.getLocationInWindow(locations)
                val screenHeight = it.context.resources.displayMetrics.widthPixels
                val topHeight = if (screenHeight > 1600) locations[1] else (locations[1] + it.height)
                titleCheckBox.isChecked = true
                checkboxFilter.isChecked = true
                // If the host never set a filter callback, only the checkboxes change.
                filterCallback?.callback(it, topHeight)
                Analytics.track(AnalyticsEvent.newScreenEventWithParam("watchlist_Click","element_watchlist","sm_filt"))
            }
        }
    }

    override fun setFilterCallback(filterCall:ItemCallback<View, Int>) {
        this.filterCallback = filterCall
    }

    override fun setScrollCallback(scrollCallBack:ResultCallback<Int>) {
        this.scrollCallback = scrollCallBack
    }

    private fun initFlow() {
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status").register(this){
            val status = FingerprintVerifier.getInstance().getStatus()
            // status 1004: show the login prompt instead of the list
            loginBinding?.groupLogin?.setVisible(status == 1004)
            favoriteBinding?.favoriteContainer?.setVisible(status != 1004)
            // Only status 1004 hides the list here. For any other status, list visibility is left
            // to onFundModelLoaded.
            if (status == 1004) {
                childFragmentManager.beginTransaction().hide(mSunFG).commit()
            }
        }
        lifecycleScope.launch {
            // Launched on the fragment's lifecycleScope. The block runs only while the fragment is
            // resumed and is suspended otherwise.
            whenResumed {
                val sunFlow = viewModel.mSelfPrivateFund
                sunFlow.collect{
                    onFundModelLoaded(it)
                }
            }
        }
        viewModel.apply {
            // Toast messages and errors are shown the same way.
            toast.observe(viewLifecycleOwner) {
                ToastUtils.show(it)
            }
            error.observe(viewLifecycleOwner) {
                ToastUtils.show(it)
            }
            lifecycleScope.launch {
                whenResumed {
                    val recommendFund = viewModel.mRecommendFund
                    recommendFund.collect {
                        onRecommendLoaded(it)
                    }
                }
            }
        }

    }

    /**
     * Reapplies a sort string to the header row in recommendContainer.
     */
    override fun refreshSort(s:String) {
        TitleBarHelper.getInstance().updateSort(binding.recommendContainer,s)
    }

    private fun onFundModelLoaded(it:SelfChooseFundModel) {
        // Is null when data is missing or has no "simu" key. showTitle then hides the header.
        val selfChooseBean = it.data?.get("simu")
        showTitle(selfChooseBean)
        // Only an active pull-to-refresh is finished. Flow updates that arrive while no refresh is
        // running leave the layout unchanged.
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // nothing more to update while the login prompt is shown
        if (loginBinding?.groupLogin == null || loginBinding?.groupLogin?.isVisible() == true) {
            // The method also returns early when loginBinding is null, so nothing below runs
            // without the login views.
            return
        }
        val isShow = (selfChooseBean?.data?.size ?: 0) > 0
        favoriteBinding?.favoriteContainer?.setVisible(!isShow)
        binding.groupHead.setVisible(isShow)
        if (isShow) {
            childFragmentManager.beginTransaction().show(mSunFG).commit()
        } else {
            childFragmentManager.beginTransaction().hide(mSunFG).commit()
        }
    }

    private fun onRecommendLoaded(data:RecommendProductBean) {
        // The hot fragment is hidden when productInfo is null or empty, or when its "热销私募" entry
        // is missing or empty.
        val empty  = data.productInfo.isNullOrEmpty() || data.productInfo?.get("热销私募").isNullOrEmpty()
        childFragmentManager.beginTransaction().apply {
            if (empty) {
                hide(mHotCurrentMonthFragment)
            } else {
                show(mHotCurrentMonthFragment)
            }
            commit()
        }
    }

    private fun showTitle(selfChooseBean:SelfChooseBean?) {
        // A null or empty title hides the header and skips binding the titles.
        val empty = selfChooseBean?.title.isNullOrEmpty()
        binding.groupHead.setVisible(!empty)
        if (empty) {
            return
        }
        // Tapping a title requests a sort. The chosen sort string goes to the host's callback, if
        // one is set, and to the list's title tip.
        TitleBarHelper.getInstance().bindTitles(binding.recommendContainer,selfChooseBean?.title,selfChooseBean?.widthArray,tipsCallback) {
            TitleBarHelper.getInstance().requestSort(binding.recommendContainer) {
                sortCallback?.onResult(it)
                mSunFG.showTitleTip(it)
            }
        }
    }

}
