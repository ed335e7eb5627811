/*
 * Retrofit declarations for the fund search endpoints: a version check, a full data download, the
 * hot fund list, and a search that posts a request body.
 */
package com.solnotor.gezi.api.service;

import com.solnotor.gezi.api.entity.HotFund;
import com.solnotor.gezi.api.entity.Search;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

import unnamed.ApiObservable;
import unnamed.ApiResponse;
import unnamed.FundSearchRequest;

public interface FundService {

    /**
     * A HEAD request returns headers only, so the Call carries Void and there is no body to read.
     */
    @HEAD("fundinfo/search/version")
    Call<Void> getFundDataVersion();

    @GET("fundinfo/search/download")
    @Streaming
    Call<ResponseBody> downloadAllFundData();

    @GET("fundinfo/search/hots")
    ApiObservable<ApiResponse<List<HotFund>>> rxGetHotFund();

    @POST("fundinfo/search/result")
    ApiObservable<ApiResponse<Search>> rxSearchFund(@Body FundSearchRequest request);
}
