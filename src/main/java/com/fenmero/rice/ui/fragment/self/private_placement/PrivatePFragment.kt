/*
 * Shows the user's private-fund favorites as up to four checkable tabs (all, simu, quasi-fixed,
 * pe) over a swipe-disabled ViewPager2, or falls back to a login prompt or an add-favorite panel
 * with a hot-sales list. Fund data arrives from the view model flow, and updateFundList rebuilds
 * two parallel lists in the same order: mCtvIdList of visible tab ids and mFragmentList of pages,
 * so a tab's index is its pager position. Stable item ids keep the adapter's pages apart. A
 * requested sub page is stored in subPageType and applied later through a delayed post. Refresh
 * and login requests travel as FlowBus sticky events.
 */
package com.fenmero.rice.ui.fragment.self.private_placement

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.baselibrary.utils.GSLog
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.fragment.self.common.HotCurrentMonthFragment
import com.fenmero.rice.viewmodel.self.private_placement.PrivateAllViewModel
import com.solnotor.gslicai.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.umeng.umcrash.IUMCrashCallbackWithType
import com.umeng.umcrash.UMCrash
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.MVVMBaseFragment
import unnamed.FavoriteLayoutBinding
import unnamed.FingerprintVerifier
import unnamed.FragmentPrivatePBinding
import unnamed.JumpPageEvent
import unnamed.SelfLoginBinding
import unnamed.LoginStatusEvent
import com.fenmero.rice.ui.fragment.self.common.SelfInfoFragment
import unnamed.Router
import unnamed.SelfDataUpdateEvent
import unnamed.SelfHotUpdateEvent
import unnamed.ToastUtils
import unnamed.click
import unnamed.gone
import unnamed.isVisible
import unnamed.setVisible
import unnamed.visible

/**
 * 个人中心私募基金tab
 */
class PrivatePFragment : MVVMBaseFragment<FragmentPrivatePBinding, PrivateAllViewModel>() {

    companion object

    /**
     * These bindings stay null until initView binds them, so any earlier ?. call on them does
     * nothing.
     */
    private var loginBinding: SelfLoginBinding? = null
    private var favoriteBinding: FavoriteLayoutBinding? = null
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    //全部
    private val mPrivateAllFragment by lazy {
        PrivatePAllFragment.newInstance(subFgShow = true).apply {
            // Lets the all-funds page ask this parent to switch tabs through selectPage.
            setPageTypeCallback { this@PrivatePFragment.selectPage(it) }
        }
    }

    //阳光私募
    private val mSunPFragment by lazy { SunPFragment() }

    //类固收
    private val mClassFragment by lazy { SelfInfoFragment.newInstance(3) }

    //pe
    private val mPEFragment by lazy { SelfInfoFragment.newInstance(4) }

    //热销当月
    private val mHotCurrentMonthFragment by lazy {
        (childFragmentManager.findFragmentById(mVB.hotContainer.id) as? HotCurrentMonthFragment ?: HotCurrentMonthFragment.newInstance(4, 3)).apply {
            // Whether restored from hotContainer or newly created, the hot fragment gets a
            // callback that posts a JumpPageEvent on the "switch_page" bus.
            setCallback {
                FlowBus.getStickEventBus<JumpPageEvent>("switch_page").post(lifecycleScope, JumpPageEvent())
            }
        }
    }

    private val mVPAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun containsItem(itemId: Long): Boolean = containsFragment(itemId)

            override fun createFragment(position: Int): Fragment = mFragmentList[position]

            override fun getItemCount(): Int = mFragmentList.size

