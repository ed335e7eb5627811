/*
 * Retrofit interface for the signed-in user's asset endpoints under private/my: the total assets,
 * the product list and the detail of one product. Each endpoint is declared twice, once returning
 * a Call to run directly and once, with the rx prefix, returning an RxJava Observable. Response
 * data stays untyped as Object. Only the Rx product-detail method sends the prod_id query; the
 * Call version sends no product id.
 */
package com.fenmero.rice.android.api.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.ApiResponse;
import io.reactivex.Observable;

public interface AssetsService {

    /**
     * 获取用户总资产
     */
    @GET("private/my/total")
    Call<ApiResponse<Object>> getUserAsset();

    /**
     * 获取用户产品列表
     */
    @GET("private/my/products")
    Call<ApiResponse<Object>> getUserProducts();

    /**
     * 获取用户产品详情
     */
    @GET("private/my/product")
    Call<ApiResponse<Object>> getUserProductDetail();

    ////////////////////////////////////////////////////////////////////////////////////
    ///////////////////                    RxJava                   ///////////////////
    ////////////////////////////////////////////////////////////////////////////////////

    /**
     * 获取用户总资产
     */
    @GET("private/my/total")
    Observable<ApiResponse<Object>> rxGetUserAsset();

    /**
     * 获取用户产品列表
     */
    @GET("private/my/products")
    Observable<ApiResponse<Object>> rxGetUserProducts();

    /**
     * 获取用户产品详情
     */
    @GET("private/my/product")
    Observable<ApiResponse<Object>> rxGetUserProductDetail(@Query("prod_id") String prodId);
}
