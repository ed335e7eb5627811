/*
 * Declares the backend HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each method call only builds a request. Most methods return an RxJava 2
 * Observable of ApiResponse, which sends nothing until subscribed and delivers the decoded body.
 * Methods ending in ForResponse wrap the result in retrofit2.Response, so callers can read the
 * HTTP status and headers. A few methods return a Call, a raw ResponseBody or a bare map instead.
 * Many paths are declared more than once with different parameters, bodies or result types, so the
 * method that is called decides how the same server reply is decoded.
 */
package com.fenmero.rice.android.api.service;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.body.AnalyticsBody;
import com.fenmero.rice.android.api.body.AppointMentCheckBody;
import com.fenmero.rice.android.api.body.AssetDetailBody;
import com.fenmero.rice.android.api.body.AuthorizationJiamingBody;
import com.fenmero.rice.android.api.body.CooperationActivity;
import com.fenmero.rice.android.api.body.FavoriteUpdateBody;
import com.fenmero.rice.android.api.body.FuXinFilterParams;
import com.fenmero.rice.android.api.body.HotSaleBody;
import com.fenmero.rice.android.api.body.IdCardBody;
import com.fenmero.rice.android.api.body.InfoDisclosureBody;
import com.fenmero.rice.android.api.body.ModifPayPassword;
import com.fenmero.rice.android.api.body.NewHomePageInformation;
import com.fenmero.rice.android.api.body.PrivatePlacementStockBody;
import com.fenmero.rice.android.api.body.PublicPSearchBody;
import com.fenmero.rice.android.api.body.SearchBody;
import com.fenmero.rice.android.api.body.SmsSubscribeBody;
import com.fenmero.rice.android.api.body.SolidBody;
import com.fenmero.rice.android.api.body.TradeRecordBody;
import com.fenmero.rice.android.api.body.TypeSearchBody;
import com.fenmero.rice.android.api.body.UploadSelfSortBody;
import com.fenmero.rice.android.api.body.earnings.EarningsBody;
import com.fenmero.rice.android.api.body.earnings.FilterBody;
import com.fenmero.rice.android.api.body.earnings.PickBody;
import com.fenmero.rice.android.api.body.identification.AccountAuth;
import com.fenmero.rice.android.api.body.identification.AccountOpen;
import com.fenmero.rice.android.api.body.identification.BankAccount;
import com.fenmero.rice.android.api.body.identification.IdentitySubmit;
import com.fenmero.rice.android.api.body.identification.ProveSubmit;
import com.fenmero.rice.android.api.body.identification.UploadFile;
import com.fenmero.rice.android.api.body.login.AuthCode;
import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.api.body.login.LoginReset;
import com.fenmero.rice.android.api.body.login.RegisterBody;
import com.fenmero.rice.android.api.body.selection.SelectionBody;
import com.fenmero.rice.android.api.entity.BindBankInfoEntity;
import com.fenmero.rice.android.api.entity.Company;
import com.fenmero.rice.android.api.entity.EmailConfirmModel;
import com.fenmero.rice.android.api.entity.GatherResult;
import com.fenmero.rice.android.api.entity.HotFund;
import com.fenmero.rice.android.api.entity.Manager;
import com.fenmero.rice.android.api.entity.PeSearchResultItem;
import com.fenmero.rice.android.api.entity.PrivateSearchResult;
import com.fenmero.rice.android.api.entity.Product;
import com.fenmero.rice.android.api.entity.PublicEarningResult;
import com.fenmero.rice.android.api.entity.PublicEarningTopResult;
import com.fenmero.rice.android.api.entity.PublicPAsset;
import com.fenmero.rice.android.api.entity.PushPDF;
import com.fenmero.rice.android.api.entity.Search;
import com.fenmero.rice.android.api.entity.SimuAdvSearchItem;
import com.fenmero.rice.android.api.entity.SimuSearchResultItem;
import com.fenmero.rice.android.api.entity.SolidResult;
import com.fenmero.rice.android.api.entity.SplashCarouselPicModel;
import com.fenmero.rice.android.api.entity.StockIndexResult;
import com.fenmero.rice.android.api.entity.TrustSearchResultItem;
import com.fenmero.rice.android.api.entity.UnreadMessageCount;
import com.fenmero.rice.android.api.entity.UpgradeAppEntity;
import com.fenmero.rice.android.api.entity.User;
import com.fenmero.rice.android.api.entity.UserIdInfoEntity;
import com.fenmero.rice.android.api.entity.UserLoginRegisterProtocol;
import com.fenmero.rice.android.api.entity.UserPrivacyProtocol;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.asset.PublicPAssetInfo;
import com.fenmero.rice.android.api.entity.asset.PublicPAssetInfoV2;
import com.fenmero.rice.android.api.entity.asset.PublicPAssetTips;
import com.fenmero.rice.android.api.entity.asset.PublicPTipsBody;
import com.fenmero.rice.android.api.entity.favorite.FavoriteQueryResult;
import com.fenmero.rice.android.api.entity.fuxin.FuXinPrivatePEntity;
import com.fenmero.rice.android.api.entity.homepage.ADHeadline;
import com.fenmero.rice.android.api.entity.homepage.DailyReview;
import com.fenmero.rice.android.api.entity.homepage.FunctionAreaEntity;
import com.fenmero.rice.android.api.entity.homepage.GSHonorAboutBean;
import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.api.entity.homepage.PublicPlacementBean;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean;
import com.fenmero.rice.android.api.entity.homepage.TopProductEntity;
import com.fenmero.rice.android.api.entity.homepage.earnings.FilterResult;
import com.fenmero.rice.android.api.entity.identification.AccountTrade;
import com.fenmero.rice.android.api.entity.identification.AccountVerify;
import com.fenmero.rice.android.api.entity.identification.AssetProofStatus;
import com.fenmero.rice.android.api.entity.identification.BankBindAlert;
import com.fenmero.rice.android.api.entity.identification.BankType;
import com.fenmero.rice.android.api.entity.identification.CardOpen;
import com.fenmero.rice.android.api.entity.identification.CertStates;
import com.fenmero.rice.android.api.entity.identification.IdentityStatus;
import com.fenmero.rice.android.api.entity.identification.LoginWithoutStates;
import com.fenmero.rice.android.api.entity.identification.PostUserBaseInfoEntity;
import com.fenmero.rice.android.api.entity.identification.RiskQuestionAnswerEntity;
import com.fenmero.rice.android.api.entity.identification.RiskQuestionResult;
import com.fenmero.rice.android.api.entity.identification.SuperBank;
import com.fenmero.rice.android.api.entity.identification.UploadFileResult;
import com.fenmero.rice.android.api.entity.identification.UserBaseInfoEntity;
import com.fenmero.rice.android.api.entity.identification.UserStates;
import com.fenmero.rice.android.api.entity.login.LoginPass;
import com.fenmero.rice.android.api.entity.login.LoginState;
import com.fenmero.rice.android.api.entity.login.SmsVerification;
import com.fenmero.rice.android.api.entity.login.VerifyCode;
import com.fenmero.rice.android.api.entity.mine.ActivityList;
import com.fenmero.rice.android.api.entity.mine.CFGInfo;
import com.fenmero.rice.android.api.entity.mine.CooperationList;
import com.fenmero.rice.android.api.entity.mine.RecordDetailBean;
import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.api.entity.mine.TradeRecordBean;
import com.fenmero.rice.android.api.entity.mine.UserAsset;
import com.fenmero.rice.android.api.entity.mine.UserMemberInfo;
import com.fenmero.rice.android.api.entity.msg.HotMsgEnty;
import com.fenmero.rice.android.api.entity.msg.MainTabMsgEnty;
import com.fenmero.rice.android.api.entity.msg.UnreadCountResult;
import com.fenmero.rice.android.api.entity.msg.center.MsgCenterBean;
import com.fenmero.rice.android.api.entity.msg.center.MsgDetailBean;
import com.fenmero.rice.android.api.entity.msg.tab_video.MsgTabVideoBean;
import com.fenmero.rice.android.api.entity.overseas_asset.ClassSolidResult;
import com.fenmero.rice.android.api.entity.public_placement.PublicPBannerEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPFiltrateEntity;
import com.fenmero.rice.android.api.entity.public_placement.PublicPRecommendFundEntity;
import com.fenmero.rice.android.api.entity.search.CompanyResult;
import com.fenmero.rice.android.api.entity.search.GatherResultEnty;
import com.fenmero.rice.android.api.entity.search.ListResult;
import com.fenmero.rice.android.api.entity.search.ManagerResult;
import com.fenmero.rice.android.api.entity.search.PEcompanyResult;
import com.fenmero.rice.android.api.entity.search.PeManagerResult;
import com.fenmero.rice.android.api.entity.search.ProductResult;
import com.fenmero.rice.android.api.entity.search.PublicFundEntity;
import com.fenmero.rice.android.api.entity.search.SearchNewsEntity;
import com.fenmero.rice.android.api.entity.search.SearchVideoEntity;
import com.fenmero.rice.android.api.entity.search.Suggestion;
import com.fenmero.rice.android.api.entity.tab_video.VideoResult;
import com.fenmero.rice.android.api.entity.topic.HotTopic;
import com.fenmero.rice.android.bean.CommonTipsResult;
import com.fenmero.rice.android.bean.FaceVerifyBean;
import com.fenmero.rice.android.bean.analytics.GsAnalyticsEvent;
import com.fenmero.rice.android.bean.analytics.ObserverBean;
import com.fenmero.rice.android.bean.home.GSfofResult;
import com.fenmero.rice.android.bean.home.GsReadingBean;
import com.fenmero.rice.android.bean.home.KnowledgeBean;
import com.fenmero.rice.android.bean.home.PrivateEquityResult;
import com.fenmero.rice.android.bean.home.ProductItemBean;
import com.fenmero.rice.android.bean.home.SolidChargeResult;
import com.fenmero.rice.android.bean.home.TopListBean;
import com.fenmero.rice.android.bean.self.FilterModelResult;
import com.fenmero.rice.android.services.favorite.Favorite;
import com.fenmero.rice.android.storage.entity.SearchResult;
import com.fenmero.rice.android.ui.home.msg.model.PushSubscribeModel;
import com.fenmero.rice.common.manager.web_config.WebConfig;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import unnamed.ApiResponse;
import unnamed.SunPrivateChannelEntity;
import io.reactivex.Observable;

