/*
 * Forwards requests for the self-chosen fund screens to SelfChooseService, which BaseRepository
 * supplies as service, and returns whatever each service call returns. The hot-fund, public-fund
 * and private-fund lookups run inside withContext(Dispatchers.IO), so they move the call onto the
 * IO dispatcher and resume the caller on its own context. The other calls run on the caller's
 * dispatcher and rely on the service to handle threading.
 */
package com.fenmero.rice.data.net

import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.api.body.UploadSelfSortBody
import com.fenmero.rice.android.api.entity.StockIndexResult
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean
import com.fenmero.rice.android.bean.self.FilterModelResult
import com.fenmero.rice.android.bean.self.SelfChooseFundModel
import com.fenmero.rice.data.net.service.SelfChooseService
import com.fenmero.rice.model.self.SelfChooseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 自选Repository
 */
internal object SelfChooseRepository : BaseRepository<SelfChooseService>(SelfChooseService::class.java) {

    suspend fun getStockIndex() = service.getStockIndex()

    suspend fun getSelfFilterType() = service.getSelfFilterType()

    /**
     * Both filters default to empty strings and go to the service with category_group first and
     * fund_type second.
     */
    suspend fun getSelfHotFund(fund_type: String = "", category_group: String = "") = withContext(Dispatchers.IO) {
        service.getSelfChooseHotFund(category_group, fund_type)
    }

    suspend fun getSelfPublicFundData() = withContext(Dispatchers.IO) {
        service.getSelfPublicFundData()
    }


    suspend fun getSelfPrivateFundData(fundyType: String = "", category: String = "") = withContext(Dispatchers.IO) {
        service.getSelfPrivateFundData()
    }


    suspend fun selfChooseImport(isCloudImport: Boolean?) = service.selfChooseImport(isCloudImport)

    suspend fun deleteSelfChoose(body: CodeSelfBody) = service.deleteSelfChoose(body)

    suspend fun addToSelfChoose(body: CodeSelfBody) = service.addToSelfChoose(body)

    suspend fun getRecommendedProduct() = service.getRecommendedProduct()

    suspend fun uploadSelfSort(body : UploadSelfSortBody)  = service.uploadSelfSort(body)

}
