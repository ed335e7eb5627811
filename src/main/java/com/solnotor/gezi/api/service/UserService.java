/*
 * Retrofit declarations for the user account, profile, avatar, favorites, regular trade, unread
 * message and protocol endpoints. Most endpoints come in pairs: one returns a Call for direct
 * execution, and one prefixed rx returns an ApiObservable. Every response is wrapped in
 * ApiResponse. Endpoints with no typed payload use the raw ApiResponse type.
 */
package com.solnotor.gezi.api.service;

import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.UserPrivacyProtocol;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.solnotor.gezi.api.entity.RegularTrade;
import com.solnotor.gezi.api.entity.UnreadMessageCount;
import com.solnotor.gezi.api.entity.User;
import com.solnotor.gezi.api.entity.UserInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.ApiObservable;
import unnamed.ApiResponse;
import unnamed.FavoritesUpdateRequest;
import unnamed.RegularDeleteRequest;
import unnamed.UserInfoRequest;
import unnamed.UserProfileRequest;

public interface UserService {
    @GET("user/info")
    Call<ApiResponse<UserInfo>> getUserInfo();

    @GET("user/info")
    ApiObservable<ApiResponse<UserInfo>> rxGetUserInfo();

    /**
     * Sent as a POST whose query string carries _method=PUT, rather than as an HTTP PUT; the
     * profile update below follows the same pattern.
     */
    @POST("user/info?_method=PUT")
    Call<ApiResponse<UserInfo>> putUserInfo(@Body UserInfoRequest request);

    @POST("user/info?_method=PUT")
    ApiObservable<ApiResponse<UserInfo>> rxPutUserInfo(@Body UserInfoRequest request);

    @GET("user/profile")
    Call<ApiResponse<User>> getProfile();

    @GET("user/profile")
    ApiObservable<ApiResponse<User>> rxGetProfile();

    @POST("user/profile?_method=PUT")
    Call<ApiResponse<User>> putProfile(@Body UserProfileRequest request);

    @POST("user/profile?_method=PUT")
    ApiObservable<ApiResponse<User>> rxPutProfile(@Body UserProfileRequest request);

    /**
     * The quotes embedded in the part name make the multipart Content-Disposition header come out
     * with the field name upload and the filename avatar.
     */
    @Multipart
    @POST("user/avatar/upload")
    ApiObservable<ApiResponse<UserInfo>> rxPostAvatar(@Part("upload\"; filename=\"avatar") RequestBody avatar);

    @Multipart
    @POST("user/avatar/upload")
    Call<ApiResponse<UserInfo>> postAvatar(@Part("upload\"; filename=\"avatar") RequestBody avatar);


    /**
     * Adding a favorite is a GET with both the code and the name sent as query parameters; the
     * response holds the created Favorite.
     */
    @GET("fundinfo/choice/pick")
    ApiObservable<ApiResponse<Favorite>> rxAddFavorite(@Query("fund_code") String productCode, @Query("fund_name") String productName);

    /**
     * Removal needs only the fund code and returns an untyped ApiResponse.
     */
    @GET("fundinfo/choice/throw")
    ApiObservable<ApiResponse> rxDeleteFavorite(@Query("fund_code") String fundCode);

    @GET("fundinfo/choice/query")
    ApiObservable<ApiResponse<List<Favorite>>> rxGetUserFavorites();

    @POST("fundinfo/choice/update")
    ApiObservable<ApiResponse> rxUpdateFavorites(@Body FavoritesUpdateRequest request);


    @GET("trade/regular/list")
    ApiObservable<ApiResponse<List<RegularTrade>>> rxGetRegularList();

    /**
     * Unlike the user info updates, this one uses a real HTTP PUT with a JSON body.
     */
    @PUT("trade/regular/delete")
    ApiObservable<ApiResponse> rxDeleteRegularItem(@Body RegularDeleteRequest deleteRegular);


    @GET("message/unread_count")
    ApiObservable<ApiResponse<UnreadMessageCount>> rxGetUnreadMessageCount();

    // 首页隐私权声明
    @GET("auth/homepage/toast")
    ApiObservable<ApiResponse<UserPrivacyProtocol>> rxUserpPivacyProtocol();

    // 登录注册协议
    @GET("auth/regist/notation")
    ApiObservable<ApiResponse<UserLoginRegisterProtocol>> rxUserLoginRegisterProtocol();
}
