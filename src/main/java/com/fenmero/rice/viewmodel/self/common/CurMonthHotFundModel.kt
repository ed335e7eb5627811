/*
 * Adds a fund code to, or removes it from, the user's self-chosen list over the network, then
 * reports the caller's list position through shared flows when the server accepts. Each call
 * builds a CodeSelfBody, runs the repository request on the IO dispatcher, then either emits the
 * position or shows the server's message as a toast. mRecommendFund is obtained from
 * SelfChooseFragment.recommendFundFlow() on first access.
 */
package com.fenmero.rice.viewmodel.self.common

import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.data.net.SelfChooseRepository
import com.fenmero.rice.ui.base.BaseViewModel
import com.fenmero.rice.ui.fragment.self.SelfChooseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 类描述：自选的viewmodel。<br/>
 */
class CurMonthHotFundModel : BaseViewModel() {

    private val selfChooseRepository = SelfChooseRepository

    val mRecommendFund: MutableSharedFlow<RecommendProductBean> by lazy {
        SelfChooseFragment.recommendFundFlow()
    }

    /**
     * 添加成功后发出pos
     */
    private val mAddToSelfChoose: MutableSharedFlow<Int> by lazy { MutableSharedFlow() }
    /**
     * Collectors get the pos passed to addToSelfChoose. The flow is built with no replay or
     * buffer, so a success emitted while nothing collects is lost.
     */
    val addSelfChooseResult: SharedFlow<Int> = mAddToSelfChoose

    /**
     * 删除成功后发出pos
     */
    private val mDeleteSelfChoose: MutableSharedFlow<Int> by lazy { MutableSharedFlow() }
    val deleteSelfChooseResult: SharedFlow<Int> = mDeleteSelfChoose

    /**
     * 添加自选
     * @param fundType 类型 int
     * @param code 代码 String
     * @param pos 位置 int
     */
    fun addToSelfChoose(fundType: Int, code: String, pos: Int){
        launch {
            flow {
                val body = CodeSelfBody()
                // Fund types 1 and 3 go in publicP; any other value, including unknown ones, goes
                // in product. For example, fundType 2 sets product to a one-item list.
                if (fundType == 1 || fundType == 3) {
                    body.publicP = listOf(code)
                } else {
                    body.product = listOf(code)
                }
                val response = selfChooseRepository.addToSelfChoose(body)
                emit(response)
            }.flowOn(Dispatchers.IO).collect {
                // Only code 0 counts as success. The emitted pos comes from the caller, not from
                // the response.
                if (it.code == 0) {
                    mAddToSelfChoose.emit(pos)
                } else {
                    toast.show(it.message)
                }
            }
        }
    }

    /**
     * 删除自选
     * @param fundType 类型 int
     * @param code 代码 String
     * @param pos 位置 int
     */
    fun deleteSelfChoose(fundType: Int, code: String, pos: Int) {
        launch {
            flow {
                val body = CodeSelfBody()
                // Uses the same routing as addToSelfChoose, so a code is deleted from the same
                // field it was added through.
                if (fundType == 3 || fundType == 1) {
                    body.publicP = listOf(code)
                } else {
                    body.product = listOf(code)
                }
                val response = selfChooseRepository.deleteSelfChoose(body)
                emit(response)
            }.flowOn(Dispatchers.IO).collect {
                if (it.code == 0) {
                    mDeleteSelfChoose.emit(pos)
                } else {
                    toast.show(it.message)
                }
            }
        }
    }

}
