/*
 * Deletes and pins entries in the user's own fund lists, on the server through repository and in
 * the lists held locally. Each server call runs in a flow moved to Dispatchers.IO and is collected
 * in the coroutine from launch. A code of 0 emits the product code on deleteSelfFlow or
 * topSelfFlow, and any other code puts the message in toast. handleDelete and handleTop change the
 * bean from loadBeanForType and push it back: type 1 goes to selfPublicFund, and other types are
 * wrapped by putBeanInFund and sent on selfPrivateFund.
 */
package com.fenmero.rice.viewmodel.self.common

import androidx.collection.arrayMapOf
import com.fenmero.rice.android.api.body.UploadSelfSortBody
import com.fenmero.rice.model.self.SelfChooseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SelfInfoViewModel : SelfBaseViewModel() {

    /**
     * These shared flows have no replay and no buffer, so an event emitted while nothing collects
     * is lost.
     */
    private val mTopSelfFlow: MutableSharedFlow<String> by lazy { MutableSharedFlow<String>() }
    private val mDeleteSelfFlow: MutableSharedFlow<String> by lazy { MutableSharedFlow<String>() }

    /**
     * The getter returns the mutable flow itself, so outside code can also emit on it.
     */
    val topSelfFlow: MutableSharedFlow<String> get() = mTopSelfFlow
    val deleteSelfFlow: MutableSharedFlow<String> get() = mDeleteSelfFlow



    /**
     * 删除自选基金
     * @param mFundType 1=公募 2=私募 3=专户 4=pe
     */
    fun deleteSelfData(mFundType: Int, code: String, index: Int) {
        launch {
            flow {
                val body = buildCodeBody(mFundType, code)
                emit(repository.deleteSelfChoose(body))
            }.flowOn(Dispatchers.IO).collect {
                // Listeners hear of the deletion only on code 0, so on failure the local list
                // stays as it was.
                if (it.code == 0) {
                    deleteSelfFlow.emit(code)
                } else {
                    toast.value = it.message
                }
            }
        }
    }

    /**
     * 处理删除基金数据
     * @param fundType 1=公募 2=私募 3=专户 4=pe
     * @param deleteDataCode 删除数据的code值
     */
    fun handleDelete(fundType: Int, deleteDataCode: String?) {
        // A null or empty code returns before any coroutine starts.
        if (deleteDataCode.isNullOrEmpty()) return
        //1、获取当前的dataFund数据
        launch {
            flow {
                //获取数据
                var selfChooseBean = loadBeanForType(fundType)
                //移除数据
                if (selfChooseBean != null) {
                    // Removal works on a copy of the list, and a null data leaves tmpData null, so
                    // data stays null.
                    val tmpData = selfChooseBean.data?.toMutableList()
                    val fIterator = tmpData?.iterator()
                    fIterator?.let { iterator ->
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (deleteDataCode == item.productCode) {
                                iterator.remove()
                                // The break removes only the first entry with this code, so any
                                // duplicates stay.
                                break
                            }
                        }
                    }
                    selfChooseBean.data = tmpData
                }
                //还原数据
                emit(selfChooseBean)
            }.flowOn(Dispatchers.IO).collect {
                // A null bean means there is no list for this type, so nothing is emitted.
                it ?: return@collect
                if (fundType == 1) {
                    selfPublicFund?.emit(it)
                } else {
                    // If selfPrivateFund is null or putBeanInFund returns null, the change is
                    // dropped.
                    val fund = selfPrivateFund ?: return@collect
                    val fundModel = putBeanInFund(fundType, it) ?: return@collect
                    fund.emit(fundModel)
                }
            }
        }
    }

    /**
     * 处理置顶基金数据
     * @param fundType 1=公募 2=私募 3=专户 4=pe
     * @param topDataCode 置顶数据的code值
     */
    fun handleTop(fundType: Int, topDataCode: String?) {
        if (topDataCode.isNullOrEmpty()) return
        //1、获取当前的dataFund数据
        launch {
            flow {
                //获取数据
                var selfChooseBean = loadBeanForType(fundType)
                //置顶数据
                if (selfChooseBean != null) {
                    val tmpData = selfChooseBean.data?.toMutableList()
                    val fIterator = tmpData?.iterator()
                    var list = mutableListOf<SelfChooseBean.Data>()
                    fIterator?.let { iterator ->
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            // Example: codes [A, B, C] with B pinned give list [B] and tmpData [A,
                            // C], and addAll at 0 gives [B, A, C]. If no code matches, list is
                            // empty and the order is unchanged.
                            if (topDataCode == item.productCode) {
                                list.add(item)
                                iterator.remove()
                                break
                            }
                        }
                    }
                    tmpData?.addAll(0, list)
                    selfChooseBean.data = tmpData
                }
                emit(selfChooseBean)
            }.flowOn(Dispatchers.IO).collect {
                it ?: return@collect
                if (fundType == 1) {
                    selfPublicFund?.emit(it)
                } else {
                    val fund = selfPrivateFund ?: return@collect
                    val fundModel = putBeanInFund(fundType, it) ?: return@collect
                    fund.emit(fundModel)
                }
            }
        }

    }

    /**
     * 上传置顶数据到服务器
     */
    fun uploadData(fundType: Int, dataList: List<SelfChooseBean.Data>, pos: Int) {
        launch {
            flow {
                var dataFunList = dataList.toMutableList()
                // pos must lie in 0 until dataList.size, or removeAt throws. toMutableList copies
                // only the list, so setting isTop changes the caller's item too.
                var dataFund = dataFunList.removeAt(pos)
                dataFund.isTop = true //置顶
                dataFunList.add(0, dataFund)
                var fundList: MutableList<UploadSelfSortBody.SelfSortEntity> = mutableListOf()
                // Indexes follow the new order. With [A, B, C] and pos 2, C is sent with index 0,
                // A with 1 and B with 2.
                dataFunList.forEachIndexed { index, data ->
                    var selfSortEntity = UploadSelfSortBody.SelfSortEntity()
                    selfSortEntity.index = index
                    selfSortEntity.is_top = data.isTop
                    selfSortEntity.product_code = data.productCode
                    fundList.add(selfSortEntity)
                }
                // Type 1 and any unmatched type map to "public".
                val selfWayStr = when (fundType) {
                    2 -> "simu"
                    3 -> "quasi_fixed"
                    4 -> "pe"
                    else -> "public"
                }

                emit(repository.uploadSelfSort(UploadSelfSortBody().apply {
                    this.fund = arrayMapOf(
                        selfWayStr to fundList.toList()
                    )
                }))
            }.flowOn(Dispatchers.IO).collect {
                if (it.code == 0) {
                    // Only the copy was reordered, so dataList[pos] is still the item that was
                    // pinned.
                    topSelfFlow.emit(dataList[pos].productCode.orEmpty())
                } else {
                    toast.value = it.message
                }
            }
        }
    }

}
