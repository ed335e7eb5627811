/*
 * Holds two shared flows, each fetched lazily from a SelfChooseFragment sender function the first
 * time it is read, so no sender is called before use.
 */
package com.fenmero.rice.viewmodel.self

import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * @Description: 我所有持有的
 */
class SelfAllViewModel : BaseViewModel() {

    /**
     * Later reads reuse the cached flow, so the sender runs at most once per view model.
     */
    val mSelfPrivateFund: MutableSharedFlow<SelfChooseFundModel> by lazy {
        //这里得到了频道的发送器
        SelfChooseFragment.selfPrivateFundSender()
    }

    val mRecommendFund: MutableSharedFlow<RecommendProductBean> by lazy {
        SelfChooseFragment.recommendFundSender()
    }
}
