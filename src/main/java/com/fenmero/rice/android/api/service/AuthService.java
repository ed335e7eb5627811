/*
 * Retrofit interface for login, registration, SMS and voice codes, password setting and checking,
 * logout, and the gesture and fingerprint settings, with every result as an Observable. Several
 * methods send a POST whose URL carries _method=PUT, so the request itself is a POST that names
 * PUT in its query. rxPutGesturePass posts a GestureBody to the same user/profile path that
 * UserService uses to update the profile. rxLogout and the two verify calls return a raw
 * ApiResponse with no type argument.
 */
package com.fenmero.rice.android.api.service;

import com.fenmero.rice.android.api.body.GestureBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiResponse;
import unnamed.CodeResult;
import unnamed.LoginBody;
import unnamed.Observable;
import unnamed.PasswordBody;
import unnamed.RegisterBody;
import unnamed.SmsCodeBody;

public interface AuthService {
	
	/**登陆*/
    @POST("auth/login/pass?_method=PUT")
    Observable<ApiResponse<Object>> rxLogin(@Body LoginBody pojo);

    /**注册*/
    @POST("auth/regist")
    Observable<ApiResponse<Object>> rxRegister(@Body RegisterBody registerBody);

    /**获取短信验证码*/
    @GET("auth/sms")
    Observable<ApiResponse<CodeResult>> rxGetSMSCode(@Query("phone_number") String number, @Query("business_type") String type);
    
    /**获取语音接听验证码*/
    @GET("auth/voice")
    Observable<ApiResponse<CodeResult>> rxGetVoiceCode(@Query("phone_number") String number, @Query("business_type") String type);

	/**设置验证码*/
    @POST("auth/sms")
    Observable<ApiResponse<Object>> rxPostCode(@Body SmsCodeBody pojo);

    /**修改/设置/重置登录密码*/
    @POST("user/account/login_password?_method=PUT")
    Observable<ApiResponse<Object>> rxPostNewLoginPwd(@Body PasswordBody registerBody);

	/**登出*/
    @GET("auth/logout")
    Observable<ApiResponse> rxLogout();
    
    /**手势密码*/
	@POST("user/profile?_method=PUT")
    Observable<ApiResponse<Object>> rxPutGesturePass(@Body GestureBody body);
	
	/**
	 * Uses the same auth/sms path as rxPostCode and also sends an SmsCodeBody, but adds
	 * _method=PUT to the query.
	 */
	@POST("auth/sms?_method=PUT")
    Observable<ApiResponse<Object>> rxPutSMSCode(@Body SmsCodeBody forgetPasswordBody);

    /**登录密码*/
    @POST("auth/login/pass")
    Observable<ApiResponse<Object>> rxPostLoginPwd(@Body PasswordBody forgetPasswordBody);
    
    /**验证登陆密码*/
    @POST("user/verify/loginpwd")
    Observable<ApiResponse> rxPostVerifyLoginpwd(@Body LoginBody loginBody);
    
    /**验证手势密码*/
    @POST("user/verify/gestpwd")
    Observable<ApiResponse> rxPostVerifyGestpwd(@Body LoginBody loginBody);
}
