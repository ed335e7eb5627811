/*
 * Builds a screen from four child fragments: public and private lists plus two hot-sale panels,
 * all added hidden once and then shown or hidden in response to events. onViewCreated calls
 * initView before initFlow, so the bindings and children exist before any sticky FlowBus event or
 * view-model emission reaches a handler. Results on "self_data_update_result" drive the two lists
 * and the add-favorite layout, recommended products from the view model drive the hot panels, and
 * "login_status" drives the login prompt. Pull-to-refresh and the loginLauncher result post
 * SelfHotUpdateEvent(-1) on "self_data_update", and page types reported by the children are
 * forwarded to pageTypeCallback.
 */
package com.fenmero.rice.ui.fragment.self

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.ui.fragment.self.common.HotCurrentMonthFragment
import com.fenmero.rice.ui.fragment.self.common.SelfInfoFragment
import com.fenmero.rice.ui.fragment.self.private_placement.PrivatePAllFragment
import com.fenmero.rice.viewmodel.self.SelfAllViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.ResultCallback
import unnamed.Router
import unnamed.SelfHotUpdateEvent
import unnamed.JumpPageEvent
import unnamed.ToastUtils
import unnamed.MVVMBaseFragment
import unnamed.FingerprintVerifier
import unnamed.LoginStatusEvent
import unnamed.SelfAllBinding
import unnamed.SelfLoginBinding
import unnamed.FavoriteLayoutBinding
import unnamed.SelfDataUpdateEvent
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AppPreferences
import unnamed.onClick
import unnamed.setVisible

class AllSelfFragment : MVVMBaseFragment<SelfAllBinding, SelfAllViewModel>() {

    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Both bindings are bound over the same root view in initView and stay null until then, so the
     * event handlers reach them through safe calls.
     */
    private var selfLoginBinding: SelfLoginBinding? = null
    private var noHaveBinding: FavoriteLayoutBinding? = null
    /**
     * Whether each list has data, as last reported to updatePageState; both start false, so until
     * the first result the add-favorite layout depends only on login.
     */
    private var publicPageVisible = false
    private var privatePageVisible = false
    /**
     * Set from outside; while it is null, notifyPageType drops every page type.
     */
    private var pageTypeCallback: ResultCallback<Int>? = null

    // 设置页面类型回调
    fun setPageTypeCallback(callback: ResultCallback<Int>) {
        this.pageTypeCallback = callback
    }

    // 懒加载公募Fragment
    private val publicFragment: SelfInfoFragment by lazy {
        // The container is searched first so that a child restored by the FragmentManager is
        // reused rather than duplicated, and a new instance is created only when none is found;
        // the other three children follow the same pattern.
        childFragmentManager.findFragmentById(R.id.fl_public) as? SelfInfoFragment ?: SelfInfoFragment.newInstance(1, true, 5)
    }