/**
 * Holds no state, so one Retrofit-created instance can serve every caller; relative paths resolve
 * against the base URL configured on the Retrofit builder, and absolute ones replace it.
 */
public interface FundService {

    /**
     * 检测用户是否实名，是否做完机构投资者测试
     */
    @GET("/api/v1/user/cert/states")
    Observable<ApiResponse<CertStates>> rxCertStates();

    /**
     * Hits the same path as rxCertStates with the same result type and no parameters, so the two
     * produce identical requests and differ only in the name callers use.
     */
    @GET("/api/v1/user/cert/states")
    Observable<ApiResponse<CertStates>> rxBankCertStates();

    /**
     * Same path as the no-argument variant plus a merge query; Retrofit drops a query whose value
     * is null, so passing null makes this request identical to rxBankCertStates().
     */
    @GET("/api/v1/user/cert/states")
    Observable<ApiResponse<CertStates>> rxBankCertStates(@Query("merge") String merge);

    /**
     * 运营位
     *
     * @param config 配置类型(rt_android_home_switch)
     */
    @GET("/api/v1/common/deploy_config")
    Observable<ApiResponse<Map<String, String>>> getRtConfigProfile(@Query("key") String config);

    /**
     * Same request as getRtConfigProfile, but wrapped in Response, so a non-2xx status arrives in
     * onNext with its code and headers instead of failing the stream with an HttpException.
     */
    @GET("/api/v1/common/deploy_config")
    Observable<Response<ApiResponse<Map<String, String>>>> getRtConfigProfileForResponse(@Query("key") String config);


    /**
     * 是否允许公募持仓
     */
    @GET("/api/v1/theme/asset_flag")
    Observable<ApiResponse<Boolean>> getAssetPublicOptionFlag();

    /**
     * 资产校验间隔天数
     */
    @GET("/api/v1/data/homepage/verify")
    Observable<ApiResponse<String>> getAssetVerifyIntervalDays();

    /**
     * 公募持仓Tips
     */
    @GET("/api/v2/user/trade_notice?trade_way=asset")
    Observable<ApiResponse<PublicPAssetTips>> getPublicPAssetInfoTips();

    /**
     * Sends the PublicPTipsBody through the converter as a POST and returns an untyped
     * ApiResponse, so callers can read only the envelope fields and not a typed payload.
     */
    @POST(" /api/v2/user/trade_notice_read")
    Observable<ApiResponse> sendPublicPAssetInfoRead(@Body PublicPTipsBody body);

    /**
     * 公募钱包(直购)
     */
    @GET("/api/v1/user/capital")
    Observable<ApiResponse<PublicPAsset>> getPublicPAsset();

    /**
     * 公募基金-资产页
     */
    @GET("/api/v1/user/capital")
    Observable<ApiResponse<PublicPAssetInfo>> getPublicPAssetInfo();

    /**
     * 公募基金-资产页V2
     */
    @GET("/api/v2/user/asset")
    Observable<ApiResponse<PublicPAssetInfoV2>> getPublicPAssetInfoV2();
    /**
     * 公募基金-资产页-刷新持仓缓存
     */
    @GET("/api/v2/user/position/refresh_all_cache")
    Observable<ApiResponse> publicPlacementCacheRefresh();

    /**
     * 公募基金-推荐banner
     */
    @POST("/api/v3/public/fund_preference/public_channel_banner")
    Observable<ApiResponse<List<PublicPBannerEntity>>> getPublicPBannerEntity();

    /**
     * 公募基金-推荐基金列表
     */
    @POST("/api/v3/public/fund_preference/public_channel_info")
    Observable<ApiResponse<List<PublicPRecommendFundEntity>>> getPublicPRecommendFundEntity();

    /**
     * 公募基金-排行榜-冠军基金
     */
    @GET("/api/v1/fundinfo/rank/champion")
    Observable<ApiResponse<List<PublicEarningTopResult>>> publicTopEarnings();

