/*
 * View model for the hot-fund list. It reads the latest fund snapshot from a shared flow owned by
 * SelfHotFundFragment, so that flow must be set before any member here touches mHotFund. Add and
 * delete requests go to the repository on the IO dispatcher. On success they report the list
 * position on a shared flow; otherwise the server message is posted to toast.
 */
package com.fenmero.rice.viewmodel.self.common

import android.util.ArrayMap
import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.model.self.SelfChooseBean
import com.fenmero.rice.ui.fragment.self.hot_fund.SelfHotFundFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HotFundModel : SelfBaseViewModel() {

    /**
     * The `!!` throws on first access if the fragment's flow is still null.
     */
    private val mHotFund by lazy {  SelfHotFundFragment.hotFundFlow!! }
    /**
     * With the default settings (no replay, no buffer), a position emitted while nobody is
     * collecting is lost.
     */
    private val mAddToSelfChoose by lazy { MutableSharedFlow<Int>() }
    private val mDeleteFromSelfChoose by lazy { MutableSharedFlow<Int>() }

    // Fund type 7 is kept under "public", every other type under "simu"
    override fun loadBeanForType(fundType: Int): SelfChooseBean? {
        return if (fundType == 7) {
            // get(0) throws rather than returning null when the replay cache is empty.
            mHotFund?.replayCache?.get(0)?.data?.get("public")
        } else {
            mHotFund?.replayCache?.get(0)?.data?.get("simu")
        }
    }

    /**
     * For example, addToSelfChoose(7, code, 3) sends publicP = [code] and, if the response code is
     * 0, emits 3.
     */
    fun addToSelfChoose(fundType: Int, code: String, pos: Int) {
        launch {
            flow {
                val selfBody = CodeSelfBody()
                if (fundType == 7) {
                    selfBody.publicP = mutableListOf(code)
                } else {
                    selfBody.product = mutableListOf(code)
                }
                emit(repository.addToSelfChoose(selfBody))
            }.flowOn(Dispatchers.IO).collect {
                if (it.code == 0) {
                    mAddToSelfChoose.emit(pos)
                } else {
                    toast.postValue(it.message)
                }
            }
        }
    }

    /**
     * Same steps as addToSelfChoose, but it calls deleteSelfChoose and reports on the delete flow.
     */
    fun deleteFormSelfChoose(fundType: Int, code: String, pos: Int) {
        launch {
            flow {
                val selfBody = CodeSelfBody()
                if (fundType == 7) {
                    selfBody.publicP = mutableListOf(code)
                } else {
                    selfBody.product = mutableListOf(code)
                }
                emit(repository.deleteSelfChoose(selfBody))
            }.flowOn(Dispatchers.IO).collect {
                if (it.code == 0) {
                    mDeleteFromSelfChoose.emit(pos)
                } else {
                    toast.postValue(it.message)
                }
            }
        }
    }

    fun getAddToSelfChooseFlow(): MutableSharedFlow<Int> = mAddToSelfChoose
    fun getDeleteFromSelfChooseFlow(): MutableSharedFlow<Int> = mDeleteFromSelfChoose
    fun getHotFundFlow(): MutableSharedFlow<SelfChooseFundModel> = mHotFund
}