            override fun getItemId(position: Int): Long = getFragmentItemId(position)
        }
    }

    override fun createBinding(): FragmentPrivatePBinding {
        return FragmentPrivatePBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PrivateAllViewModel {
        // Scoped to this fragment, so the view model lives as long as the fragment and not just
        // its view.
        return ViewModelProvider(this).get(PrivateAllViewModel::class.java)
    }

    /**
     * Holds visible tab ids in pager order; updateTabCheck and the page callback turn a tab id
     * into a position with indexOf.
     */
    private val mCtvIdList by lazy { arrayListOf<Int>() }
    private val mFragmentList by lazy { arrayListOf<Fragment>() }
    private val mFragmentItemID by lazy { arrayListOf<Long>() }
    /**
     * -2 until arguments are read, -1 for the all tab, 2/3/4 for sun, class and pe, matching the
     * adapter item ids.
     */
    private var subPageType = -2
    private var logTag = "PrivatePFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, where the Activity Result API allows registration; the result is
        // only forwarded to onLoginResult.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLoginResult(it)
        }
    }

    private fun onLoginResult(it: ActivityResult) {
        if (AppPreferences.isLoggedIn()) {
            // A type of -1 requests fresh data; which view to show is decided later, when
            // updateFundList receives the result.
            FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update").post(lifecycleScope, SelfHotUpdateEvent(-1))
            //等待Observe数据回来 根据数据显示
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // Missing key gives -1; with no arguments at all the value stays -2. Neither triggers
            // a page switch, since postSelectPage needs a value of at least 0.
            subPageType = getInt("SUB_PAGE_TYPE", -1)
        }

        initView()
        initFlow()
    }

    private fun initFlow() {


        // Registered with the fragment itself as owner, unlike the result listener below, which
        // uses the view lifecycle.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status").register(this) { _: LoginStatusEvent ->
            val isLogin = FingerprintVerifier.getInstance().getLoginState()
            // When getLoginState returns 1004, the login group shows, the add-favorite panel
            // hides, and the hot list replaces the pager and every tab.
            loginBinding?.groupLogin?.setVisible(isLogin == 1004)
            favoriteBinding?.flAddFavoriteLayout?.setVisible(isLogin != 1004)
            if (isLogin == 1004) {
                childFragmentManager.beginTransaction().show(mHotCurrentMonthFragment).commit()
                mVB.nestedScroll.setUseOriginalMeasureSpec(true)
                mVB.groupHot.visible()
                mVB.groupPrivate.gone()
                mVB.ctvAll.gone()
                mVB.ctvSun.gone()
                mVB.ctvClass.gone()
                mVB.ctvPe.gone()
            }
        }

        FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").register(viewLifecycleOwner) { it: SelfDataUpdateEvent ->
            if (it.type == 5) {
                if (mVB.refreshLayout.state == RefreshState.Refreshing) {
                    mVB.refreshLayout.finishRefresh()
                }
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the fragment is at least started and is suspended
            // otherwise.
            whenStarted {
                viewModel.mSelfPrivateFund.collect {
                    updateFundList(it)
                }
            }
        }
        viewModel.toast.observe(viewLifecycleOwner) {
            showLoadError(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showInfoMessage(it)
        }
    }


    private fun showLoadError(s: String) {
        ToastUtils.showToast(s)
    }

    private fun showInfoMessage(s: String) {
        ToastUtils.showToast(s)
    }

    private fun updateFundList(fundBean: SelfChooseFundModel) {
        // The spinner is stopped before the login check, so a refresh ends even when the data is
        // ignored.
        if (mVB.refreshLayout.state == RefreshState.Refreshing) {
            mVB.refreshLayout.finishRefresh()
        }
        // Returns when the login group is visible or the binding is missing, because isVisible()
        // != false is true for both true and null.
        if (loginBinding?.groupLogin?.isVisible() != false) {
            return
        }
        val map: ArrayMap<String, SelfChooseBean>? = fundBean.data
        mCtvIdList.clear()
        var hasSun = false
        var hasClass = false
        var hasPe = false
        var showAll = false
        if (!map.isNullOrEmpty()) {
            // A category counts only if its key exists and its data list is non-null and
            // non-empty.
            hasSun = map["simu"]?.data?.size?.let { it > 0 } ?: false
            hasClass = map["quasi_fixed"]?.data?.size?.let { it > 0 } ?: false
            hasPe = map["pe"]?.data?.size?.let { it > 0 } ?: false
            var count = 0
            if (hasSun) {
                mCtvIdList.add(R.id.ctv_sun)
                count++
            }
            if (hasClass) {
                mCtvIdList.add(R.id.ctv_class)
                count++
            }
            if (hasPe) {
                mCtvIdList.add(R.id.ctv_pe)
                count++
            }
            // The all tab appears only with two or more categories and goes first; e.g. sun and pe
            // give [all, sun, pe], while sun alone gives [sun].
            showAll = count > 1
            if (showAll) {
                mCtvIdList.add(0, R.id.ctv_all)
            }
        }
        mVB.ctvAll.setVisible(showAll)
        mVB.ctvSun.setVisible(hasSun)
        mVB.ctvClass.setVisible(hasClass)
        mVB.ctvPe.setVisible(hasPe)

        //添加自选 如果自选map为空
        if (map.isNullOrEmpty()) {
            // A null or empty map shows the add-favorite panel and the hot list and hides the fund
            // group.
            favoriteBinding?.flAddFavoriteLayout?.setVisible(true)
            mVB.groupPrivate.setVisible(false)
            childFragmentManager.beginTransaction().show(mHotCurrentMonthFragment).commit()
            mVB.groupHot.setVisible(true)
            return
        }
        val hasAnyFund =
            hasSun || hasClass || hasPe
        // Keys present but every list empty leads to the same fallback as an empty map, with the
        // original measure spec switched on.
        if (!hasAnyFund) {
            favoriteBinding?.flAddFavoriteLayout?.setVisible(true)
            mVB.nestedScroll.setUseOriginalMeasureSpec(true)
            mVB.groupPrivate.gone()
            childFragmentManager.beginTransaction().show(mHotCurrentMonthFragment).commit()
            mVB.groupHot.visible()
            return
        } else if (mHotCurrentMonthFragment.isVisible()) {
            childFragmentManager.beginTransaction().hide(mHotCurrentMonthFragment).commit()
            mVB.groupHot.gone()
        }
        // The measure-spec flag is off while the pager is shown and on in the hot-list paths.
        mVB.nestedScroll.setUseOriginalMeasureSpec(false)

        mVB.groupPrivate.visible()
        favoriteBinding?.flAddFavoriteLayout?.setVisible(false)

        getFragmentItemId(mVB.vpContainer.currentItem)
        if (showAll) {
            // Each page is added or removed to match its category, keeping mFragmentList in the
            // same order as mCtvIdList.
            if (!mFragmentList.contains(mPrivateAllFragment)) {
                mFragmentList.add(0, mPrivateAllFragment)
            }
        } else {
            if (mFragmentList.contains(mPrivateAllFragment)) {
                mFragmentList.remove(mPrivateAllFragment)
            }
        }
        if (hasSun) {
            if (!mFragmentList.contains(mSunPFragment)) {
                // Sun goes right after all when all exists, otherwise first.
                mFragmentList.add(if (showAll) 1 else 0, mSunPFragment)
            }
        } else {
            if (mFragmentList.contains(mSunPFragment)) {
                mFragmentList.remove(mSunPFragment)
            }
        }
        if (hasClass) {
            if (!mFragmentList.contains(mClassFragment)) {
                // E.g. sun and class present: showAll is true and hasSun is true, so class lands
                // at 2, giving [all, sun, class].
                mFragmentList.add(if (showAll && hasSun) 2 else if (showAll) 1 else 0, mClassFragment)
            }
        } else {
            if (mFragmentList.contains(mClassFragment)) {
                mFragmentList.remove(mClassFragment)
            }
        }
        if (hasPe) {
            if (!mFragmentList.contains(mPEFragment)) {
                // Pe is always last, so appending keeps the order.
                mFragmentList.add(mPEFragment)
            }
        } else {
            if (mFragmentList.contains(mPEFragment)) {
                mFragmentList.remove(mPEFragment)
            }
        }

        // Falls back to ctvAll when no category tab is checked.
        val lastClicked = when {
            mVB.ctvSun.isChecked -> {
                mVB.ctvSun
            }
            mVB.ctvClass.isChecked -> {
                mVB.ctvClass
            }
            mVB.ctvPe.isChecked -> {
                mVB.ctvPe
            }
            else -> {
                mVB.ctvAll
            }
        }
        // Keeps the previous selection if its tab is still visible. Otherwise it checks the first
        // visible tab, and mCtvIdList is non-empty at this point because hasAnyFund is true.
        if (lastClicked.visibility == View.VISIBLE) {
            val indexOf = mCtvIdList.indexOf(lastClicked.id)
            if (indexOf >= 0) {
                mVB.vpContainer.currentItem = indexOf
            }
        } else {
            updateTabCheck(mCtvIdList[0])
        }
        // Called after the list changes so the adapter re-reads item ids and drops or creates
        // pages.
        mVB.vpContainer.adapter?.notifyDataSetChanged()
        GSLog.logDebugTagged(logTag, "PrivatePFragment  mFragmentList.size " + mFragmentList.size)
    }


    private fun initView() {
        // Binds the login views included in this fragment's root layout.
        val loginBinding = SelfLoginBinding.bind(mVB.root)
        loginBinding.llLogin.click {
            LoginManager.getLoginManager().startOneKeyLogin(context ?: return@click)
        }
        // Login state only sets the starting visibility; updateFundList and the login event set it
        // afterwards.
        loginBinding.groupLogin.setVisible(!AppPreferences.isLoggedIn())
        this.loginBinding = loginBinding

        val binding = FavoriteLayoutBinding.bind(mVB.root)
        binding.tvAddFavorite.click {
            Router.navigate("/licai/search")
        }
        favoriteBinding = binding
        mVB.refreshLayout.setOnRefreshListener {
            FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update").post(lifecycleScope, SelfHotUpdateEvent(5))
        }
        if (AppPreferences.isLoggedIn()) {
            binding.flAddFavoriteLayout.setVisible(true)
        } else {
            loginBinding.groupLogin.setVisible(true)
        }

        // The hot fragment is added once, unless restored, and shown by default, until fund data
        // says otherwise.
        if (!mHotCurrentMonthFragment.isAdded) childFragmentManager.beginTransaction().add(mVB.hotContainer.id, mHotCurrentMonthFragment, mHotCurrentMonthFragment.tag).show(mHotCurrentMonthFragment).commit()
        mVB.groupHot.setVisible(true)
        mVB.ctvAll.click {
            updateTabCheck(it.id)
            GSLog.logDebugTagged(logTag, "ctvAll vpContainer height  ${mVB.vpContainer.height}")
        }
        mVB.ctvSun.click {
            updateTabCheck(it.id)
            GSLog.logDebugTagged(logTag, "ctvSun vpContainer height  ${mVB.vpContainer.height}")
        }
        mVB.ctvClass.click {
            updateTabCheck(it.id)
            GSLog.logDebugTagged(logTag, "ctvClass vpContainer height  ${mVB.vpContainer.height}")
        }
        mVB.ctvPe.click {
            updateTabCheck(it.id)
            GSLog.logDebugTagged(logTag, "ctvPe vpContainer height  ${mVB.vpContainer.height}")
        }
        val vp = mVB.vpContainer
        // Swiping is off, so pages change only through the tab clicks and updateTabCheck.
        vp.isUserInputEnabled = false
        vp.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs once: it removes itself, then applies a sub page requested through
                // arguments after the first layout.
                vp.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (subPageType != -1) {
                    postSelectPage()
                }
            }
        })
        // Item ids from getFragmentItemId and containsItem must agree, or FragmentStateAdapter
        // would reuse or discard the wrong page after notifyDataSetChanged.
        vp.adapter = object : FragmentStateAdapter(this) {
            override fun containsItem(itemId: Long): Boolean = containsFragment(itemId)

            override fun createFragment(position: Int): Fragment = mFragmentList[position]

            override fun getItemCount(): Int = mFragmentList.size

            override fun getItemId(position: Int): Long = getFragmentItemId(position)
        }
        // When the pager lands on a position other than the checked tab's index, for example after
        // the all page is inserted at 0 and shifts the others, it is moved back to that tab.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                var lastClicked = when {
                    mVB.ctvSun.isChecked -> {
                        mVB.ctvSun
                    }
                    mVB.ctvClass.isChecked -> {
                        mVB.ctvClass
                    }
                    mVB.ctvPe.isChecked -> {
                        mVB.ctvPe
                    }
                    else -> {
                        mVB.ctvAll
                    }
                }
                if (lastClicked.visibility == View.VISIBLE) {
                    val curPos = mVB.vpContainer.currentItem
                    val indexOf = mCtvIdList.indexOf(lastClicked.id)
                    if (indexOf >= 0 && indexOf != curPos) {
                        mVB.vpContainer.setCurrentItem(indexOf)
                    }
                }
            }
        })
    }

    /**
     * Maps the stable ids 5, 2, 3 and 4 back to whether that page is still in the list; any other
     * id counts as absent.
     */
    private fun containsFragment(itemId: Long): Boolean {
        return when (itemId) {
            5L -> mFragmentList.contains(mPrivateAllFragment)
            2L -> mFragmentList.contains(mSunPFragment)
            3L -> mFragmentList.contains(mClassFragment)
            4L -> mFragmentList.contains(mPEFragment)
            else -> false
        }
    }

    /**
     * Returns -1 for an empty list. The two SelfInfoFragment pages share a class, so identity with
     * mClassFragment tells 3 from 4.
     */
    private fun getFragmentItemId(position: Int): Long {
        if (mFragmentList.size == 0) {
            return -1
        }
        return when (mFragmentList[position]) {
            is PrivatePAllFragment -> 5 //全部
            is SunPFragment -> 2 //阳光私募
            is SelfInfoFragment -> if (mFragmentList[position] == mClassFragment) 3 else 4 //类固收 pe
            else -> -1
        }
    }

    override fun onResume() {
        super.onResume()
        // The crash callback only returns the log tag, which tags crash reports with this
        // fragment.
        UMCrash.registerUMCrashCallback { crashType: IUMCrashCallbackWithType.CrashType -> logTag }
        // Posts a JumpPageEvent(-1) on "jump_page" each time the fragment resumes.
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").post(lifecycleScope, JumpPageEvent(-1))
    }

    /**
     * Checks exactly one tab and, unless switchView is false, moves the pager to that tab's index
     * in mCtvIdList. It also records the matching subPageType, with -1 for all or an unknown id.
     */
    fun updateTabCheck(checkId: Int, switchView: Boolean = true) {
        mVB.run {
            ctvAll.isChecked = checkId == R.id.ctv_all
            ctvSun.isChecked = checkId == R.id.ctv_sun
            ctvClass.isChecked = checkId == R.id.ctv_class
            ctvPe.isChecked = checkId == R.id.ctv_pe
            if (switchView) {
                vpContainer.currentItem = mCtvIdList.indexOf(checkId)
            }
            subPageType = when (checkId) {
                R.id.ctv_sun -> 2
                R.id.ctv_class -> 3
                R.id.ctv_pe -> 4
                else -> -1
            }
        }
    }

    fun selectPage(pageType: Int, delay: Long = 100) {
        // A repeated request for the current type is ignored, so no extra post is made.
        if (subPageType != pageType) {
            subPageType = pageType
            postSelectPage(delay)
        }
    }

    fun postSelectPage(delay: Long = 100) {
        if (subPageType >= 0) {
            // Posting on the pager delays the switch by 100 ms by default, on the UI thread;
            // negative types post nothing.
            mVB.vpContainer.postDelayed({ applyPendingPage() }, delay)
        }
    }

    private fun applyPendingPage() {
        // Types other than 2, 3 and 4, including -1, leave the tabs unchanged.
        when (subPageType) {
            2 -> updateTabCheck(mVB.ctvSun.id)
            3 -> updateTabCheck(mVB.ctvClass.id)
            4 -> updateTabCheck(mVB.ctvPe.id)
        }
    }
}
