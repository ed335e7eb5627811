/*
 * Hosts one child list fragment inside a view-model-backed fragment and shows it only when the
 * view model's fund data holds a "simu" entry. Callers build the fragment through newInstance.
 * initView must read the bundle flags before the child is first touched, because the lazily built
 * child captures limitNum and showJumpMore at that moment. The child is added hidden. Each
 * emission collected while the fragment is resumed then toggles the child's visibility and resets
 * two layout margins. Page types the child reports while scrolling are passed on to whatever
 * callback the host registered.
 */
package com.fenmero.rice.ui.fragment.self.private_placement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.whenResumed
import androidx.lifecycle.lifecycleScope

import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.fragment.self.common.SelfInfoFragment
import com.fenmero.rice.viewmodel.self.private_placement.SelfPrivatePViewModel

import kotlinx.coroutines.launch

import unnamed.MVVMBaseFragment
import unnamed.ClickUtils
import unnamed.DensityUtils
import unnamed.FragmentPrivatePAllBinding
import unnamed.JumpPageEvent
import unnamed.ResultCallback

class PrivatePAllFragment : MVVMBaseFragment<FragmentPrivatePAllBinding, SelfPrivatePViewModel>() {

    private var subFgShow: Boolean = false
    private var showJumpMore: Boolean = false

    /**
     * Set by the host through setPageTypeCallback; while it is null, page types reported by the
     * child are dropped.
     */
    private var pageTypeCallback: ResultCallback<Int>? = null

    companion object Factory {
        fun newInstance(
            subFgShow: Boolean = false,
            showJumpMore: Boolean = false,
            showLimitNum: Int = -1
        ): PrivatePAllFragment {
            // All three arguments are always written, so initView reads real values; the limit is
            // -1 when the caller passes none.
            val args = Bundle().apply {
                putBoolean("sub_fg_show", subFgShow)
                putBoolean("show_jump_more", showJumpMore)
                putInt("show_limit_num", showLimitNum)
            }
            return PrivatePAllFragment().apply {
                arguments = args
            }
        }
    }

    private val defaultLimitNum = 5
    /**
     * Holds -1 until initView copies show_limit_num from the arguments, which has to happen before
     * sunFundFragment is first read.
     */
    private var limitNum = -1

    /**
     * Reuses a child already restored in the container, else built once on first access with the
     * current limitNum and showJumpMore, so later changes to those fields do not reach it.
     */
    private val sunFundFragment: SelfInfoFragment by lazy {
        (childFragmentManager.findFragmentById(mVB.selfSunLayout.id) as? SelfInfoFragment)
            ?: SelfInfoFragment.newInstance(2, showJumpMore, limitNum)
    }

    private val classFundFragment: SelfInfoFragment by lazy {
        SelfInfoFragment.newInstance(3, showJumpMore, limitNum)
    }


    private val peFundFragment: SelfInfoFragment by lazy {
        SelfInfoFragment.newInstance(4, showJumpMore, limitNum)
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts JumpPageEvent(-1) on the sticky jump_page bus, scoped to this
        // fragment's lifecycle.
        FlowBus.getStickEventBus<JumpPageEvent>("jump_page").post(lifecycleScope, JumpPageEvent(-1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    override fun createBinding(): FragmentPrivatePAllBinding {
        return FragmentPrivatePAllBinding.inflate(getLayoutInflater())
    }

    override fun createViewModel(): SelfPrivatePViewModel {
        return ViewModelProvider(this).get(SelfPrivatePViewModel::class.java)
    }

    private fun notifyPageType(i: Int) {
        pageTypeCallback?.onResult(i)
    }

    private fun initView() {
        val fg = mVB.complianceTipsBinding.root
        // The compliance tips are shown only when this fragment is nested under PrivatePFragment.
        ClickUtils.setVisible(fg, getParentFragment() is PrivatePFragment)
        getArguments()?.apply {
            limitNum = this.getInt("show_limit_num")
            showJumpMore = this.getBoolean("show_jump_more")
            subFgShow = this.getBoolean("sub_fg_show")
        }

        // This is the first access of the lazy child, so it comes after the arguments are read. A
        // child restored by the fragment manager is already added, and this check keeps it from
        // being added twice.
        if (!sunFundFragment.isAdded) {
            childFragmentManager.beginTransaction().add(mVB.selfSunLayout.id, sunFundFragment, sunFundFragment.tag).hide(sunFundFragment)
                .commit()
        }
        sunFundFragment.setScrollCallback { pageType ->
            notifyPageType(pageType)
        }

        // whenResumed suspends collection while the fragment is not resumed, so model updates
        // reach the view only while it is resumed.
        lifecycleScope.launch {
            whenResumed {
                viewModel.mSelfPrivateFund.collect {
                    updateFundModel(it)
                }
            }
        }


    }

    private fun updateFundModel(model: SelfChooseFundModel) {
        val data = model.data
        // True only for a non-null, non-empty map with a simu key; an empty map, or one holding
        // only other keys, hides the child.
        val hasSimu = !data.isNullOrEmpty() && data.containsKey("simu")
        // With both flags false, the class and PE layouts each get a top margin of 0.
        applyTopMargins(hasSimu, false, false)

        childFragmentManager.beginTransaction().apply {
            if (hasSimu) {
                show(sunFundFragment)
            } else {
                hide(sunFundFragment)
            }
        }.commit()
    }


    fun setPageTypeCallback(callback: ResultCallback<Int>) {
        this.pageTypeCallback = callback
    }

    /**
     * Each flag gives its layout a top margin of 8 dp converted to pixels, or 0 when the flag is
     * false.
     */
    private fun applyTopMargins(hasSimu: Boolean, showClassMargin: Boolean, showPeMargin: Boolean) {
        mVB.selfClassLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (showClassMargin) DensityUtils.dp2px(8f) else 0
        }

        mVB.selfPeLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = if (showPeMargin) DensityUtils.dp2px(8f) else 0
        }
    }

}
