/*
 * Declares Retrofit endpoints for the user's chosen-fund list. They query the private and public
 * lists, fetch recommendations, filter types and hot funds, add or remove funds, import, upload
 * the list order and read a stock index. Every method is a Kotlin suspend call seen from Java: it
 * takes a trailing Continuation and returns Object. addToSelfChoose and
 * getSelfChooseRecommendAddSelf post the same body type to the same path, and differ only in the
 * response type they declare.
 */
package com.fenmero.rice.data.net.service;

import com.fenmero.rice.android.api.body.CodeSelfBody;
import com.fenmero.rice.android.api.body.UploadSelfSortBody;
import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean;
import com.fenmero.rice.android.bean.self.FilterModelResult;
import com.fenmero.rice.android.bean.self.SelfChooseFundModel;
import com.fenmero.rice.model.self.SelfChooseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import unnamed.ApiResponse;
import kotlin.coroutines.Continuation;

public interface SelfChooseService {

    /**
     * 查询个人自选基金
     */
    @GET("/api/v1/data/favorite/query/app_v2")
    public Object getSelfPrivateFundData( Continuation<? super ApiResponse<SelfChooseFundModel>> continuation );

    /**
     * Unlike the private-fund query, this uses a v3 path and parses into SelfChooseBean.
     */
    @GET("/api/v3/public/choice/query/app_v2")
    public Object getSelfPublicFundData(Continuation<? super ApiResponse<SelfChooseBean>> continuation );
    // 推荐的产品
    @GET("/api/v1/data/recommend/product")
    public Object getRecommendedProduct(Continuation<? super ApiResponse<RecommendProductBean>> continuation );

    /**
     * Retrofit leaves out any null argument here, so either filter can be omitted from the
     * request.
     */
    @GET("/api/v1/data/favorite/recommended_v2")
    public Object getSelfChooseHotFund( @Query("category_group") String category_group, @Query("fund_type") String fund_type, Continuation<? super ApiResponse<SelfChooseFundModel>> continuation );

    /**
     * 获取自选页 基金筛选类型
     */
    @GET("/api/v1/data/favorite/filter")
    public Object getSelfFilterType( Continuation<? super ApiResponse<FilterModelResult>> continuation );


    /**
     * 新增基金到自选
     */
    @POST("/api/v1/data/favorite/optional/app")
    public Object addToSelfChoose( @Body CodeSelfBody body, Continuation<? super ApiResponse> continuation );

    /**
     * 删除自选基金
     */
    @POST("/api/v1/data/favorite/throw/app")
    public Object deleteSelfChoose( @Body CodeSelfBody body, Continuation<? super ApiResponse> continuation);

    /**
     * 自选基金导入
     */
    @GET("/api/v1/data/favorite/import/app")
    public Object selfChooseImport( @Query("total") Boolean isChecked, Continuation<? super ApiResponse<String>> continuation);

    /**
     * 自选基金推荐
     */
    @POST("/api/v1/data/favorite/optional/app")
    public Object getSelfChooseRecommendAddSelf(@Body CodeSelfBody body, Continuation<? super ApiResponse<String>> continuation);

    /**
     * 上传自选列表的排序
     */
    @POST("/api/v1/data/favorite/rank/app_v2")
    public Object uploadSelfSort(@Body UploadSelfSortBody body, Continuation<? super ApiResponse> continuation);

 /**
  * An absolute address in the annotation overrides Retrofit's base URL, so only this call goes to
  * a different host.
  */
 @GET("https://api.fundapp.example/public/stockindex/")
public Object getStockIndex(Continuation<? super ApiResponse<StockIndexResult>> continuation);
}
