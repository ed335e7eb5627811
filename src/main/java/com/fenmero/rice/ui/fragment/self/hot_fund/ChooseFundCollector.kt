/*
 * Collects hot fund emissions for SelfHotFundFragment, ignoring the model's content and only
 * closing the pull-to-refresh animation, after a 500 ms delay, when a refresh is running.
 */
package com.fenmero.rice.ui.fragment.self.hot_fund

import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.flow.FlowCollector

class ChooseFundCollector(private val fragment: SelfHotFundFragment) : FlowCollector<SelfChooseFundModel> {
    override suspend fun emit(value: SelfChooseFundModel) {
        if (fragment.binding.refreshLayout.getState() == RefreshState.Refreshing) {
            fragment.binding.refreshLayout.finishRefresh(500)
        }
    }
}