    /**
     * 公募基金-排行榜-基金列表
     */
    @GET("/api/v1/fundinfo/rank/income")
    Observable<ApiResponse<PublicEarningResult>> publicEarnings(@Query("fund_category") String fund_category,
                                                             @Query("days") String days,
                                                             @Query("avail") int avail, @Query("page") int page,
                                                             @Query("limit") int limit, @Query("sort") String sort);

    /**
     * 是否可以直购(公募基金)
     */
    @GET("/api/v1/trade/new/is_trade")
    Observable<ApiResponse> checkTradeCondition(@Query("fund_code") String code, @Query("condition") String condition);

    /**
     * 用户风险测评-获取
     */
    @GET("/api/v1/data/account/quiz/get_quiz")
    Observable<ApiResponse<RiskQuestionResult>> rxGetRiskQuestions();

    /**
     * 用户风险测评-提交
     */
    @POST("/api/v1/data/account/quiz/answer")
    Observable<ApiResponse<Object>> rxPostRiskQuestions(@Body RiskQuestionAnswerEntity risk);

    /**
     * 反馈给服务器 点击关注
     */
    @GET("/api/v1/fundinfo/choice/pick")
    Observable<ApiResponse> rxAddFavorite(@Query("fund_code") String fund_code, @Query("fund_name") String fund_name);

    /**
     * 反馈给服务器 点击取消关注
     */
    @GET("/api/v1/fundinfo/choice/throw")
    Observable<ApiResponse> rxDeleteFavorite(@Query("fund_code") String fund_code);

    /**
     * 获取用户的公募自选列表
     */
    @GET("/api/v1/fundinfo/choice/query")
    Observable<ApiResponse<List<Favorite>>> rxGetUserFavorites();

    /**
     * 更新公募自选
     */
    @POST("/api/v1/fundinfo/choice/update")
    Observable<ApiResponse> rxUpdateFavorites(@Body FavoriteUpdateBody body);

    /**
     * 获取公募基金的推送开关
     */
    @GET("/api/v1/data/msg/get_msg_tags")
    Observable<ApiResponse<PushSubscribeModel>> syncSubscribeStatus();

    /**
     * 更新推送开关
     */
    @GET("/api/v1/data/msg/ums_switch_tag")
    Observable<ApiResponse> submitPushSubscribeStatue(@Query("msg_tag") String tag, @Query("state") String state);

    /**
     * 获取公募基金的最新交易状态
     */
    @GET("/api/v1/user/account/trade")
    Observable<ApiResponse<List<AccountTrade>>> rxAccountTrade();

    /**
     * 用户状态
     */
    @GET("/gsapi/us/v1/custom/states")
    Observable<ApiResponse<UserStates>> rxUserStates();

    /**
     * Response-wrapped twin of rxUserStates on the same path, for callers that need the HTTP
     * status or headers as well as the UserStates payload.
     */
    @GET("/gsapi/us/v1/custom/states")
    Observable<retrofit2.Response<ApiResponse<UserStates>>> rxUserStatesForResponse();


    /**
     * 上传自选排序
     */
    @POST("/api/v1/data/favorite/rank/app_v2")
    Observable<ApiResponse> uploadSelfSort(@Body UploadSelfSortBody body);

    /**
     * 上传公募自选排序
     */
    @POST("/api/v3/public/choice/rank/app")
    Observable<ApiResponse> uploadSelfSortPublic(@Body UploadSelfSortBody body);

    /**
     * 提交埋点
     */
    @POST("/api/v1/data/common/collect")
    Observable<ApiResponse<Object>> rxGSAnalytics(@Body GsAnalyticsEvent body);

    /**
     * 提交埋点-多个
     */
    @POST("/api/v1/data/common/collect")
    Observable<ApiResponse<Object>> rxMultiGSAnalytics(@Body List<GsAnalyticsEvent> body);

    /**
     * 检测系统升级
     */
    @GET("/api/v1/common/android_config")
    Observable<ApiResponse<UpgradeAppEntity>> rxUpgrade();

    /**
     * 获取用户配置信息
     */
    @GET("/api/v1/data/user/cfg_info")
    Observable<ApiResponse<CFGInfo>> rxUserCfgInfo();

    /**
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     * 登录注册重置相关接口
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     */
    @GET("/api/v1/auth/tslide_js")
    Observable<ApiResponse<VerifyCode>> rxAuthTSLideJs();

    /**
     * Phone-number form of the SMS code request; the int parameters are always sent, while a null
     * ticket is dropped, so rxAuthCode(p, 1, null, 6, t) sends phone_number, business_type=1,
     * sms_code_len=6 and verify_type only.
     */
    @GET("/api/v1/auth/code/sms")
    Observable<ApiResponse<SmsVerification>> rxAuthCode(@Query("phone_number") String phone_number, @Query("business_type") int business_type, @Query("ticket") String ticket, @Query("sms_code_len") int sms_code_len, @Query("verify_type") String verify_type);

    /**
     * Overload of the SMS code request that sends version and rand_str and no phone_number, so the
     * server must resolve the recipient some other way, such as from the session.
     */
    @GET("/api/v1/auth/code/sms")
    Observable<ApiResponse<SmsVerification>> rxAuthCode(@Query("business_type") int business_type, @Query("version") String version, @Query("ticket") String ticket, @Query("rand_str") String rand_str, @Query("sms_code_len") int sms_code_len, @Query("verify_type") String verify_type);

    /**
     * Voice variant of the verification code; unlike the SMS form it sends no sms_code_len.
     */
    @GET("/api/v1/auth/code/voice")
    Observable<ApiResponse<SmsVerification>> rxAuthVoiceCode(@Query("phone_number") String phone_number, @Query("business_type") int business_type, @Query("ticket") String ticket, @Query("verify_type") String verify_type);

    /**
     * Voice code overload that adds version, rand_str and sms_code_len on top of the phone-number
     * form; null string values are left out of the query.
     */
    @GET("/api/v1/auth/code/voice")
    Observable<ApiResponse<SmsVerification>> rxAuthVoiceCode(@Query("phone_number") String phone_number, @Query("business_type") int business_type, @Query("version") String version, @Query("ticket") String ticket, @Query("rand_str") String rand_str, @Query("sms_code_len") int sms_code_len, @Query("verify_type") String verify_type);

    /**
     * Same GET path as rxAuthCode but without ticket or rand_str; it puts sms_code_len before
     * business_type in the Java signature, so check argument order when calling.
     */
    @GET("/api/v1/auth/code/sms")
    Observable<ApiResponse<SmsVerification>> rxAuthCodeGesture(@Query("phone_number") String phone_number, @Query("sms_code_len") int sms_code_len, @Query("business_type") int business_type, @Query("verify_type") String verify_type);

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends without the converter, so the caller
     * sets both the bytes and the media type.
     */
    @POST("/api/v1/auth/onelogin")
    Observable<ApiResponse<SmsVerification>> rxAuthLogoutOneKey(@Body RequestBody content);

    /**
     * POSTs an AuthCode object to the path the GET code requests use; Retrofit tells them apart
     * only by HTTP method.
     */
    @POST("/api/v1/auth/code/sms")
    Observable<ApiResponse<SmsVerification>> rxAuthSMSCode(@Body AuthCode body);

