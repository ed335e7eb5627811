/*
 * Loads the user's self-chosen funds and related data through SelfChooseRepository and publishes
 * each result on a flow that the UI collects. Each loader builds a one-shot flow whose repository
 * call runs on Dispatchers.IO. The collecting side then checks the response code, emitting the
 * result on success or showing a toast on failure. The public and private loaders also post a
 * SelfDataUpdateEvent to a sticky FlowBus channel on success, on a failed code and on a thrown
 * error. The replay caches of the fund flows keep the latest loaded values, and hasSelfChooseData
 * reads them synchronously.
 */
package com.fenmero.rice.viewmodel.self

import androidx.lifecycle.viewModelScope
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.model.self.SelfChooseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.BaseFundViewModel
import unnamed.FingerprintVerifier
import unnamed.SelfDataUpdateEvent

class SelfChooseViewModel : BaseFundViewModel() {

    private val repository = SelfChooseRepository

    /**
     * Keeps only the newest bean: with replay 1 and DROP_OLDEST, emit never suspends, and a late
     * collector still receives the last loaded value.
     */
    val mSelfPublicFund by lazy {
        MutableSharedFlow<SelfChooseBean>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val mSelfPrivateFund by lazy {
        MutableSharedFlow<SelfChooseFundModel>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val mRecommendFund by lazy {
        MutableSharedFlow<RecommendProductBean>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * 导入持仓数据到自选
     */
    val mImportHoldToSelfChoose by lazy {
        // Has no replay and no buffer, so a result emitted while nothing is collecting is dropped
        // rather than delivered later.
        MutableSharedFlow<String>()
    }

    /**
     * 条件筛选
     */
    val mFilterCondition: MutableStateFlow<FilterModelResult?> by lazy {
        // Stays null until the filter types load; as a StateFlow it skips an emission equal to the
        // current value.
        MutableStateFlow(null)
    }

    fun addHoldToSelfChoose(isClear: Boolean?) {
        launch {
            flow {
                emit(repository.selfChooseImport(isClear))
            }.flowOn(Dispatchers.IO)
                .collect {
                    if (it.code == 0) {
                        mImportHoldToSelfChoose.emit(it.result)
                    } else {
                        toast.showMessage(it.message)
                    }
                }
        }
    }

    fun clearData() {
        launch {
            // Replaces the replayed values with fresh default beans, so late collectors and
            // hasSelfChooseData see these instead of the previous load.
            mSelfPublicFund.emit(SelfChooseBean())
            mSelfPrivateFund.emit(SelfChooseFundModel())
        }
    }

    fun getFundFilterCondition() {
        launch {
            flow {
                emit(repository.getSelfFilterType())
            }.flowOn(Dispatchers.IO)
                .collect {
                    if (it.code == 0) {
                        mFilterCondition.emit(it.result)
                    } else {
                        toast.showError(it.message)
                    }
                }
        }
    }

    fun getPrivateFundData() {
        launchWithError({
            flow {
                emit(
                    repository.getSelfPrivateFundData()
                )
            }.map {
                // Runs on the IO dispatcher before the code check in collect, as the setFundItem
                // calls below do, so both happen for any response, failed ones included.
                FingerprintVerifier.getInstance().handle(it.code)
                if (!it.result.data.isNullOrEmpty()) {
                    // Each map entry is routed by its key: "simu" goes to item 2, "pe" to item 4,
                    // and any other key to item 3.
                    it.result.data.forEach { data ->
                        when (data.key) {
                            "simu" -> {
                                setFundItem(2, data.value)
                            }
                            "pe" -> {
                                setFundItem(4, data.value)
                            }
                            else -> {
                                setFundItem(3, data.value)
                            }
                        }
                    }
                }
                it
            }.flowOn(Dispatchers.IO).collect {
                // 7001 is accepted alongside 0 here, while the other loaders take only 0.
                if (it.code == 0 || it.code == 7001) {
                    val value = it.result
                    var hasData = false
                    // hasData turns true once any entry holds a non-empty data list; for example,
                    // entries with sizes 0 and 2 give true, while all-zero sizes or a null map
                    // give false.
                    if ((value.data?.size ?: 0) > 0) {
                        value.data.forEach { map ->
                            if (!hasData) {
                                hasData = (map.value.data?.size ?: 0) > 0
                            }
                        }
                    }
                    // The event is posted before the value is emitted, with 5 as its first
                    // argument and hasData as its second.
                    FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                        viewModelScope, SelfDataUpdateEvent(5, hasData)
                    )
                    mSelfPrivateFund.emit(value)
                } else {
                    toast.showError(it.message)
                    FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                        viewModelScope, SelfDataUpdateEvent(5)
                    )
                }
            }
        }, {
            // This is the error branch of launchWithError; it posts the same event without
            // hasData, as the failed-code branch does.
            FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                viewModelScope, SelfDataUpdateEvent(5)
            )
        })
    }

