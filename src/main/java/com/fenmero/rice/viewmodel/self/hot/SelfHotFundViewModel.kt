/*
 * Loads hot-fund data from the repository and publishes it for the UI. getHotFundData makes the
 * request on the IO dispatcher. There, each fund group gets an extra operation column and is
 * passed to postHotFundBean. The collector then emits the whole model or shows the error message.
 */
package com.fenmero.rice.viewmodel.self.hot

import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.model.self.SelfChooseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import unnamed.ApiResponse
import com.fenmero.rice.viewmodel.self.common.SelfBaseViewModel

/**
 * hotFundFlow replays the latest model to new collectors; with no extra buffer, an emit drops the
 * older value instead of suspending.
 */
class SelfHotFundViewModel : SelfBaseViewModel() {


    // 热门基金
    val hotFundFlow = MutableSharedFlow<SelfChooseFundModel>(1, 0, BufferOverflow.DROP_OLDEST)


    /**
     * 获取热门基金数据
     */
    fun getHotFundData() {
        launchTask({
            // This flow emits exactly one response, and onEach changes it in place on IO before
            // collect sees it.
            flow<ApiResponse<SelfChooseFundModel>> {
                emit(repository.getSelfHotFund())
            }.onEach { result ->
                if (result.code == 0) {
                    val fundModel: SelfChooseFundModel = result.result
                    // A null or empty data map skips the per-group work, but the response is still
                    // collected and emitted.
                    fundModel.data?.let { map ->
                        if (map.isNotEmpty()) {
                            for ((key, value) in map) {
                                value.title?.let { titles ->
                                    val newTitle = titles.toMutableList().apply {
                                        this.add(SelfChooseBean.Title().apply {
                                            title = "操作"
                                            primary = "operation"
                                        })
                                    }
                                    value.title = newTitle
                                }
                                value.data?.forEach { data ->
                                    data.fieldList?.let {
                                        // Each row gets a matching operation cell, so row cells
                                        // stay aligned with the appended title.
                                        val newList = it.toMutableList().apply {
                                            this.add(SelfChooseBean.Data.FieldInfo().apply {
                                                primary = "operation"
                                                values = "+自选"
                                            })
                                        }
                                        data.fieldList = newList
                                    }
                                }
                                // Group key simu maps to type 8; every other key maps to 7.
                                val type = if (key == "simu") 8 else 7
                                postHotFundBean(type, value, 116F)
                            }
                        }
                    }

                }
            }.flowOn(Dispatchers.IO).collect { result ->
                if (result.code == 0) {
                    // The emitted model already carries the appended operation columns, because
                    // onEach changed it in place.
                    hotFundFlow.emit(result.result)
                } else {
                    toast.show(result.message)
                }

            }
        })
    }


}
