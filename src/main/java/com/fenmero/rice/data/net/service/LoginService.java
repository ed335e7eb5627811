/*
 * Declares Retrofit endpoints for sign-in and registration: fetching the registration protocol,
 * sending SMS or voice codes, and logging in, registering, setting or modifying a password. Each
 * method takes a trailing Continuation and returns Object, which is how a Kotlin suspend function
 * appears from Java. Retrofit therefore runs the call as a coroutine and resumes it with the
 * parsed ApiResponse. Retrofit leaves out null String query parameters, while int parameters are
 * always sent.
 */
package com.fenmero.rice.data.net.service;

import com.fenmero.rice.android.api.body.login.AuthCode;
import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.api.body.login.RegisterBody;
import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.login.LoginPass;
import com.fenmero.rice.android.api.entity.login.SmsVerification;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import unnamed.ApiResponse;
import kotlin.coroutines.Continuation;

/**
 * Several paths are shared between methods and told apart only by HTTP method. /auth/code/sms
 * serves both a GET that sends a code and a POST that logs in with one.
 */
public interface LoginService {

    /**
     * 获取用户注册协议
     */
    @GET("/api/v1/auth/regist/notation")
    public Object getGSProtocol( Continuation<? super ApiResponse<UserLoginRegisterProtocol>> continuation);

    /**
     * 发送短信验证码
     */
    @GET("/api/v1/auth/code/sms")
    public Object sendSMSVerifyCode(@Query("phone_number") String phoneNumber,
                                    @Query("business_type") int businessType, @Query("version") String
                                            version, @Query("ticket") String ticket, @Query("rand_str") String
                                            randStr, @Query("sms_code_len") int smsCodeLen,
                                    @Query("verify_type") String verifyType, Continuation<? super ApiResponse<SmsVerification>> continuation);

    /**
     * 发送语音验证码
     */
    @GET("/api/v1/auth/code/voice")
    public Object sendVoiceVerifyCode(@Query("phone_number") String phoneNumber,
                                      @Query("business_type") int businessType, @Query("version") String
                                              version, @Query("ticket") String ticket,
                                      @Query("rand_str") String randStr, @Query("sms_code_len") int
                                              smsCodeLen, @Query("verify_type") String
                                              verifyType, Continuation<? super ApiResponse<SmsVerification>> continuation);

    /**
     * 密码登录
     */
    @PUT("/api/v1/auth/login/pass")
    public Object passwordLogin( @Body LoginPassword body, Continuation<? super ApiResponse<SmsVerification>> continuation);

    /**
     * 新密码设置
     */
    @POST("/api/v1/auth/regist/confirm_pass")
    public Object passwordSetting( @Body RegisterBody body, Continuation<? super ApiResponse<SmsVerification>> continuation);

    /**
     * 用户注册
     */
    @POST("/api/v1/auth/regist/sms")
    public Object userRegister( @Body RegisterBody body, Continuation<? super ApiResponse<SmsVerification>> continuation);

    /**
     * 验证码登录
     */
    @POST("/api/v1/auth/code/sms")
    public Object verifyCodeLogin( @Body AuthCode body, Continuation<? super ApiResponse<SmsVerification>> continuation);


    /**
     * Uses the same path as passwordLogin, but with POST instead of PUT. It takes a raw
     * RequestBody, so the caller sets both the content and its media type.
     */
    @POST("/api/v1/auth/login/pass")
    public Object passwordModifier( @Body RequestBody body, Continuation<? super ApiResponse<LoginPass>> continuation);
}
