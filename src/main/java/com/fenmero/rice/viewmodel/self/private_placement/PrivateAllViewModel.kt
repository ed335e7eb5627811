/*
 * Hands collectors the SelfChooseFundModel shared flow that SelfChooseFragment supplies; this view
 * model creates no flow of its own and adds no logic.
 */
package com.fenmero.rice.viewmodel.self.private_placement

import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.flow.MutableSharedFlow

class PrivateAllViewModel : BaseViewModel() {

    /**
     * Lazy, so SelfChooseFragment.selfPrivateFundFlow() runs only on first access and later reads
     * reuse that result.
     */
    val mSelfPrivateFund: MutableSharedFlow<SelfChooseFundModel> by lazy { SelfChooseFragment.selfPrivateFundFlow() }

    private val mRecommendFund: MutableSharedFlow<RecommendProductBean> by lazy { SelfChooseFragment.recommendFundFlow() }
}