    /**
     * POSTs the registration body through the converter and decodes the LoginPass result.
     */
    @POST("/api/v1/auth/regist/pass")
    Observable<ApiResponse<LoginPass>> rxAuthRegisterPass(@Body RegisterBody body);

    @POST("/api/v1/auth/logout")
    Observable<ApiResponse<SmsVerification>> rxAuthLogout();

    /**
     * PUT on the login/pass path; rxLoginChangePassword uses POST on the same path with a
     * LoginReset body, so the verb selects the operation.
     */
    @PUT("/api/v1/auth/login/pass")
    Observable<ApiResponse<LoginPass>> rxLoginPassword(@Body LoginPassword loginRegister);

    /**
     * Reuses RegisterBody, the type rxAuthRegisterPass uses, but posts to update_pass.
     */
    @POST("/api/v1/auth/regist/update_pass")
    Observable<ApiResponse<LoginPass>> rxRegisterUpdatePass(@Body RegisterBody body);

    /**
     * POST twin of rxLoginPassword's PUT path, carrying a LoginReset instead of a LoginPassword.
     */
    @POST("/api/v1/auth/login/pass")
    Observable<ApiResponse<LoginPass>> rxLoginChangePassword(@Body LoginReset loginRestor);


    /**
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     * 提交个人身份证信息
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     */
    @POST("/api/v1/data/account/user/identity_upload")
    Observable<ApiResponse> submitIdCardInfo(@Body IdCardBody idCardBody);


    /**
     * Posts a PostUserBaseInfoEntity to update_info; rxSetUserInfo sends the same body type to
     * set_info, so pick the method by endpoint and not by payload.
     */
    @POST("/api/v1/data/account/user/update_info")
    Observable<ApiResponse<Object>> rxUpdateUserInfo(@Body PostUserBaseInfoEntity body);

    /**
     * Same body type as rxUpdateUserInfo, sent to set_info; both decode the data field as a plain
     * Object.
     */
    @POST("/api/v1/data/account/user/set_info")
    Observable<ApiResponse<Object>> rxSetUserInfo(@Body PostUserBaseInfoEntity body);

    /**
     * Reads qualify/status into UserBaseInfoEntity; despite the similar name, _rxGetUserInfo reads
     * a different path into a different type.
     */
    @GET("/api/v1/data/account/qualify/status")
    Observable<ApiResponse<UserBaseInfoEntity>> rxGetUserInfo();

    /**
     * Reads /user/info into UserIdInfoEntity, separate from the qualify/status call of
     * rxGetUserInfo.
     */
    @GET("/api/v1/user/info")
    Observable<ApiResponse<UserIdInfoEntity>> _rxGetUserInfo();


    /**
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     * 开户
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     */
    @POST("/api/v1/user/account/card")
    Observable<ApiResponse<BankType>> rxBankCardVerify(@Body BankAccount bankAccount);

    /**
     * POSTs AccountAuth and decodes an AccountVerify result.
     */
    @POST("/api/v1/user/account/auth")
    Observable<ApiResponse<AccountVerify>> rxBankAccountAuth(@Body AccountAuth accountAuth);

    /**
     * POSTs AccountOpen and decodes the CardOpen result.
     */
    @POST("/api/v1/user/account/open")
    Observable<ApiResponse<CardOpen>> rxBankAccountOpen(@Body AccountOpen accountOpen);

    /**
     * Parameterless GET decoded into BankBindAlert.
     */
    @GET("/api/v1/data/common/bind_alert")
    Observable<ApiResponse<BankBindAlert>> rxBankBindAlert();

    /**
     * Decodes into HotMsgEnty, the same type that rxMsgHotCommonAll and rxBankAccountUpgrade
     * return, with the category query choosing the content.
     */
    @GET("/api/v1/meta/sign_limit")
    Observable<ApiResponse<HotMsgEnty>> rxBankSignLimit(@Query("category") String category);

    /**
     * Reads the bank list into one BindBankInfoEntity rather than a List.
     */
    @GET("/api/v1/data/identity/banks")
    Observable<ApiResponse<BindBankInfoEntity>> getBindBacks();

    /**
     * Plain variant of the registration protocol fetch; any non-2xx status fails the stream with
     * an HttpException.
     */
    @GET("/api/v1/auth/regist/notation")
    Observable<ApiResponse<UserLoginRegisterProtocol>> getUserLoginRegisterProtocol();

    /**
     * Response-wrapped twin of getUserLoginRegisterProtocol for callers that inspect the status
     * code or headers.
     */
    @GET("/api/v1/auth/regist/notation")
    Observable<Response<ApiResponse<UserLoginRegisterProtocol>>> getUserLoginRegisterProtocolForResponse();

    /**
     * Parameterless GET decoded into LoginWithoutStates.
     */
    @GET("/api/v1/auth/login_without_states")
    Observable<ApiResponse<LoginWithoutStates>> rxLoginWithoutStates();

    /**
     * Fetches popup data into EmailConfirmModel, the same model the email and disclosure
     * confirmation calls use.
     */
    @GET("/api/v1/data/account/proper_return_visit/popup")
    Observable<ApiResponse<EmailConfirmModel>> getSuitableVisitInfo();

    /**
     * POST with no body, so Retrofit sends an empty request body; the data field decodes as a
     * String.
     */
    @POST("/api/v1/data/account/proper_return_visit/reject")
    Observable<ApiResponse<String>> suitableVisitReject();

    /**
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     * 搜索相关
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     */

    @GET("/api/v1/fundinfo/search/hots")
    Observable<ApiResponse<List<HotFund>>> rxGetHotFund();

    /**
     * Posts to /search/fund, as rxPublicFundSearch does, but with a PublicPSearchBody, and decodes
     * a plain List of SearchResult instead of a ListResult.
     */
    @POST("/api/v1/search/fund")
    Observable<ApiResponse<List<SearchResult>>> rxSearchFundNew(@Body PublicPSearchBody body);

    /**
     * num is an int and so always sent, never omitted.
     */
    @GET("/api/v1/search/hot_words")
    Observable<ApiResponse<HotTopic>> rxGetHotTopic(@Query("num") int num);

    /**
     * Posts a SearchBody and decodes a Suggestion.
     */
    @POST("/api/v1/search/suggestion")
    Observable<ApiResponse<Suggestion>> rxSearchSuggestion(@Body SearchBody body);

    /**
     * Returns an untyped ApiResponse, so only envelope fields can be read from the reply.
     */
    @POST("/api/v1/search/analytics")
    Observable<ApiResponse> rxSearchAnalytics(@Body AnalyticsBody body);

    /**
     * Posts a TypeSearchBody to the fundinfo search path and decodes a Search object.
     */
    @POST("/api/v1/fundinfo/search/result")
    Observable<ApiResponse<Search>> rxSearchFund(@Body TypeSearchBody body);

    /**
     * Reuses TypeSearchBody, like the per-category searches below; the body's content, not the
     * method, tells the server what to search.
     */
    @POST("/api/v1/search/all")
    Observable<ApiResponse<GatherResultEnty>> rxSynthesisSearch(@Body TypeSearchBody body);

