/*
 * Calls LoginRepository and the SelfChooseRepository object directly inside runBlocking, against
 * BackendServer, covering watchlist queries, additions, removals, sorting and recommended
 * products. signIn has to run before the watchlist calls, which answer for the signed-in phone;
 * the recommendation test signs in nowhere. Config makes ContextHolder the application.
 */
package com.fenmero.rice.data.net

import com.fenmero.rice.android.api.body.CodeSelfBody
import com.fenmero.rice.android.api.body.UploadSelfSortBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import unnamed.ContextHolder

/** The watchlist repository, called as the app calls it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ContextHolder::class)
class SelfChooseRepositoryTest {

    private val PHONE = "13800000001"

    /** A fresh stand-in per test, so each starts from the data set. */
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    /** Signs in as the app does: an SMS code from the stand-in, then the code login (1001: signed in). */
    private fun signIn() = runBlocking {
        val repository = LoginRepository()
        // A code of 0 means the backend accepted the SMS request; the code it issued is then read
        // back from the backend.
        assertEquals(0, repository.sendSMSVerifyCode(PHONE, 6, "", "", "", 6, "sms").code)
        val code = BackendServer.backend().lastSmsCode(PHONE)
        assertEquals(1001, repository.executeVerifyLogin(PHONE, code).code)
    }

    private fun publicCodes(): List<String?> = runBlocking {
        // Keeps the server's order, so the list assertions check ordering as well as membership.
        SelfChooseRepository.getSelfPublicFundData().result.data!!.map { it.productCode }
    }

    @Test
    fun watchlistQueryAnswersFromTheUsersList() {
        signIn()
        val response = runBlocking { SelfChooseRepository.getSelfPublicFundData() }
        assertEquals(0, response.code)
        assertEquals(listOf("稳健成长混合", "安心纯债A"), response.result.data!!.map { it.productAbbrName })
        val private = runBlocking { SelfChooseRepository.getSelfPrivateFundData() }
        assertEquals(listOf("P00011"), private.result.data["simu"]!!.data!!.map { it.productCode })
    }

    @Test
    fun subscribeUnsubscribeAndSortChangeTheNextQuery() {
        signIn()
        val add = CodeSelfBody().apply { publicP = listOf("000102") }
        assertEquals(0, runBlocking { SelfChooseRepository.addToSelfChoose(add) }.code)
        // The added code is appended after the two codes already in the list.
        assertEquals(listOf("000101", "000201", "000102"), publicCodes())

        val remove = CodeSelfBody().apply { publicP = listOf("000101") }
        assertEquals(0, runBlocking { SelfChooseRepository.deleteSelfChoose(remove) }.code)
        // Removing 000101 leaves the remaining codes in their order.
        assertEquals(listOf("000201", "000102"), publicCodes())

        // index 0 with is_top set moves 000102 to the front of the list sent under the "public"
        // key.
        val top = UploadSelfSortBody.SelfSortEntity().apply { index = 0; is_top = true; product_code = "000102" }
        val sort = UploadSelfSortBody().apply { fund = mapOf("public" to listOf(top)) }
        assertEquals(0, runBlocking { SelfChooseRepository.uploadSelfSort(sort) }.code)
        assertEquals(listOf("000102", "000201"), publicCodes())
    }

    @Test
    fun recommendedProductsArriveGroupedAndSortedByWeight() {
        val bean = runBlocking { SelfChooseRepository.getRecommendedProduct() }.result
        assertEquals(listOf("P00011", "000102"), bean.newFundCarousel.map { it.product_code })
        // The carousel and each group keyed by its heading list their product codes in the order
        // asserted.
        assertEquals(listOf("000101", "000301"), bean.productInfo["热销公募"]!!.map { it.product_code })
    }
}
