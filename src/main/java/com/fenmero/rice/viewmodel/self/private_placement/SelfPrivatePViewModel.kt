/*
 * Exposes two shared flows, fund models and recommended products, both obtained from
 * SelfChooseFragment rather than built here.
 */
package com.fenmero.rice.viewmodel.self.private_placement

import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.flow.MutableSharedFlow

class SelfPrivatePViewModel : BaseViewModel() {

    val mSelfPrivateFund: MutableSharedFlow<SelfChooseFundModel> by lazy { SelfChooseFragment.selfPrivateFundFlow() }

    /**
     * Also lazy: recommendFundFlow() is called on the first read only, not when the view model is
     * constructed.
     */
    val mRecommendFund: MutableSharedFlow<RecommendProductBean> by lazy { SelfChooseFragment.recommendFundFlow() }
}