    /**
     * Shares the /search/fund path with rxSearchFundNew but takes TypeSearchBody and decodes a
     * paged ListResult of PublicFundEntity.
     */
    @POST("/api/v1/search/fund")
    Observable<ApiResponse<ListResult<PublicFundEntity>>> rxPublicFundSearch(@Body TypeSearchBody body);


    /**
     * Posts a TypeSearchBody to /search/product and decodes ProductResult, the type the product
     * list endpoints also return.
     */
    @POST("/api/v1/search/product")
    Observable<ApiResponse<ProductResult>> rxFundSearch(@Body TypeSearchBody body);

    /**
     * News search decoded as a ListResult of SearchNewsEntity.
     */
    @POST("/api/v1/search/news")
    Observable<ApiResponse<ListResult<SearchNewsEntity>>> rxNewsSearch(@Body TypeSearchBody body);

    /**
     * Video search decoded as a ListResult of SearchVideoEntity.
     */
    @POST("/api/v1/search/video")
    Observable<ApiResponse<ListResult<SearchVideoEntity>>> rxVideoSearch(@Body TypeSearchBody body);

    /**
     * Decodes into a dedicated CompanyResult rather than the generic ListResult used for news and
     * video.
     */
    @POST("/api/v1/search/company")
    Observable<ApiResponse<CompanyResult>> rxCompanySearch(@Body TypeSearchBody body);


    /**
     * Decodes into ManagerResult; the /data/search/manager call below returns managers in a
     * PrivateSearchResult instead.
     */
    @POST("/api/v1/search/manager")
    Observable<ApiResponse<ManagerResult>> rxManagerSearch(@Body TypeSearchBody body);

    /**
     * Start of the /data/search family, which takes SearchBody rather than TypeSearchBody; this
     * one returns a combined GatherResult.
     */
    @POST("/api/v1/data/search/gather")
    Observable<ApiResponse<GatherResult>> rxSearch(@Body SearchBody body);

    /**
     * PrivateSearchResult is generic, and the type argument Product here tells the converter which
     * item type to build.
     */
    @POST("/api/v1/data/search/product")
    Observable<ApiResponse<PrivateSearchResult<Product>>> rxSearchProduct(@Body SearchBody body);

    /**
     * Same envelope as rxSearchProduct with Company as the item type.
     */
    @POST("/api/v1/data/search/company")
    Observable<ApiResponse<PrivateSearchResult<Company>>> rxSearchCompany(@Body SearchBody body);

    /**
     * Same envelope as rxSearchProduct with Manager as the item type.
     */
    @POST("/api/v1/data/search/manager")
    Observable<ApiResponse<PrivateSearchResult<Manager>>> rxSearchManager(@Body SearchBody body);

    /**
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     * 首页/榜单
     * --------------------------------------------------------------------------
     * --------------------------------------------------------------------------
     */

    @GET("/api/v1/data/new_homepage")
    Observable<ApiResponse<HomePage>> rxNewHomePage();

    /**
     * News-only home page feed, decoded into NewHomePageInformation instead of HomePage.
     */
    @GET("/api/v1/data/new_homepage_only_news")
    Observable<ApiResponse<NewHomePageInformation>> rxHomeNews();

    /**
     * The first of four methods on simu/product/list; each is decoded into the result type its own
     * signature declares.
     */
    @POST("/api/v1/data/simu/product/list")
    Observable<ApiResponse<ProductResult>> rxEarningsRanking(@Body EarningsBody earnings);

    /**
     * Same path, body type and result type as rxEarningsRanking, so the two send identical
     * requests for identical arguments.
     */
    @POST("/api/v1/data/simu/product/list")
    Observable<ApiResponse<ProductResult>> rxSunPrivate(@Body EarningsBody earnings);

    /**
     * Same request as rxSunPrivate, but the reply is decoded into ClassSolidResult, so the payload
     * has to fit that type.
     */
    @POST("/api/v1/data/simu/product/list")
    Observable<ApiResponse<ClassSolidResult>> rxSunPrivateP(@Body EarningsBody earnings);

    /**
     * Same path as the EarningsBody variants, sending a SelectionBody through the converter
     * instead.
     */
    @POST("/api/v1/data/simu/product/list")
    Observable<ApiResponse<ProductResult>> rxSelection(@Body SelectionBody selectionBody);

    /**
     * Posts a FilterBody and decodes a List of FilterResult.
     */
    @POST("/api/v1/data/product/list/filter")
    Observable<ApiResponse<List<FilterResult>>> rxEarningsFilter(@Body FilterBody body);

    /**
     * POST to favorite/pick with a PickBody; rxFavoriteAdd reaches the same path by GET with query
     * parameters.
     */
    @POST("/api/v1/data/favorite/pick")
    Observable<ApiResponse> rxEarningsPick(@Body PickBody body);

    /**
     * POST counterpart of the GET favorite/throw calls, carrying a PickBody.
     */
    @POST("/api/v1/data/favorite/throw")
    Observable<ApiResponse> rxEarningsThrow(@Body PickBody body);


    /**
     * The first of three methods that post to pe/product/list, each with a different body type and
     * the same ProductResult decoding.
     */
    @POST("/api/v1/data/pe/product/list")
    Observable<ApiResponse<ProductResult>> rxPrivateStock(@Body PrivatePlacementStockBody privatePlacementStockBody);

    /**
     * Overload that posts a HotSaleBody; Java picks between it and the next overload by the static
     * type of the argument.
     */
    @POST("/api/v1/data/pe/product/list")
    Observable<ApiResponse<ProductResult>> rxPrivateEquity(@Body HotSaleBody hotSaleBody);

    /**
     * The body type is the project's own RequestBody class, written out in full because
     * okhttp3.RequestBody is imported under the same simple name.
     */
    @POST("/api/v1/data/pe/product/list")
    Observable<ApiResponse<ProductResult>> rxPrivateEquity(@Body com.fenmero.rice.android.api.body.RequestBody requestBody);

    /**
     * Uses the project RequestBody class, not the OkHttp one, so it goes through the converter.
     */
    @POST("/api/v1/data/pe/company/list")
    Observable<ApiResponse<PEcompanyResult>> rxPEcompany(@Body com.fenmero.rice.android.api.body.RequestBody requestBody);

    /**
     * Same body class as rxPEcompany, decoded into PeManagerResult.
     */
    @POST("/api/v1/data/pe/manager/list")
    Observable<ApiResponse<PeManagerResult>> rxPEmanager(@Body com.fenmero.rice.android.api.body.RequestBody requestBody);

    /**
     * Posts a SolidBody and decodes a SolidResult.
     */
    @POST("/api/v1/data/quasi_fixed/product/list")
    Observable<ApiResponse<SolidResult>> rxSolidCharge(@Body SolidBody solidBody);

    /**
     * Parameterless GET decoded into RecommendProductBean.
     */
    @GET("/api/v1/data/recommend/product")
    Observable<ApiResponse<RecommendProductBean>> rxRecommendedProduct();

    /**
     * Parameterless GET decoded into UserMemberInfo.
     */
    @GET("/api/v1/data/user/member/info")
    Observable<ApiResponse<UserMemberInfo>> rxMemberInfo();


