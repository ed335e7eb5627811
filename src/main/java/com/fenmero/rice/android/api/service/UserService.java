/*
 * Retrofit interface for personal info, profile settings, avatar upload and favourites. Info,
 * profile and avatar each come as a Call method and as an rx-prefixed Observable method with the
 * same path and body. rxLoginCheck's path starts with "/", so Retrofit resolves it against the
 * host root and not under the base URL's path.
 */
package com.fenmero.rice.android.api.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.ApiResponse;
import unnamed.FavoriteItem;
import unnamed.Observable;
import unnamed.ProfileBody;
import unnamed.UserInfoBody;

public interface UserService {
	
	/** 登录检查 */
	@GET("/api/simu/auth/login")
    Observable<ApiResponse> rxLoginCheck();

	/**获取个人信息*/
	@GET("user/info")
    Call<ApiResponse<Object>> getUserInfo();
	
	/**修改个人信息*/
	@POST("user/info?_method=PUT")
    Call<ApiResponse<Object>> putUserInfo(@Body UserInfoBody body);
	
	/**
	 * Reads the user/profile resource, which putProfile and AuthService.rxPutGesturePass both
	 * write to.
	 */
	@GET("user/profile")
    Call<ApiResponse<Object>> getProfile();
	
	@POST("user/profile?_method=PUT")
    Call<ApiResponse<Object>> putProfile(@Body ProfileBody body);
	
	/**
	 * The part name contains a quoted filename, so the part's Content-Disposition comes out as
	 * name="avatar"; filename="avatar". The server then sees the part as a file upload.
	 */
	@Multipart
	@POST("user/avatar/upload?_method=POST")
    Call<ApiResponse<Object>> postAvatar(@Part("avatar\"; filename=\"avatar") RequestBody avatar);
	
	/*********************************RxJava*****************************************/

	/**获取个人信息*/
	@GET("user/info")
    Observable<ApiResponse<Object>> rxGetUserInfo();
	
	/**修改个人信息*/
	@POST("user/info?_method=PUT")
    Observable<ApiResponse<Object>> rxPutUserInfo(@Body UserInfoBody body);
	
	@GET("user/profile")
    Observable<ApiResponse<Object>> rxGetProfile();
	
	@POST("user/profile?_method=PUT")
    Observable<ApiResponse<Object>> rxPutProfile(@Body ProfileBody body);
	
	@Multipart
	@POST("user/avatar/upload?_method=POST")
    Observable<ApiResponse<Object>> rxPostAvatar(@Part("avatar\"; filename=\"avatar") RequestBody avatar);
	
	@GET("data/favorite/query")
    Observable<ApiResponse<FavoriteItem>> rxQueryFavorites();
	
	/**
	 * Adds a favourite through a GET request that sends every field as a query parameter. Retrofit
	 * leaves a parameter out of the URL when its value is null.
	 */
	@GET("data/favorite/pick")
	Observable<ApiResponse<Object>> rxFavoriteAdd(@Query("index_name") String index_name, @Query("title") String title,
			@Query("product_id") String product_id, @Query("company_id") String company_id, @Query("manager_id") String manager_id);
	
	/**
	 * Removes a favourite by index_name and product_id only.
	 */
	@GET("data/favorite/throw")
	Observable<ApiResponse<Object>> rxFavoriteDel(@Query("index_name") String index_name, @Query("product_id") String product_id);
	
}
