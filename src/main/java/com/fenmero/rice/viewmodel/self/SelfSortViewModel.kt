/*
 * Sends edits of the self-chosen lists to SelfChooseRepository and reports the outcome.
 * deleteSelfData turns a key-to-codes map into a delete body. uploadData turns each key's item
 * order and pinned codes into a sort body. Both run the request on the IO dispatcher and collect
 * its single result. On code 0 each posts SelfHotUpdateEvent(-1) to the sticky "self_data_update"
 * bus and emits a success string on its own shared flow; any other code shows the response message
 * as a toast.
 */
package com.fenmero.rice.viewmodel.self

import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import com.fenmero.baselibrary.common.flow_bus.FlowBus
import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.api.body.UploadSelfSortBody
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.SelfHotUpdateEvent
import kotlinx.coroutines.Dispatchers

class SelfSortViewModel : BaseViewModel() {
    private val repository = SelfChooseRepository

    /**
     * Lazily points at the flows that SelfChooseFragment holds at class level, so every instance
     * of this view model shares the same flow objects.
     */
    val mPublicFlow by lazy {
        SelfChooseFragment.publicFlow
    }
    val mPrivateFlow by lazy {
        SelfChooseFragment.privateFlow
    }

    /**
     * Has no replay, so an emission with no active collector is lost; observers must subscribe
     * before uploadData finishes.
     */
    val mTopSelfFlow by lazy {
        MutableSharedFlow<String>()
    }

    val mDeleteSelfFlow by lazy {
        MutableSharedFlow<String>()
    }

    fun deleteSelfData(deleteMap: MutableMap<Int, MutableList<String>>, dataMap: MutableMap<Int, SelfChooseBean>) {
        launch({
            flow {
                emit(repository.deleteSelfChoose(buildCodeBody(deleteMap)))
            }.flowOn(Dispatchers.IO)
                .collect {
                    if (it.code == 0) {
                        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                            .post(viewModelScope, SelfHotUpdateEvent(-1))
                        mDeleteSelfFlow.emit("修改成功")
                    } else {
                        toast.show(it.message)
                    }
                }
        })
    }

    /**
     * Empty lists are skipped. For example, {1: [A], 2: [B], 3: [C]} gives publicP [A] and product
     * [B, C].
     */
    private fun buildCodeBody(map: MutableMap<Int, MutableList<String>>): CodeSelfBody {
        val publicList = mutableListOf<String>()
        val privateList = mutableListOf<String>()
        // key 1 holds public codes, every other key goes to the product list
        map.forEach {
            if (it.value.isNotEmpty()) {
                if (it.key == 1) {
                    publicList.addAll(it.value)
                } else {
                    privateList.addAll(it.value)
                }
            }
        }
        return CodeSelfBody().apply {
            publicP = publicList
            product = privateList
        }
    }

    private fun buildSortEntities(
        key: Int,
        topMap: MutableMap<Int, MutableList<String>>,
        dataMap: MutableMap<Int, SelfChooseBean>
    ): MutableList<UploadSelfSortBody.SelfSortEntity> {
        // Codes pinned for this key; a missing key leaves every entry unpinned.
        val topMapList = topMap[key]
        return mutableListOf<UploadSelfSortBody.SelfSortEntity>().apply {
            // index follows the order of dataMap[key].data, so position 0 is the first item in
            // that list; a missing key or null data gives an empty list.
            dataMap[key]?.data?.forEachIndexed { position, item ->
                this.add(UploadSelfSortBody.SelfSortEntity().apply {
                    this.index = position
                    this.product_code = item.productCode
                    this.is_top = topMapList?.contains(item.productCode) == true
                })
            }
        }
    }

    fun uploadData(topMap: MutableMap<Int, MutableList<String>>, dataMap: MutableMap<Int, SelfChooseBean>) {
        launch({
            flow {
                // Keys 1 to 4 map to the public, simu, quasi_fixed and pe sections; entries under
                // any other key are not sent.
                val publicEntities = buildSortEntities(1, topMap, dataMap)
                val simuEntities = buildSortEntities(2, topMap, dataMap)
                val quasiFixedEntities = buildSortEntities(3, topMap, dataMap)
                val peEntities = buildSortEntities(4, topMap, dataMap)
                emit(
                    repository.uploadSelfSort(
                        UploadSelfSortBody().apply {
                            this.fund = arrayMapOf(
                                "public" to publicEntities,
                                "simu" to simuEntities,
                                "quasi_fixed" to quasiFixedEntities,
                                "pe" to peEntities
                            )
                        })
                )
            }.flowOn(Dispatchers.IO)
                .collect {
                    // Same success and failure handling as deleteSelfData, but the success string
                    // goes to mTopSelfFlow.
                    if (it.code == 0) {
                        FlowBus.getStickEventBus<SelfHotUpdateEvent>("self_data_update")
                            .post(viewModelScope, SelfHotUpdateEvent(-1))
                        mTopSelfFlow.emit("修改成功")
                    } else {
                        toast.show(it.message)
                    }
                }
        })
    }
}