    /**
     * offset and num are ints and so always sent; a null query string is dropped from the URL.
     */
    @GET("/api/v1/data/simu/search")
    Observable<ApiResponse<PrivateSearchResult<SimuSearchResultItem>>>
    rxSimuSearch(@Query("query") String content, @Query("offset") int offset, @Query("num") int num);

    /**
     * Same parameter shape as rxSimuSearch, with PeSearchResultItem as the item type.
     */
    @GET("/api/v1/data/pe/search")
    Observable<ApiResponse<PrivateSearchResult<PeSearchResultItem>>>
    rxPeSearch(@Query("query") String content, @Query("offset") int offset, @Query("num") int num);

    /**
     * Same parameter shape as rxSimuSearch, with TrustSearchResultItem as the item type.
     */
    @GET("/api/v1/data/zx/search")
    Observable<ApiResponse<PrivateSearchResult<TrustSearchResultItem>>>
    rxZxSearch(@Query("query") String content, @Query("offset") int offset, @Query("num") int num);


    /**
     * Retrofit turns the category enum into the {category} path segment through its string
     * converter, toString() by default, and URL-encodes it, so changing the enum's string form
     * changes the URL.
     */
    @GET("/api/v1/private/pc/{category}/search")
    Observable<ApiResponse<PrivateSearchResult<SimuAdvSearchItem>>>
    rxSimuAdvSearch(@Path("category") API.SimuSearchCategory category,
                    @Query("filter") String filter,
                    @Query("offset") int offset, @Query("num") int num);


    /**
     * 登录状态
     */
    @GET("/api/v1/auth/login")
    Observable<ApiResponse<LoginState>> rxLoginState();

    /**
     * Response-wrapped twin of rxLoginState, so an HTTP error status is delivered as a value and
     * not as an HttpException.
     */
    @GET("/api/v1/auth/login")
    Observable<Response<ApiResponse<LoginState>>> rxLoginStateForResponse();

    /**
     * 获取用户的基础信息
     */
    @GET("/api/v1/user/profile")
    Observable<ApiResponse<User>> rxGetPublicUserInfo();

    /**
     * 首页顶部订阅信息
     */
    @GET("/api/v1/message/unread_count")
    Observable<ApiResponse<UnreadMessageCount>> rxGetUnreadMessageCount();

    /**
     * 未读消息数
     */
    @GET("/api/v1/data/message/unread_count")
    Observable<ApiResponse<UnreadCountResult>> rxUnreadCount();

    /**
     * 查询关注列表
     */
    @GET("/api/v1/data/favorite/query")
    Observable<ApiResponse<FavoriteQueryResult>> rxQueryFavorites();

    /**
     * 获取PDF信息
     */
    @GET("/api/v1/data/util/info_url")
    Observable<ApiResponse<PushPDF>> rxGetPDFInfo(@Query("sd_id") String sd_id);


    /**
     * 某只基金的证券调研
     */
    @GET("/api/v1/data/simu/research/new")
    Observable<ApiResponse<ListResult<GsReadingBean>>>
    getGsResearch(@Query("offset") int offset, @Query("num") int num);

    /**
     * FOF一级分类数据
     */
    @GET("/api/v1/data/fof/list/new")
    Observable<ApiResponse<GSfofResult>>
    getGSfof();


    /**
     * 首页 顶部滚动通知栏广告
     */
    @GET("/api/v1/ad/get")
    Observable<ApiResponse<ADHeadline>> rxGetAdHeadline(@Query("alias") String alias);

    /**
     * Same ad/get path as rxGetAdHeadline, decoded into AdResult; the alias query picks the slot,
     * and a null alias is left out of the URL.
     */
    @GET("/api/v1/ad/get")
    Observable<ApiResponse<AdResult>> rxGetAd(@Query("alias") String alias);

    /**
     * Response-wrapped twin of rxGetAd for callers that need the status code or headers.
     */
    @GET("/api/v1/ad/get")
    Observable<retrofit2.Response<ApiResponse<AdResult>>> rxGetAdForResponse(@Query("alias") String alias);

    /**
     * 查询是否阅读过会员介绍
     */
    @GET("/api/v1/data/user/member/upgrade/read")
    Observable<ApiResponse<Boolean>> rxReadMembership();

    /**
     * 事件触发上传埋点接口：
     */
    @POST("https://obs.fundapp.example/api/observer/function/ratio")
    Observable<ApiResponse> submitObserver(@Body ObserverBean observerBean);

    /**
     * 会员升级程度查询 用来获取消息
     */
    @GET("/api/v1/data/user/member/upgrade/alert")
    Observable<ResponseBody> rxGetMemberInfo();


    /**
     * 提示用户授权个人信息
     */
    @GET("/api/v1/auth/homepage/toast")
    Observable<ApiResponse<UserPrivacyProtocol>> getAuthorizationProtocol();

    /**
     * 提供用户隐私声明授权的数据
     */
    @GET("/api/v1/auth/homepage/toast")
    Observable<retrofit2.Response<ApiResponse<UserPrivacyProtocol>>> getUserPrivacyProtocolForResponse();

    /**
     * 提供用户隐私声明授权的数据
     */
    @GET("/api/v1/auth/homepage/toast")
    Observable<ApiResponse<UserPrivacyProtocol>> getUserPrivacyProtocol();

    /**
     * 提交用户已授权状态
     */
    @POST("/api/v1/data/jiaming/enable")
    Observable<ApiResponse> authorizationJiaMing(@Body AuthorizationJiamingBody authorizationJiamingBody);


    @Streaming
    @GET()
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    @Streaming
    @GET("/api/v1/fundinfo/search/download")
    Call<ResponseBody> downloadAllFundData();

    /**
     * Retrofit requires HEAD methods to return Void, so the result carries only the status and
     * headers and no body.
     */
    @HEAD("/api/v1/fundinfo/search/version")
    Call<Void> getFundDataVersion();

    /**
     * 检查预约结果
     */
    @POST("/api/v1/data/appointment/appointment_check")
    Observable<ApiResponse> rxAppointmentCheck(@Body AppointMentCheckBody body);

    /**
     * 消息中心 提醒
     */
    @GET("/api/v1/data/common/light_remind")
    Observable<ApiResponse<MainTabMsgEnty>> rxMsg();

    /**
     * 消息中心 热销
     */
    @GET("/api/v1/data/common/hotsell/simple_list")
    Observable<ApiResponse<HotMsgEnty>> rxMsgHotCommonAll(@Query("category") String category);

    /**
     * 消息中心 视频
     */
    @GET("/api/v1/data/common/video/simple_list")
    Observable<ApiResponse<MsgTabVideoBean>> rxMsgTabVideoCommonAll(@Query("category") String category);

    /**
     * 消息中心 问卷
     */
    @GET("/api/v1/data/msg/survey")
    Observable<ApiResponse<MsgCenterBean>> rxSurvey();

    /**
     * 消息列表
     */
    @GET("/api/v1/data/msg/list")
    Observable<ApiResponse<MsgDetailBean>> rxMsgDetail(@Query("msg_tag") String type, @Query("page") int nowPage,
                                                    @Query("limit") int pageCount);

