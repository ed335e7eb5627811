/*
 * Combines flows supplied by SelfChooseFragment with a stock-index state flow that getStockIndex
 * fills from SelfChooseRepository; mStackIndex stays null until a request with code 0 completes.
 */
package com.fenmero.rice.viewmodel.self.public_placement

import com.fenmero.rice.android.api.entity.StockIndexResult
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class SelfPublicPViewModel : BaseViewModel() {

    internal val repository = SelfChooseRepository

    val mSelfPublicFund: MutableSharedFlow<SelfChooseBean> by lazy { SelfChooseFragment.selfPublicFundFlow() }

    val mRecommendFund: MutableSharedFlow<RecommendProductBean> by lazy { SelfChooseFragment.recommendFundFlow() }

    /**
     * StateFlow keeps only the latest index and skips an emission equal to the current value.
     */
    val mStackIndex: MutableStateFlow<StockIndexResult?> by lazy { MutableStateFlow(null) }

    fun getStockIndex() {
        launch {
            val response = repository.getStockIndex()
            // Code 0 means success; any other code shows the message and leaves mStackIndex
            // unchanged.
            when (response.code) {
                0 -> mStackIndex.emit(response.data)
                else -> toast.show(response.message)
            }
        }
    }
}
