/*
 * Drives the login screens: it checks phone, code and password input, then runs repository calls
 * inside a flow that is started with startExecuteOn(loading) and collected in a coroutine from
 * launch. Results reach the UI through shared flows: logins go to loginStatusFlow, sent codes go
 * to verifyCodeFlow and set-password payloads go to passwordResultFlow, while failures surface as
 * toasts. Logging in with a verification code needs getVerifyCode to have run first on the same
 * instance, because only that call sets smsSent. The reset path stores the token from code
 * verification in resetToken and then uses it to change the password.
 */
package com.fenmero.rice.viewmodel.login

import com.fenmero.baselibrary.common.ext.startExecuteOn
import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol
import com.fenmero.rice.android.api.entity.login.SmsVerification
import com.fenmero.rice.data.net.LoginRepository
import com.fenmero.rice.ui.base.BaseViewModel
import com.solnotor.gslicai.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import unnamed.ApiResponse
import unnamed.EncryptUtils
import unnamed.ResUtils

/**
 * ClassDesc: 登录vm
 */
class LoginViewModel : BaseViewModel() {
    private val repository = LoginRepository()
    /**
     * Cleared to empty when verification in resetLoginPassword fails, otherwise overwritten with
     * the token returned by that verification.
     */
    private var resetToken = ""         //重置密码流程令牌
    /**
     * Set only by getVerifyCode and never reset, so executeVerifyCodeLogin refuses to continue
     * until a code has been requested at least once.
     */
    private var smsSent = false         //获取验证码按钮是否点击过

    /**
     * These shared flows are created with no replay and no buffer, so a value emitted while nobody
     * collects is not kept for later collectors.
     */
    private val loginResultChannel = MutableSharedFlow<UserLoginRegisterProtocol>()
    val loginResultFlow = loginResultChannel

    private val verifyCodeChannel = MutableSharedFlow<ApiResponse<SmsVerification>>()
    val verifyCodeFlow = verifyCodeChannel

    private val loginStatusChannel = MutableSharedFlow<ApiResponse<SmsVerification>>()
    val loginStatusFlow = loginStatusChannel

    private val passwordResultChannel = MutableSharedFlow<SmsVerification>()
    val passwordResultFlow = passwordResultChannel


    /**
     * Chains three requests: verify the code with businessType 2 to get a token, reset the
     * password with that token, then log in with the new password. Any failing step shows a toast
     * and ends the flow without emitting, so collect only ever sees the final login response.
     */
    fun resetLoginPassword(mobile: String?, verifyCode: String?, passwordStr: String?) {
        if (validatePhone(mobile) && validateVerifyCode(verifyCode) && validatePassword(passwordStr)) {
            launch {
                flow {
                    val res = repository.executeVerifyLogin(
                        mobile!!,
                        verifyCode!!,
                        businessType = 2
                    )
                    if (res.code != 0) {
                        resetToken = ""
                        toast.i(res.message)
                        return@flow
                    }
                    // A missing token becomes an empty string, which validateToken rejects with
                    // the default SMS prompt.
                    resetToken = (res.result as SmsVerification).token ?: ""
                    if (!validateToken(resetToken)) {
                        return@flow
                    }
                    val resetRes =
                        repository.resetLoginPassword(mobile!!, resetToken, passwordStr!!)
                    if (resetRes.code != 0) {
                        toast.i(resetRes.message)
                        return@flow
                    }
                    val succ = repository.executePasswordLogin(mobile, passwordStr)
                    (succ.result as? SmsVerification)?.phone = mobile
                    emit(succ)
                }
                    .startExecuteOn(loading)
                    .collect {
                        // Code 1001 is forwarded here as well as 0, unlike executePasswordLogin,
                        // which forwards only 0.
                        if (it.code == 0 || it.code == 1001) {
                            loginStatusChannel.emit(it)
                        } else {
                            toast.i(it.message)
                        }
                    }
            }
        }
    }

    /**
     * Makes a single request, sends only code 0 to loginStatusFlow and shows the server message
     * for every other code.
     */
    fun executePasswordLogin(mobile: String?, passwordStr: String?) {
        if (validatePhone(mobile) && validatePassword(passwordStr)) {
            launch {
                flow {
                    val res = repository.executePasswordLogin(mobile!!, passwordStr!!)
                    emit(res)
                }
                    .startExecuteOn(loading)
                    .collect {
                        if (it.code == 0) {
                            loginStatusChannel.emit(it)
                        } else {
                            toast.i(it.message)
                        }
                    }
            }
        }
    }

    fun setLoginPassword(password: String?, token: String?) {
        if (validateToken(token) && validatePassword(password)) {
            launch {
                flow {
                    val res = repository.setLoginPassword(token!!, password!!)
                    emit(res)
                }
                    .startExecuteOn(loading)
                    .collect {
                        if (it.code == 0) {
                            // Forwards only the payload, not the response wrapper, to
                            // passwordResultFlow.
                            passwordResultChannel.emit(it.result)
                        } else {
                            toast.i(it.message)
                        }
                    }
            }
        }
    }