    /**
     * 单条消息已读
     */
    @GET("/api/v1/data/msg/ums_read")
    Observable<ApiResponse> rxMsgHasRead(@Query("msg_tag") String msg_tag, @Query("msg_id") String msg_id);

    /**
     * 全部消息已读
     */
    @GET("/api/v1/data/msg/ums_all_read")
    Observable<ApiResponse> messageReadOne();

    /**
     * 开户协议回执
     */
    @POST("/api/v1/data/identity/check")
    Observable<ApiResponse<MsgDetailBean>> msgOpenAccountProtocolReceipt(@Body String body);

    /**
     * 账户升级签约信息
     */
    @GET("/api/v1/user/account/upgrade_sign")
    Observable<ApiResponse<HotMsgEnty>> rxBankAccountUpgrade(@Query("category") String category);

    /**
     * 支付密码设置
     */
    @PUT("/api/v1/user/account/pay_password")
    Observable<ApiResponse> modifPayPassword(@Body ModifPayPassword modifPayPassword);

    /**
     * Posts a HotSaleBody and decodes ProductResult, the same pairing as rxPrivateEquity.
     */
    @POST("/api/v1/user/account/bind")
    Observable<ApiResponse<ProductResult>> rxBankAAccountBind(@Body HotSaleBody accountBind);

    /**
     * 超级银行选择
     */
    @GET("/api/v1/meta/bank")
    Observable<ApiResponse<List<SuperBank>>> rxSuperBank();


    /**
     * 资产证明状态
     */
    @GET("/api/v1/data/prove/status")
    Observable<ApiResponse<AssetProofStatus>> rxProveStatus();

    /**
     * 资产证明提交
     */
    @POST("/api/v1/data/prove/submit")
    Observable<ApiResponse<UploadFileResult>> rxProveSubmit(@Body ProveSubmit prvSubmit);

    /**
     * 客户身份检验
     */
    @GET("/api/v1/data/identity/status")
    Observable<ApiResponse<IdentityStatus>> rxIdentityStatus();


    /**************************账户*****************************/

    /**
     * 客户身份图片上传
     */
    @PUT("/api/v1/data/identity/upload_file")
    Observable<ApiResponse<UploadFileResult>> rxIdentityUploadFile(@Body UploadFile uploadFile);

    /**
     * 客户身份信息上传
     */
    @POST("/api/v1/data/identity/submit")
    Observable<ApiResponse<UploadFileResult>> rxIdentitySubmit(@Body IdentitySubmit identitySubmit);

    /**
     * 人脸核身 检测
     */
    @POST("/api/v2/data/liveness/detect")
    Observable<ApiResponse<FaceVerifyBean>> getTencentAuthToken(@Body RequestBody requestBody);

    /**
     * 人脸核身 准备
     */
    @POST("/api/v2/data/liveness/prepare")
    Observable<ApiResponse<FaceVerifyBean>> getTencentPrepare(@Body RequestBody requestBody);

    /**
     * 活动列表
     */
    @GET("/api/v1/data/activity/list")
    Observable<ApiResponse<List<ActivityList>>> rxActivityList();

    /**
     * 合作活动列表
     */
    @POST("/api/v1/data/activity/cooperation/list")
    Observable<ApiResponse<CooperationList>> rxActivityCooperationList(@Body CooperationActivity cooperationActivity);



    /**
     * 反馈给服务器 添加关注
     */
    @GET("/api/v1/data/favorite/pick")
    Observable<ApiResponse<Favorite>> rxFavoriteAdd(@Query("index_name") String index_name,
                                                 @Query("title") String title,
                                                 @Query("product_id") String product_id,
                                                 @Query("company_id") String company_id,
                                                 @Query("manager_id") String manager_id);

    /**
     * Shorter overload of the five-argument rxFavoriteAdd; since null queries are dropped, passing
     * null company_id and manager_id to the longer form yields the same URL.
     */
    @GET("/api/v1/data/favorite/pick")
    Observable<ApiResponse<Favorite>> rxFavoriteAdd(@Query("index_name") String index_name,
                                                 @Query("title") String title,
                                                 @Query("product_id") String product_id);

    /**
     * 获取Web容器配置
     */
    @GET
    Observable<Map<String, WebConfig>> getWebContainerProfile(@Url String url);

    /**
     * Response-wrapped twin of getWebContainerProfile; like it, the body decodes directly into a
     * map with no ApiResponse envelope.
     */
    @GET
    Observable<Response<Map<String, WebConfig>>> getWebContainerProfileForResponse(@Url String url);

    /**
     * 反馈给服务器 取消关注
     */
    @GET("/api/v1/data/favorite/throw")
    Observable<ApiResponse<Favorite>> rxFavoriteDel(@Query("index_name") String index_name,
                                                 @Query("product_id") String product_id);

    /**
     * Same path as rxFavoriteDel with its parameters in reverse order, so arguments must match
     * this signature; it returns an untyped ApiResponse instead of a Favorite.
     */
    @GET("/api/v1/data/favorite/throw")
    Observable<ApiResponse> rxThrowFavorite(@Query("product_id") String product_id, @Query("index_name") String index_name);

    /**
     * 短语内容
     */
    @GET("/api/v1/data/phrase")
    Observable<ApiResponse<List<String>>> getTransContent();


    /**
     * 首页 关于/荣誉
     */
    @GET("/api/v1/data/gs_honor")
    Observable<ApiResponse<GSHonorAboutBean>> getHomeGSAboutOrHonor();

    /**
     * 首页 关于/荣誉
     */
    @GET("/api/v1/data/gs_honor")
    Observable<ApiResponse<GSHonorAboutBean>> getHomeGSAboutOrHonor(@Query("data_type") String dataType);


    /**
     * 获取首页动态数据 数字与文本
     */
    @GET("/api/v1/data/dynamic")
    Observable<ApiResponse<TopProductEntity>> getHomeTopProductData();

    /**
     * 订阅产品
     */
    @GET("/api/v1/data/favorite/subscribe")
    Observable<ApiResponse> rxSubscribe(@Query("product_id") String product_id, @Query("index_name") String index_name);

    /**
     * 取消订阅产品
     */
    @GET("/api/v1/data/favorite/unsubs")
    Observable<ApiResponse> rxUnSubscribe(@Query("product_id") String product_id, @Query("index_name") String index_name);

    /**
     * 用户资产
     */
    @GET("/api/v1/data/user/asset")
    Observable<ApiResponse<UserAsset>> rxUserAsset();

    /**
     * 用户资产明细
     */
    @POST("/api/v1/data/user/asset_detail")
    Observable<ApiResponse<Object>> rxUserAssetDetail(@Body AssetDetailBody body);

    /**
     * 记录详情
     */
    @GET("/api/v1/data/user/record_detail")
    Observable<ApiResponse<RecordDetailBean>> rxUserRecordDetail(@Query("id") String id);

    /*
     *认购订单
     */
    @GET("/api/v1/data/user/subscription_orders")
    Observable<ApiResponse<SubscriptionOrders>> rxUserSubscriptionOrders();