    // 懒加载私募基金Fragment
    private val privateFragment: PrivatePAllFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fl_private) as? PrivatePAllFragment ?: PrivatePAllFragment.newInstance(true, true, 5)
    }

    private val hotPublicFragment: HotCurrentMonthFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fl_hot_public) as? HotCurrentMonthFragment ?: HotCurrentMonthFragment.newInstance(1,3)  // 1 表示公募
    }

    // 懒加载热销私募Fragment
    private val hotPrivateFragment: HotCurrentMonthFragment by lazy {
        childFragmentManager.findFragmentById(R.id.fl_hot_private) as? HotCurrentMonthFragment ?: HotCurrentMonthFragment.newInstance(2,3)  // 2 表示私募
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment is started, as the Activity Result API
        // requires. The callback asks for fresh data only when AppPreferences reports a login.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppPreferences.isLoggedIn()) {
                FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                    .post(lifecycleScope, SelfHotUpdateEvent(-1))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted as a sticky event with -1 on every resume, so a subscriber to "jump_page"
        // receives it each time this screen returns.
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page")
            .post(
                lifecycleScope,
                JumpPageEvent(-1)
            )
    }

    /**
     * Type 1 means the public list, and any other type is treated as private. Example: public
     * hasData=false, then private hasData=true, leaves publicPageVisible false and
     * privatePageVisible true, so the add-favorite layout is hidden. It shows only when the user
     * is logged in and both flags are false.
     */
    private fun updatePageState(it: SelfDataUpdateEvent) {
        // 调整布局间距
        if (it.type == 1) {
            // Only the public container gets the 8 dp bottom margin, and only when it has data, so
            // a hidden public list leaves no gap.
            binding.flPublic.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = if (it.hasData) {
                    DensityUtils.dp2px(8f)
                } else {
                    0
                }
            }
        }
        // 获取目标Fragment
        val targetFragment = if (it.type == 1) publicFragment else privateFragment

        // 处理Fragment的显示/隐藏
        childFragmentManager.beginTransaction().apply {
            if (it.hasData) {
                show(targetFragment)
            } else {
                hide(targetFragment)
            }
        }.commit()

        if (it.type == 1) {
            publicPageVisible = it.hasData
        } else {
            privatePageVisible = it.hasData
        }
        noHaveBinding?.flAddFavoriteLayout?.setVisible(
            AppPreferences.isLoggedIn()
                    && !publicPageVisible
                    && !privatePageVisible
        )
    }

    // 根据推荐商品数据显示/隐藏热销Fragment
    private fun updateHotFragments(bean: RecommendProductBean) {
        // Each flag is true when the map is null, is empty or has no non-empty entry under that
        // key, and a true flag hides the panel. For example, a map holding only a non-empty "热销公募"
        // list shows the public panel and hides the private one.
        val isShowPublic =
            bean.productInfo == null || bean.productInfo.isEmpty() ||
                    bean.productInfo["热销公募"].isNullOrEmpty()
        val isShowPrivate =
            bean.productInfo == null || bean.productInfo.isEmpty() ||
                    bean.productInfo["热销私募"].isNullOrEmpty()

        // Both panels change in a single transaction, so they update together.
        childFragmentManager.beginTransaction().apply {
            if (isShowPublic) {
                hide(hotPublicFragment)
            } else {
                show(hotPublicFragment)
            }
            if (isShowPrivate) {
                hide(hotPrivateFragment)
            } else {
                show(hotPrivateFragment)
            }
        }.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFlow()
    }

    override fun createBinding() = SelfAllBinding.inflate(layoutInflater)

    override fun createViewModel() = ViewModelProvider(this)[SelfAllViewModel::class.java]

    private fun initFlow() {
        viewModel.toast.observe(viewLifecycleOwner) {
            ToastUtils.show(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            ToastUtils.show(it)
        }
        lifecycleScope.launch {
            // The collector is suspended while the fragment is below RESUMED and continues when it
            // resumes, so the hot panels do not change while the screen is paused.
            whenResumed { // 确保lifecycle处于Resumed状态时处理
                viewModel.mRecommendFund.collect {
                    updateHotFragments(it)
                }
            }
        }
        // Registered with the fragment itself as owner. The status comes from FingerprintVerifier,
        // not from the event. Status 1004 shows the login group, hides the add-favorite layout and
        // hides both lists that are added. Any other status reverses the two layouts and leaves
        // the lists as they are.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status")
            .register(this) {
                val loginResult = FingerprintVerifier
                    .getInstance()
                    .getStatus()
                selfLoginBinding?.groupLogin?.setVisible(loginResult == 1004)
                noHaveBinding?.flAddFavoriteLayout?.setVisible(loginResult != 1004)
                if (loginResult == 1004) {
                    childFragmentManager.beginTransaction().apply {
                        // Children are taken from their instances only when they are added. A child
                        // that was never added gives null, and the null check skips hiding it.
                        val publicFragment = this@AllSelfFragment.publicFragment.takeIf { it.isAdded }
                        publicFragment?.let {hide(publicFragment)}
                        val privateFragment = this@AllSelfFragment.privateFragment.takeIf { it.isAdded }
                        privateFragment?.let {hide(privateFragment)}
                    }.commit()
                }
            }

        FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result")
            .register(viewLifecycleOwner) {
                // The spinner is stopped only while a refresh is running, because results also
                // arrive without a pull-to-refresh.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                updatePageState(it)
            }
    }

    private fun initView() {
        val userLoginStatus = AppPreferences.isLoggedIn()
        // Both extra bindings look up views inside the already inflated SelfAllBinding root. The
        // login group starts visible when logged out, and the add-favorite layout starts visible
        // when logged in, until events change them.
        selfLoginBinding = SelfLoginBinding.bind(binding.root).apply {
            groupLogin.setVisible(!userLoginStatus)
            llLogin.onClick {
                LoginManager
                    .getInstance()
                    .startOneKeyLogin(requireActivity())
            }
        }
        noHaveBinding = FavoriteLayoutBinding.bind(binding.root).apply {
            tvAddFavorite.onClick {
                Router.navigate("/licai/search")
            }
            flAddFavoriteLayout.setVisible(userLoginStatus)
        }
        // Pull-to-refresh posts the same request as a successful login, and the spinner is stopped
        // when the matching result arrives on "self_data_update_result".
        binding.refreshLayout.setOnRefreshListener {
            FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                .post(lifecycleScope,
                    SelfHotUpdateEvent(-1)
                )
        }
        // 先添加并隐藏所有Fragment
        if (!publicFragment.isAdded) childFragmentManager.beginTransaction().apply {
            add(R.id.fl_public, publicFragment, publicFragment.tag).hide(publicFragment)
            add(R.id.fl_private, privateFragment, privateFragment.tag).hide(privateFragment)
            add(R.id.fl_hot_private, hotPrivateFragment, hotPrivateFragment.tag).hide(hotPrivateFragment)
            add(R.id.fl_hot_public, hotPublicFragment, hotPublicFragment.tag).hide(hotPublicFragment)
        }.commit()
        // 绑定热销Fragment的“更多”回调
        hotPublicFragment.setCallback {
            Router.navigate("/licai/public/fund_optimization?fullScreen=true")
            Analytics.track(
                AnalyticsEvent.build("watchlist_Click",
                    "element_watchlist",
                    "gmHotSale_more")
            )
        }
        hotPrivateFragment.setCallback {
            FlowBus.getStickEventBus<JumpPageEvent>("switch_page")
                .post(lifecycleScope, JumpPageEvent())
            Analytics.track(
                AnalyticsEvent.build("watchlist_Click",
                    "element_watchlist",
                    "smHotSale_more")
            )
        }
        // The public list's callback ignores its argument and always reports page type 1, while
        // the private list forwards whatever type it reports.
        publicFragment.setScrollCallback { pageType ->
            notifyPageType(1)
        }
        privateFragment.setPageTypeCallback { pageType ->
            notifyPageType(pageType)
        }
    }

    /**
     * Passes the type on to the outside listener and does nothing when none has been set.
     */
    private fun notifyPageType(pageType: Int) {
        pageTypeCallback?.onResult(pageType)
    }

}