    /**
     * 登录短信验证码校验
     */
    fun executeVerifyCodeLogin(phone: String?, verifyCode: String?) {
        if (validatePhone(phone) && validateVerifyCode(verifyCode)) {
            launch {
                flow {
                    // Without an earlier getVerifyCode call on this instance, it prompts for the
                    // SMS and emits nothing.
                    if (!smsSent) {
                        toast.i(ResUtils.getString(R.string.str_please_sms))
                        return@flow
                    }
                    val res = repository.executeVerifyLogin(phone!!, verifyCode!!)
                    // Code 1001 goes straight to observers and skips registration.
                    if (res.code == 1001) {
                        emit(res)
                        return@flow
                    }
                    val token = (res.result as? SmsVerification)?.token ?: ""
                    // If the token is empty, the server's verification message is shown instead of
                    // the default prompt.
                    if (!validateToken(token, res.message)) {
                        return@flow
                    }
                    // Registers with the verified token; whatever its code, the response goes to
                    // collect, which forwards 0 and 1001 and shows a toast for the rest.
                    val loginRes = repository.userRegister(phone, token)
                    emit(loginRes)
                }
                    .startExecuteOn(loading)
                    .collect {
                        if (it.code != 0 && it.code != 1001) {
                            toast.i(it.message)
                        } else {
                            loginStatusChannel.emit(it)
                        }
                    }
            }
        }
    }

    /**
     * 通过手机号获取验证码
     */
    fun getVerifyCode(
        isSms: Boolean = true,
        phone: String? = "",
        ticket: String = "",
        randStr: String = "",
        verifyType: String = "fraud_detection",
        businessType: Int = 6,
        smsCodeLen: Int = 4,
        version: String = "2"
    ) {
        if (!validatePhone(phone)) {
            return
        }
        launch {
            flow {
                // Set before encryption and before the request, so it stays true even when the
                // send fails.
                smsSent = true
                // The repository receives only the value returned by EncryptUtils.aesGSEncrypt,
                // never the raw phone.
                val ns = EncryptUtils.aesGSEncrypt(phone!!)
                // When isSms is false the voice-code request is used; both calls take identical
                // arguments.
                val res = if (!isSms) {
                    repository.sendVoiceVerifyCode(
                        ns,
                        businessType,
                        version,
                        ticket,
                        randStr,
                        smsCodeLen,
                        verifyType
                    )
                } else {
                    repository.sendSMSVerifyCode(
                        ns,
                        businessType,
                        version,
                        ticket,
                        randStr,
                        smsCodeLen,
                        verifyType
                    )
                }
                emit(res)
            }.startExecuteOn(loading).collect {
                // A refusal without a result shows the server's message.
                if (it.result == null) {
                    toast.i(it.message)
                    return@collect
                }
                // Tags the result with the channel used, 1 for SMS and 2 for voice, and adds the
                // phone before handing it to verifyCodeFlow.
                it.result.type = if (isSms) 1 else 2
                it.result.phone = phone
                verifyCodeChannel.emit(it)
            }
        }
    }

    /**
     * 令牌非空校验，为空时提示errMsg或默认文案
     */
    private fun validateToken(token: String?, errMsg: String? = null): Boolean {
        // Null and empty both count as a missing token.
        if (token.isNullOrEmpty()) {
            toast.i(
                if (errMsg.isNullOrEmpty())
                    ResUtils.getString(R.string.str_please_sms)
                else errMsg
            )
            return false
        }
        return true
    }

    /**
     * 密码格式
     */
    fun validatePassword(pas: String?): Boolean {
        // Only the length is checked, and null counts as length 0; for example "abc12" (5 chars)
        // fails and "abc123" passes.
        if ((pas?.length ?: 0) < 6) {
            toast.i(ResUtils.getString(R.string.password_formal_error))
            return false
        }
        return true
    }

    /**
     * 验证码格式
     */
    fun validateVerifyCode(code: String?): Boolean {
        if ((code?.length ?: 0) < 4) {
            // A null or empty code gets the enter-code prompt, while a short code such as "123"
            // gets the format error.
            toast.i(ResUtils.getString(if (code.isNullOrEmpty()) R.string.please_enter_verification_code else R.string.verify_code_incorrect_format))
            return false
        }
        return true
    }

    /**
     * 手机号格式
     */
    fun validatePhone(phone: String?): Boolean {
        // Only the length is checked, so any 11 or more characters pass; "1380013" (7 chars) shows
        // the format error, and null or empty shows the empty-phone message.
        if ((phone?.length ?: 0) < 11) {
            toast.i(ResUtils.getString(if (phone.isNullOrEmpty()) R.string.phone_empty else R.string.phone_formal_error))
            return false
        }
        return true
    }

}