    /**
     * 交易记录
     */
    @POST("/api/v1/data/user/trade_record")
    Observable<ApiResponse<TradeRecordBean>> rxUserTradeRecord(@Body TradeRecordBody body);


    /**
     * 订阅
     */
    @POST("/api/v2/data/simu/live/enroll")
    Observable<ApiResponse<CommonTipsResult>> smsSubscribe(@Body SmsSubscribeBody smsSubscribeBody);

    /**
     * 直播状态
     */
    @POST("/api/v1/direct_seeding/get_status")
    Observable<ApiResponse<Map<String, String>>> getLivingStatus(@Body RequestBody requestBody);

    /**
     * 分享挂载
     */
    @POST("/api/v2/news_v2/user_news_mount")
    Observable<ApiResponse<Map<String, String>>> submitShareMount(@Body RequestBody requestBody);

    /**
     * POST with no body, so Retrofit sends an empty body, to the path whose GET,
     * getBillEmailConfirmInfo, reads the current state.
     */
    @POST("/api/v1/user/acct/email_confirm")
    Observable<ApiResponse<EmailConfirmModel>> billEmailConfirm();

    /**
     * GET twin of billEmailConfirm, reading the same EmailConfirmModel without changing anything.
     */
    @GET("/api/v1/user/acct/email_confirm")
    Observable<ApiResponse<EmailConfirmModel>> getBillEmailConfirmInfo();


    /**
     * POSTs an InfoDisclosureBody to the path that getInfoDisclosureEmailConfirmInfo reads by GET.
     */
    @POST("/api/v1/user/disclosure/disclosure_confirm")
    Observable<ApiResponse<EmailConfirmModel>> infoDisclosureEmailConfirmInfo(@Body InfoDisclosureBody infoDisclosureBody);

    /**
     * The d_type query picks the disclosure kind; a null type is left out of the URL.
     */
    @GET("/api/v1/user/disclosure/disclosure_confirm")
    Observable<ApiResponse<EmailConfirmModel>> getInfoDisclosureEmailConfirmInfo(@Query("d_type") String type);

    /**
     * Decodes a List of FunctionAreaEntity.
     */
    @GET("/api/v1/data/homepage/index/temporary")
    Observable<ApiResponse<List<FunctionAreaEntity>>> getHomeFunctionArea();


    /**
     * Plain variant of the startup image fetch; a non-2xx status fails the stream.
     */
    @GET("/api/v1/theme/startup_diagram")
    Observable<ApiResponse<SplashCarouselPicModel>> carouselPic();

    /**
     * Response-wrapped twin of carouselPic, giving access to the status and headers.
     */
    @GET("/api/v1/theme/startup_diagram")
    Observable<retrofit2.Response<ApiResponse<SplashCarouselPicModel>>> carouselPicForResponse();


    /**
     * Pages with offset and num, both always sent because they are ints.
     */
    @GET("/api/v1/data/newtopic/list")
    Observable<ApiResponse<ListResult<GsReadingBean>>> getHotTopic(@Query("index_name") String index_name,
                                                                 @Query("offset") int offset,
                                                                 @Query("num") int num);

    /**
     * Pages by offset, while getDailyReviewNew on the same path pages by page, so the server reads
     * different query names from the two calls.
     */
    @GET("/api/v1/data/research/list")
    Observable<ApiResponse<DailyReview>> getDailyReview(@Query("category_group") String category_group,
                                                     @Query("offset") int offset,
                                                     @Query("num") int num);

    /**
     * 分页获取每日点评数据
     */
    @GET("/api/v1/data/research/list")
    Observable<ApiResponse<DailyReview>> getDailyReviewNew(@Query("category_group") String category_group,
                                                        @Query("page") int page,
                                                        @Query("num") int num);

    /**
     * Its query parameters come in a different order from the other list calls (offset, num, then
     * category_group), so positional arguments must follow this signature.
     */
    @GET("/api/v1/data/video/direct")
    Observable<ApiResponse<VideoResult>> getLivingRoomData(@Query("offset") int offset,
                                                        @Query("num") int num,
                                                        @Query("category_group") String category_group);

    /**
     * Pages by offset and num within the chosen tab.
     */
    @GET("/api/v1/data/simu/video/list")
    Observable<ApiResponse<VideoResult>> rxVideoHot(@Query("tab") String tab,
                                                 @Query("offset") int offset,
                                                 @Query("num") int num);

    /**
     * Decodes into TopListBean, paged by offset and num.
     */
    @GET("/api/v1/data/simu/rank/new")
    Observable<ApiResponse<TopListBean>> getTopList(@Query("tab") String tab,
                                                 @Query("offset") int offset,
                                                 @Query("num") int num);

    /**
     * Returns a plain List of ProductItemBean selected by type, with no paging parameters.
     */
    @GET("/api/v1/data/simu/more/new")
    Observable<ApiResponse<List<ProductItemBean>>> getMoreProduct(@Query("type") String type);

    /**
     * 私募证券 首页Model
     */
    @GET("/api/v1/data/simu/index/new")
    Observable<ApiResponse<SunPrivateChannelEntity>> getSunPrivateChannel();

    /**
     * 私募证券 阅读
     */
    @GET("/api/v1/data/simu/reading")
    Observable<ApiResponse<ListResult<GsReadingBean>>> getSiMuReading(@Query("tab") String tab,
                                                                    @Query("offset") int offset,
                                                                    @Query("num") int num);

    /**
     * 资管产品 首页Model
     */
    @GET("/api/v1/data/pe/product/index/new")
    Observable<ApiResponse<PrivateEquityResult>> getPrivateEquityChannel();

    /**
     * 固收产品 首页Model
     */
    @GET("/api/v1/data/quasi_fixed/index/new")
    Observable<ApiResponse<SolidChargeResult>> getSolidChargeChannel();


    /**
     * 固收产品 知识
     */
    @GET("/api/v1/data/quasi_fixed/research/list")
    Observable<ApiResponse<List<KnowledgeBean>>> getSolidChargeKnowledge(@Query("offset") int offset,
                                                                      @Query("num") int num);

    /**
     * Uses an absolute URL, so Retrofit ignores the configured base URL's host for this request,
     * while the reply is still decoded through the ApiResponse envelope.
     */
    @GET("https://api.fundapp.example/public/stockindex/")
    Observable<ApiResponse<StockIndexResult>> getStockIndex();

    /**
     * Posts FuXinFilterParams and decodes a paged ListResult of FuXinPrivatePEntity.
     */
    @POST("/api/v1/search/product/list")
    Observable<ApiResponse<ListResult<FuXinPrivatePEntity>>> getFXPrivateProduct(@Body FuXinFilterParams body);

    /**
     * 公募基金-排行-筛选
     */
    @GET("/api/v1/fundinfo/rank/income_screen")
    Observable<ApiResponse<List<PublicPFiltrateEntity>>> fetchFiltrate();

    /**
     * 自选-筛选条件
     */
    @GET("/api/v1/data/favorite/filter")
    Observable<ApiResponse<FilterModelResult>> getSelfFilterCondition();

    /**
     * 公募基金 提示
     */
    @GET("/api/v1/theme/bull_tip")
    Observable<ApiResponse<List<PublicPlacementBean>>> getGongMu();

}