    fun getPublicFundData() {
        launchWithError({
            flow {
                emit(repository.getSelfPublicFundData())
            }.map {
                // Only a successful response reaches setFundItem here, unlike getPrivateFundData,
                // which calls it before checking the code.
                if (it.code == 0) {
                    setFundItem(1, it.result)
                }
                it
            }.flowOn(Dispatchers.IO).collect {
                if (it.code == 0) {
                    val value = it.result
                    val hasData = (value.data?.size ?: 0) > 0
                    FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                        viewModelScope,
                        SelfDataUpdateEvent(1, hasData)
                    )
                    mSelfPublicFund.emit(value)
                } else {
                    toast.showError(it.message)
                    FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                        viewModelScope,
                        SelfDataUpdateEvent(1)
                    )
                }
            }
        }, {
            FlowBus.getStickEventBus<SelfDataUpdateEvent>("self_data_update_result").post(
                viewModelScope, SelfDataUpdateEvent(1)
            )
        })
    }

    fun fetchRecommendFund() {
        launch {
            flow {
                // Regrouping, sorting and trimming all run inside the flow on IO, so the collector
                // receives a result that is already shaped.
                val recommendFund = repository.getRecommendedProduct()
                if (recommendFund.code == 0) {
                    val productInfo = recommendFund.result.productInfo

                    // 新发基金按产品代码前缀归入热销私募或热销公募
                    recommendFund.result.newFundCarousel.forEach { data ->
                        if (data.product_code.startsWith("P", true)) {
                            // ?.add silently skips the item when the map has no list under that
                            // key.
                            productInfo["热销私募"]?.add(data)
                        } else {
                            productInfo["热销公募"]?.add(data)
                        }
                    }

                    // The parameters are named in reverse, so compare(a, b) works on b minus a.
                    // Weight 5 against weight 3 gives -2, so the heavier item sorts first. On
                    // equal weight, the later create_time sorts first.
                    val comparator =
                        Comparator<RecommendedProductInfo.ProductsProductInfo> { o2, o1 ->
                            if (o1.weight == o2.weight) {
                                o1.create_time.compareTo(o2.create_time)
                            } else {
                                o1.weight - o2.weight
                            }
                        }
                    productInfo["热销私募"]?.takeIf { it.isNotEmpty() }?.apply {
                        sortWith(comparator)
                        // Keeps at most the first three items after sorting; a list of two stays
                        // at two. Empty or absent lists are skipped by takeIf.
                        productInfo["热销私募"] = subList(0, minOf(size, 3))
                    }
                    productInfo["热销公募"]?.takeIf { it.isNotEmpty() }?.apply {
                        sortWith(comparator)
                        productInfo["热销公募"] = subList(0, minOf(size, 3))
                    }
                }
                emit(recommendFund)
            }.flowOn(Dispatchers.IO)
                .collect {
                    if (it.code == 0) {
                        mRecommendFund.emit(it.result)
                    } else {
                        toast.showMessage(it.message)
                    }
                }
        }
    }

    /**
     * Returns true if the cached public data or any cached private group has a non-empty data
     * list. Before any emission both caches are empty, so the result is false.
     */
    fun hasSelfChooseData(): Boolean {
        var result = false
        // With replay = 1 the cache holds at most one value, so index 0 is the latest.
        val selfChoose = mSelfPublicFund.replayCache
        if (selfChoose.isNotEmpty()) {
            result = (selfChoose[0].data?.size ?: 0) > 0
        }
        if (!result) {
            // The private cache is checked only when the public cache gave false, and result stops
            // changing once one group has data.
            val selfPrivate = mSelfPrivateFund.replayCache
            if (selfPrivate.isNotEmpty()) {
                selfPrivate[0].data.forEach {
                    if (!result) {
                        result = (it.value.data?.size ?: 0) > 0
                    }
                }
            }
        }
        return result
    }
}
