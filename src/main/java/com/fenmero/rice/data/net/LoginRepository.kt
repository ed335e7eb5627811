/*
 * Wraps the login service's calls for phone sign-in, registration, password setup and reset, and
 * SMS or voice code sending. Each method packs its arguments into the form the matching service
 * method expects (a body object, a hand-built JSON body, or plain parameters) and returns that
 * call's result. Every method first touches the service inside withContext, so the lazy Retrofit
 * instance from the base class is created on the IO dispatcher. No state is kept between calls.
 */
package com.fenmero.rice.data.net

import com.fenmero.rice.android.api.body.login.AuthCode
import com.fenmero.rice.android.api.body.login.LoginPassword
import com.fenmero.rice.android.api.body.login.RegisterBody
import com.fenmero.rice.android.api.entity.login.LoginPass
import com.fenmero.rice.android.api.entity.login.SmsVerification
import com.fenmero.rice.data.net.service.LoginService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import unnamed.ApiResponse

/**
 * Repository实现通常
 * 1. 使用 withContext 指定调度器（Dispatchers.IO）
 * 2. 不捕获异常
 * 3. 直接返回 ApiResponse<T>
 * 4. 使用 suspend 修饰
 */
class LoginRepository : BaseRepository<LoginService>(LoginService::class.java  ) {

    /**
     * The single verifyCode value fills both of the last two AuthCode arguments; businessType is 6
     * unless the caller passes another value.
     */
    suspend fun executeVerifyLogin(phone: String, verifyCode: String,businessType: Int = 6): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO) {
            getServiceInstance()
            .verifyCodeLogin(
                AuthCode(
                    phone,
                    businessType,
                    verifyCode,
                    verifyCode
                )
            )
    }

    suspend fun resetLoginPassword(
        phone: String,
        token: String,
        newPassword: String
    ): ApiResponse<LoginPass> =
        withContext(Dispatchers.IO) {
            // Builds the body by hand instead of using a body class, e.g.
            // {"password":"p","phone_number":"n","token":"t"}, then wraps that string as an
            // application/json RequestBody.
            val jsonBody = JSONObject()
                .put("password", newPassword)
                .put("phone_number", phone)
                .put("token", token)
                .toString()
                .let { RequestBody.create(MediaType.parse("application/json"), it) }
            service.passwordModifier(jsonBody)
    }

    /**
     * Only phone and password go into LoginPassword, yet the result type is the same
     * SmsVerification response that code login returns.
     */
    suspend fun executePasswordLogin(phone: String, password: String): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO) {
            getServiceInstance()
                .passwordLogin(
                    LoginPassword(
                        phone,
                        password,
                    )
                )

        }

    /**
     * Registers with phone and token only: the third RegisterBody field is sent empty and the last
     * as null, so no password travels with this request.
     */
    suspend fun userRegister(phone: String, token: String, businessType: Int = 6): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO) {
            service.userRegister(
                RegisterBody(
                    phone,
                    token,
                    "",
                    businessType,
                    null,
                )
            )
        }

    /**
     * Only token and password carry data here; phone is empty, businessType is fixed at 12 rather
     * than defaulting to 6, and the last field is null.
     */
    suspend fun setLoginPassword(token: String, password: String): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO) {
            service.passwordSetting(
                RegisterBody(
                    "",
                    token,
                    password,
                    12,
                    null
                )
            )
        }

    /**
     * Each argument is passed straight through, in the same order, as a separate service
     * parameter; no body object is built.
     */
    suspend fun sendSMSVerifyCode(phone:String,
                                  businessType: Int,
                                  version:String,
                                  ticket:String,
                                  randStr:String,
                                  smsCodeLen:Int,
                                  verifyType:String
    ): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO) {
            service.sendSMSVerifyCode(
                phone,
                businessType,
                version,
                ticket,
                randStr,
                smsCodeLen,
                verifyType,
            )
        }

    /**
     * Takes the same parameter list as sendSMSVerifyCode, in the same order, but calls the
     * service's voice-code method.
     */
    suspend fun sendVoiceVerifyCode(phone:String,
                                    businessType: Int,
                                    version:String,
                                    ticket:String,
                                    randStr:String,
                                    smsCodeLen:Int,
                                    verifyType:String
    ): ApiResponse<SmsVerification> =
        withContext(Dispatchers.IO){
            service.sendVoiceVerifyCode(
                phone,
                businessType,
                version,
                ticket,
                randStr,
                smsCodeLen,
                verifyType,
            )
        }

}
