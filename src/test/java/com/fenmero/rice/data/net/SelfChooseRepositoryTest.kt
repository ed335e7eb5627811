package com.fenmero.rice.data.net

import com.fenmero.rice.android.api.body.CodeSelfBody
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import unnamed.ApiClient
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

    /** Signs in with an SMS code through the app's HTTP client, so its cookie jar holds the session. */
    private fun signIn() {
        val http = ApiClient.retrofit.callFactory()
        val base = ApiClient.retrofit.baseUrl()
        http.newCall(Request.Builder().url(base.resolve("api/v1/auth/code/sms?phone_number=$PHONE")!!).build()).execute().close()
        val code = BackendServer.backend().lastSmsCode(PHONE)
        val body = RequestBody.create(MediaType.get("application/json"), "{\"phone_number\":\"$PHONE\",\"code\":\"$code\"}")
        http.newCall(Request.Builder().url(base.resolve("api/v1/auth/code/sms")!!).post(body).build()).execute().close()
    }

    private fun publicCodes(): List<String?> = runBlocking {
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
    fun subscribeAndUnsubscribeChangeTheNextQuery() {
        signIn()
        val add = CodeSelfBody().apply { publicP = listOf("000102") }
        assertEquals(0, runBlocking { SelfChooseRepository.addToSelfChoose2(add) }.code)
        assertEquals(listOf("000101", "000201", "000102"), publicCodes())

        val remove = CodeSelfBody().apply { publicP = listOf("000101") }
        assertEquals(0, runBlocking { SelfChooseRepository.deleteSelfChoose2(remove) }.code)
        assertEquals(listOf("000201", "000102"), publicCodes())
    }
}
