/*
 * Hosts three fund pages in a ViewPager2, switched by three checkable tabs that are kept in step
 * with the pager in both directions. Data is requested through the view model on pull-to-refresh,
 * on login status events while logged in, and on update events. The view model's hot fund flow is
 * collected only while the fragment is resumed, and serves here just to end the refresh animation.
 * Toasts and errors from the view model are shown for as long as the view lives.
 */
package com.fenmero.rice.ui.fragment.self.hot_fund

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.fragment.self.common.HotFundFragment
import com.fenmero.rice.viewmodel.self.hot.SelfHotFundViewModel
import com.umeng.umcrash.UMCrash
import com.solnotor.gslicai.R
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.MVVMBaseFragment
import unnamed.ClickUtils
import unnamed.FragmentBinding
import unnamed.LoginStatusEvent
import unnamed.SelfHotUpdateEvent
import unnamed.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow

class SelfHotFundFragment : MVVMBaseFragment<FragmentBinding, SelfHotFundViewModel>() {
    /**
     * Maps pager position to tab id, and updateTabs uses indexOf for the reverse, so its order
     * must match the fragments array.
     */
    private val ctvIndex by lazy {
        intArrayOf(R.id.ctv_all, R.id.ctv_public, R.id.ctv_private)
    }
    /**
     * Built once per fragment instance and handed to the adapter as ready objects; pages restored
     * from saved state get the callback again in initView.
     */
    private val fragments = arrayOf(
        HotAllFundFragment().apply {
            // The All page passes a category code, which selectTab turns into a pager position.
            setMoreCallback {
                selectTab(it)
            }
        },
        HotFundFragment.newInstance(7),
        HotFundFragment.newInstance(8)
    )

    companion object {
        /**
         * Hot fund flow of the most recently initialized fragment.
         */
        var hotFundFlow: MutableSharedFlow<SelfChooseFundModel>? = null
            private set
    }

    override fun onResume() {
        super.onResume()
        // A new callback is registered on each resume, so crash reports carry this screen's label.
        UMCrash.registerUMCrashCallback(CrashCallback())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFlow()
    }

    override fun createBinding(): FragmentBinding {
        return FragmentBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SelfHotFundViewModel {
        return ViewModelProvider(this).get(SelfHotFundViewModel::class.java)
    }

    /**
     * Codes 7 and 8 match the newInstance arguments of pages 1 and 2, so selectTab(8) shows the
     * page at index 2; any other code leaves the pager unchanged.
     */
    private fun selectTab(tabId: Int) {
        when (tabId) {
            7 -> binding.viewPager.currentItem = 1
            8 -> binding.viewPager.currentItem = 2
        }
    }

    private fun initFlow() {
        // Published in the companion for other code to reach; a later fragment overwrites it, and
        // nothing here resets it when this one is destroyed.
        hotFundFlow = viewModel.hotFundFlow
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least resumed and is paused otherwise.
            whenResumed {
                viewModel.hotFundFlow.collect(ChooseFundCollector(this@SelfHotFundFragment))
            }
        }
        viewModel.toast.observe(viewLifecycleOwner) {
            ToastUtils.show(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            ToastUtils.show(it)
        }
        // A logout event triggers nothing, because data is requested only when logged in.
        FlowBus.getStickEventBus<LoginStatusEvent>("login_status")
            .register(this) { _: LoginStatusEvent ->
                if (AppPreferences.isLoggedIn()) {
                    viewModel.getHotFundData()
                }
            }

        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_hot_update")
            .register(this) { _: SelfHotUpdateEvent ->
                viewModel.getHotFundData()
            }
    }

    private fun initView() {
        ClickUtils.setOnClick(binding.ctvAll) {
            updateTabs(it.id, true)
        }
        ClickUtils.setOnClick(binding.ctvPublic) {
            updateTabs(it.id, true)
        }
        ClickUtils.setOnClick(binding.ctvPrivate) {
            updateTabs(it.id, true)
        }
        // With swiping off, pages change only through the tabs or the All page's callback.
        binding.viewPager.setUserInputEnabled(false)
        // Pages restored by the child fragment manager are not the instances in fragments, so they
        // need the callback set again.
        childFragmentManager.fragments.filterIsInstance<HotAllFundFragment>().forEach { page ->
            page.setMoreCallback { selectTab(it) }
        }
        binding.viewPager.setAdapter(object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Passing false updates only the checks, so the pager is not set again from its own
            // callback.
            override fun onPageSelected(position: Int) {
                updateTabs(ctvIndex[position], false)
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            viewModel.getHotFundData()
        }
    }

    /**
     * Checks exactly the tab matching tabId; with setCurrent it also moves the pager, e.g.
     * R.id.ctv_public gives index 1.
     */
    private fun updateTabs(tabId: Int, setCurrent: Boolean) {
        binding.ctvAll.setChecked(tabId == R.id.ctv_all)
        binding.ctvPublic.setChecked(tabId == R.id.ctv_public)
        binding.ctvPrivate.setChecked(tabId == R.id.ctv_private)
        if (setCurrent) {
            binding.viewPager.setCurrentItem(ctvIndex.indexOf(tabId))
        }
    }
}
