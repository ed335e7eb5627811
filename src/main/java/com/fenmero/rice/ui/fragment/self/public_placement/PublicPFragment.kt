/*
 * Hosts the public-fund part of a watchlist page: a login prompt, an add-favorite card, a
 * watchlist child fragment, a hot-sale child fragment and a flipper of stock index quotes.
 * onCreate registers a result launcher; onViewCreated reads the arguments, then initViews binds
 * views and adds both child fragments hidden, then observeFlows wires ViewModel flows and FlowBus
 * events that show or hide them. Index quotes come from a self-reposting runnable that onResume
 * posts and onPause removes. Sort, filter, tips and scroll callbacks set through the
 * SelfHostFragment methods are stored in fields and invoked from header and filter interactions.
 */
package com.fenmero.rice.ui.fragment.self.public_placement

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.entity.StockIndexResult
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.common.LoginManager
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.fragment.self.common.HotCurrentMonthFragment
import com.fenmero.rice.ui.fragment.self.common.SelfInfoFragment
import com.fenmero.rice.viewmodel.self.public_placement.SelfPublicPViewModel
import com.solnotor.gslicai.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.launch
import unnamed.AppConfig2
import unnamed.AppPreferences
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.MVVMBaseFragment
import unnamed.Callback
import unnamed.ColorUtils
import unnamed.DensityUtils
import unnamed.FingerprintVerifier
import unnamed.FragmentPublicPBinding
import unnamed.ItemCallback
import unnamed.JumpPageEvent
import unnamed.FavoriteLayoutBinding
import unnamed.SelfLoginBinding
import unnamed.ResultCallback
import unnamed.Router
import unnamed.SelfHotUpdateEvent
import unnamed.LoginStatusEvent
import unnamed.SelfDataUpdateEvent
import unnamed.SelfHostFragment
import unnamed.TitleBarHelper
import unnamed.ToastUtils
import androidx.lifecycle.ViewModelProvider
import unnamed.isVisible
import unnamed.setVisible
import unnamed.singleClick
import java.util.ArrayList

class PublicPFragment :
    MVVMBaseFragment<FragmentPublicPBinding, SelfPublicPViewModel>(),
    SelfHostFragment {

    companion object Factory {
        /**
         * Options travel in the arguments bundle rather than fields, so onViewCreated can read
         * them back after the fragment is recreated.
         */
        fun newInstance(
            showHotSale: Boolean = false,
            showJumpMore: Boolean = false,
            limitNum: Int = -1
        ): PublicPFragment {
            return PublicPFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_hot_sale", showHotSale)
                    putBoolean("show_jump_more", showJumpMore)
                    putInt("show_limit_num", limitNum)
                }
            }
        }
    }

    /**
     * Host-supplied callbacks stay null until the setters at the end of the class run; every call
     * site uses a safe call, so before that the events are dropped.
     */
    private var scrollCallback: ResultCallback<Int>? = null

    private var sortCallback: ResultCallback<String>? = null

    private var tipsCall: Callback? = null

    private var filterCallback: ItemCallback<View, Int>? = null

    /**
     * Recomputed on every scroll event from the scroll position.
     */
    private var head_visible: Boolean = false

    /**
     * Created by the first setFlipperRunning call and reused afterwards, so removeCallbacks can
     * match the exact instance that was posted.
     */
    private var flipperRunnable: Runnable? = null

    /**
     * Both bindings are assigned in initViews; the event handlers use safe calls because they may
     * run while these are still null.
     */
    private var loginBinding: SelfLoginBinding? = null

    private var addFavoriteBinding: FavoriteLayoutBinding? = null

    /**
     * Stays null until the first non-empty index result; after that the same views are rebound
     * instead of inflated again.
     */
    private var stockIndexViews: ArrayList<View>? = null

    private var showHotSale: Boolean = false

    private var showJumpMore: Boolean = false

    private var limitNum: Int = -1


    /**
     * Lazy, so the instance added in initViews is the same one later shown, hidden and given
     * callbacks.
     */
    private val publicSelf: SelfInfoFragment by lazy {
        SelfInfoFragment.newInstance(1)
    }

    /**
     *热门模块
     */
    private val hotCurrentMonth: HotCurrentMonthFragment by lazy {
        HotCurrentMonthFragment.newInstance(3, 3)

    }

    //注册请求
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun createViewModel(): SelfPublicPViewModel =
        ViewModelProvider(this).get(
            SelfPublicPViewModel::class.java
        )

    override fun createBinding(): FragmentPublicPBinding {
        return FragmentPublicPBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback ignores the returned data and only posts a refresh request when the
        // user is logged in at that moment.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
                if (AppPreferences.isLoggedIn()) {
                    FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                        .post(lifecycleScope, SelfHotUpdateEvent(-1))
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the fields keep their defaults: no hot sale, no jump-more, limit -1.
        arguments?.let { bundle ->
            showHotSale = bundle.getBoolean("show_hot_sale")
            showJumpMore = bundle.getBoolean("show_jump_more")
            limitNum = bundle.getInt("show_limit_num")
        }
        // initViews must run first because it adds publicSelf and hotCurrentMonth; the observers
        // set up next hide and show them, which needs them attached to childFragmentManager.
        initViews()
        observeFlows()
    }


    override fun onPause() {
        super.onPause()
        setFlipperRunning(false)
    }

    override fun onResume() {
        // The first call here creates and posts the runnable; later calls repost the instance that
        // onPause removed.
        setFlipperRunning(true)
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").post(lifecycleScope, JumpPageEvent(1))
        super.onResume()
    }

    fun observeFlows() {
        viewModel.toast.observe(
            viewLifecycleOwner
        ) { message ->
            showFirstMessage(message)
        }
        viewModel.error.observe(
            viewLifecycleOwner
        ) { message ->
            showSecondMessage(message)
        }

        // whenResumed runs the collection only while the fragment is resumed and suspends it
        // otherwise, so emissions arriving while paused are handled on return.
        lifecycleScope.launch {
            whenResumed {
                viewModel.mSelfPublicFund.collect {
                    updateSelfChoose(it)
                }
            }
        }
        lifecycleScope.launch {
            whenResumed {
                viewModel.mRecommendFund.collect {
                    showRecommendProducts(it)
                }
            }
        }
        // Registered on the fragment itself rather than the view lifecycle, so it re-evaluates
        // login state whenever a login status event arrives.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status")
            .register(this) {
                val loggedOut = FingerprintVerifier.getInstance().currentState() == 1004
                loginBinding?.apply {
                    groupLogin.setVisible(loggedOut)
                }
                addFavoriteBinding?.apply {
                    // State 1004 means logged out, so the card shows only for a logged-in user
                    // while publicSelf is hidden, as in initViews.
                    flAddFavoriteLayout.setVisible(!(loggedOut || !publicSelf.isHidden))
                }

                // Logged out, the list stays hidden until updateSelfChoose decides whether there
                // is data to show.
                if (loggedOut) {
                    childFragmentManager.beginTransaction()
                        .hide(
                            publicSelf
                        )
                        .commit()

                }
            }

        lifecycleScope.launch {
            whenResumed {
                viewModel.mStackIndex
                    .collect {
                        showStockIndex(it)
                    }
            }
        }

        FlowBus.getStickEventBus<SelfDataUpdateEvent>(
            "self_data_update_result"
        ).register(viewLifecycleOwner) {
            // Only results of type 1 stop the refresh animation; other types leave it running.
            if (it.type == 1) {
                //关闭刷新动画
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }

        }
    }

    /**
     * The first non-empty result inflates one view per entry into vfIndex and starts flipping.
     * Later results are matched by position: with 3 views and 2 entries, the third view gets null
     * and keeps its old values; entries beyond the view count are ignored.
     */
    fun showStockIndex(result: StockIndexResult?) {
        result ?: return
        if (result.data == null || result.data.size == 0) {
            return
        }
        val data = result.data
        if (data.isEmpty()) {
            return
        }
        if (stockIndexViews.isNullOrEmpty()) {
            val inflater = LayoutInflater.from(requireContext())
            stockIndexViews = ArrayList(3)
            for (item in data) {
                val stockView = inflater.inflate(
                    R.layout.item_stock_index, binding.vfIndex,
                    false
                )
                // The arrow is hidden for every index view when AppConfig2.hideIndexArrow is set.
                stockView.findViewById<View>(R.id.iv_arrow).visibility =
                    if (AppConfig2.hideIndexArrow) View.GONE else View.VISIBLE
                stockIndexViews?.add(stockView)
                bindStockIndexView(stockView, item)
                binding.vfIndex.addView(stockView)
            }
            binding.vfIndex.startFlipping()
        } else {
            for (index in stockIndexViews!!.indices) {
                val item: StockIndexResult.StockIndexEntity? =
                    if (index < data.size) {
                        data[index]
                    } else {
                        null
                    }
                bindStockIndexView(
                    stockIndexViews!![index],
                    item
                )
            }
        }
    }

    /**
     * Stops the pull-to-refresh animation first, even when the method returns early below.
     */
    fun updateSelfChoose(self: SelfChooseBean?) {
        //关闭刷新动画
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // Skips when loginBinding is null or the login group is visible; the list and add-favorite
        // card are only updated for a signed-in user, while the login group is hidden.
        if (loginBinding?.groupLogin?.isVisible() != false) {
            return
        }
        // Title and data must both be non-empty: a bean with titles but an empty data list counts
        // as no data, so the add-favorite card shows, the list is hidden and the header is not
        // bound.
        val noData = self?.title.isNullOrEmpty() || self?.data.isNullOrEmpty()
        addFavoriteBinding?.flAddFavoriteLayout?.apply {
            setVisible(noData)
        }
        childFragmentManager.beginTransaction().apply {
            if (noData) hide(publicSelf) else show(
                publicSelf
            )
        }.commit()
        if (noData) {
            return
        }
        // Builds the column titles in llHeader using the given widths; the trailing lambda hooks
        // sort taps, and each chosen sort goes to the host callback and to publicSelf so the list
        // re-sorts.
        TitleBarHelper.getInstance()
            .bindTitles(
                binding.llHeader,
                self?.title,
                self?.widthArray,
                tipsCall
            ) {
                TitleBarHelper.getInstance()
                    .requestSort(binding.llHeader) { sort ->
                        sortCallback?.onResult(sort)
                        publicSelf.applySort(sort)
                    }
            }
    }


    /**
     * Hot-sale module is hidden unless the page was created with showHotSale and the productInfo
     * map has a non-empty "热销公募" entry.
     */
    fun showRecommendProducts(product: RecommendProductBean) {
        // Empty when the map is null or empty, or when the "热销公募" entry is missing or empty.
        val empty = product.productInfo.isNullOrEmpty() ||
                product.productInfo["热销公募"].isNullOrEmpty()

        // A new transaction is committed on every emission, so the latest product data always
        // decides the visibility.
        childFragmentManager.beginTransaction().apply {
            if (empty || !showHotSale)
                hide(hotCurrentMonth)
            else
                show(hotCurrentMonth)
        }.commit()
    }

    /**
     * The first call builds a runnable that fetches index data and reposts itself every 5000 ms,
     * and posts it whatever `on` is. Later calls either post it again or remove pending runs,
     * which stops the chain because the runnable only reposts when it runs.
     */
    private fun setFlipperRunning(on: Boolean) {
        if (flipperRunnable == null) {
            // 每5秒刷新一次指数行情
            val runnable = Runnable {
                viewModel.getStockIndex()
                binding.vfIndex
                    .postDelayed(
                        flipperRunnable!!,
                        5000L
                    )
            }
            binding.vfIndex.post(runnable)
            flipperRunnable = runnable
        } else {
            if (on) {
                binding.vfIndex.post(flipperRunnable!!)
            } else {
                binding.vfIndex.removeCallbacks(flipperRunnable!!)
            }
        }
    }

    private fun showFirstMessage(message: String) {
        ToastUtils.show(message)
    }

    private fun showSecondMessage(message: String) {
        ToastUtils.show(message)
    }

    /**
     * Sets text and colors for a single index view; the rise/fall color comes from the wave value
     * and is applied to price, change and percent.
     */
    private fun bindStockIndexView(
        view: View,
        entity: StockIndexResult.StockIndexEntity?
    ) {
        val tvName =
            view.findViewById<TextView>(R.id.tv_name)
        val tvNum =
            view.findViewById<TextView>(R.id.tv_num)
        val tvUpDown = view.findViewById<TextView>(R.id.tv_up_down)
        val tvUpDownPercent = view.findViewById<TextView>(R.id.tv_up_down_percent)
        // A null entity leaves the view showing whatever it displayed before.
        entity ?: return
        val color = ColorUtils.riseFallColor(entity.wave)
        tvNum.setTextColor(
            color
        )
        tvUpDown.setTextColor(
            color
        )
        tvUpDownPercent.setTextColor(
            color
        )
        tvName.text = entity.name
        tvNum.text = entity.price
        tvUpDown.text = entity.wave
        tvUpDownPercent.text = entity.range
    }

    fun initViews() {
        // Binds views that live inside this fragment's own root layout, not a separately inflated
        // layout, and pushes the login content 36 dp down.
        val inflate = SelfLoginBinding.bind(binding.root)
        var layoutParams = inflate.loginContent.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = DensityUtils.dp2px(36.0f)
                .toInt()
        }
        inflate.apply {
            groupLogin.apply {
                setVisible(!AppPreferences.isLoggedIn())
            }
            llLogin.singleClick {
                LoginManager.getInstance()
                    .startOneKeyLogin(requireActivity())
            }
        }
        loginBinding = inflate


        // Same 36 dp top margin for the add-favorite card, whose button opens the search page.
        val addF = FavoriteLayoutBinding.bind(binding.root)
        layoutParams = addF.flAddFavoriteLayout.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = DensityUtils.dp2px(
                36.0f
            ).toInt()
        }
        addF.tvAddFavorite.singleClick {
            Router.navigate("/licai/search")
        }

        addFavoriteBinding = addF
        // Initial state: a logged-in user sees the add-favorite card, a logged-out user the login
        // group; updateSelfChoose and the login event handler adjust both later.
        if (AppPreferences.isLoggedIn()) {
            addF.flAddFavoriteLayout.apply {
                setVisible(true)
            }
        } else {
            inflate.groupLogin.apply {
                setVisible(true)
            }
        }

        // Pull-to-refresh only posts a request; the animation is stopped in updateSelfChoose or by
        // a type-1 SelfDataUpdateEvent.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                .post(
                    lifecycleScope,
                    SelfHotUpdateEvent(1)
                )
        }
        // Both children are added and hidden in one transaction so neither flashes before its data
        // decides visibility.
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(
            binding.selfContainer.id,
            publicSelf,
            publicSelf.tag
        ).hide(publicSelf)
        beginTransaction.add(
            binding.hotContainer.id,
            hotCurrentMonth,
            hotCurrentMonth.tag
        ).hide(hotCurrentMonth)
        beginTransaction.commit()

        // The sticky header group shows only while scrollY is above 36 dp and below the watchlist
        // container height; with a container 1500 px tall, scrollY 200 shows it and scrollY 1600
        // hides it.
        val mScrollSummThreshold = DensityUtils.dp2px(36.0f).toInt()
        binding.scrollView.setScrollListener { scrollY, oldScrollY ->
            head_visible = scrollY > mScrollSummThreshold && scrollY < binding.selfContainer.height
            binding.groupHead.setVisible(
                head_visible
            )
        }
        // Keeps the header's horizontal scroll aligned with the list's column scroll.
        publicSelf.setScrollCallback { scrollX ->
            binding.hsvHeader.scrollTo(scrollX, 0)
        }
        // When the list reports that filtering ended, both filter checkboxes are unchecked again.
        publicSelf.setFilterCallback {
            binding.apply {
                cbFundType.isChecked = false
                cbFilter.isChecked = false
            }
        }

        // The hot-sale "more" action opens the fund optimization page full screen and reports an
        // analytics event.
        hotCurrentMonth.setCallback {
            Router.navigate("/licai/public/fund_optimization?fullScreen=true")
            val screenEventWithParam: AnalyticsEvent = AnalyticsEvent.newScreenEventWithParam(
                "watchlist_Click",
                "element_watchlist",
                "gmHotSale_more"
            )
            Analytics.report(screenEventWithParam)
        }

        // Header scrolling is forwarded to the host so it can keep its own views in sync.
        binding.hsvHeader.setOnScrollChangeListener { v, scrollX, _, oldScrollX, _ ->
            scrollCallback?.onResult(scrollX)
        }

        binding.apply {
            cbFundType.text = "公募基金"
            // 设置筛选监听
            llFilter.setOnClickListener {
                val locations = IntArray(2)
                it.getLocationInWindow(locations)
                cbFundType.isChecked = true
                cbFilter.isChecked =
                    true
                val positionY =
                    if (it.context.resources.displayMetrics.widthPixels > 1600) {
                        locations[1]
                    } else {
                        locations[1] + it.height
                    }
                filterCallback?.callback(
                    it,
                    positionY
                )
                val evnet = AnalyticsEvent.newScreenEventWithParam(
                    "watchlist_Click",
                    "element_watchlist",
                    "gm_filt"
                )
                Analytics.report(evnet)
            }

            // Tapping the index flipper opens the index detail page and reports an analytics
            // event.
            vfIndex.singleClick {
                Router.open(
                    "指数行情", "/licai/public/detailIndex"

                )
                val evnet = AnalyticsEvent.newScreenEventWithParam(
                    "watchlist_Click",
                    "element_watchlist",
                    "index_detail_watchlist"
                )
                Analytics.report(evnet)
            }
        }
    }

    /**
     * Lets the host push a sort value back into the header titles.
     */
    override fun refreshSort(s: String) {
        TitleBarHelper.getInstance().updateSort(binding.llHeader, s)
    }

    /**
     * The remaining overrides store host callbacks, replacing any earlier one; they are used by
     * the header, filter and scroll listeners above.
     */
    override fun setSortCallback(sortCall: ResultCallback<String>) {
        this.sortCallback = sortCall
    }

    override fun setFilterCallback(filterCall: ItemCallback<View, Int>) {
        this.filterCallback = filterCall
    }

    override fun setTipsCallback(tipsCall: Callback) {
        this.tipsCall = tipsCall
    }

    override fun setScrollCallback(scrollCallBack: ResultCallback<Int>) {
        this.scrollCallback = scrollCallBack
    }
}
