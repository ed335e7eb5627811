/*
 * Loads the home screen's sections (home page, top banner, central ad, recommended products and
 * subscription orders) from the fund service and hands each result to the view with a
 * caller-supplied tag. Each load method checks connectivity first. Offline, it goes straight to
 * the matching showCached method. Online, it subscribes to the service call. A successful response
 * is serialised to JSON and stored in CacheHelper under a fixed key, and the showCached methods
 * read those same keys back, so a key renamed in one place must be renamed in the other. Failed
 * calls either report status 2 to the view or fall back to the cache.
 */
package unnamed;

import android.text.TextUtils;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.rice.android.RiceApp;
import com.fenmero.rice.android.api.entity.ad.AdResult;
import com.fenmero.rice.android.api.entity.homepage.ADHeadline;
import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.api.entity.homepage.HomePageParserAdapter;
import com.fenmero.rice.android.api.entity.mine.SubscriptionOrders;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeDataPresenter extends BasePresenter<HomeView2> {

    /**
     * 获取首页内容
     */
    public void loadHomePage(final String tag) {
        GSLog.logDebug("---------getNewHomePage-------" + tag);
        // Offline, no request is made at all; the view gets only the cached copy, or just the
        // offline status when nothing is cached.
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            showCachedHomePage(tag);
        } else {
            subscribe(getFundService().rxNewHomePage(), new ApiCallback<HomePage>() {
                @Override
                public void onNext(ApiResponse<HomePage> response) {
                    int code = response.code;
                    // Codes 0, 1004 and 7001 all count as usable: the body is cached and reported
                    // with status 1. Any other code reaches the view with status 2 and leaves the
                    // previous cache untouched.
                    if (code == 0 || code == 1004 || code == 7001) {
                        String json = JsonCodec.INSTANCE.toJson(response.data);
                        CacheHelper.put("ContentCache", json);
                        // The code is cached beside the body so showCachedHomePage can restore it.
                        // It is written with String.valueOf of an int, so the later
                        // Integer.valueOf parse gets a numeric string.
                        CacheHelper.put("ResultCode", String.valueOf(response.code));
                        getView().onResult(1, response, tag);
                    } else {
                        getView().onResult(2, response, tag);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A network or parsing error is not passed to the view; the static helper
                    // calls showCachedHomePage on this presenter instead.
                    fallbackToCachedHomePage(HomeDataPresenter.this, tag);
                }
            });
        }
    }

    public void loadTopBanner(String adPosition, final String tag) {
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            showCachedTopBanner(tag);
        } else {
            subscribe(getFundService().rxGetAd(adPosition), new RxObserver<ApiResponse<AdResult>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(ApiResponse<AdResult> response) {
                    // Unlike the home page, only code 0 counts as success here, so only such
                    // responses overwrite the "TopBanner" cache.
                    if (response.code == 0) {
                        String json = JsonCodec.INSTANCE.toJson(response.data);
                        CacheHelper.put("TopBanner", json);
                        getView().onResult(1, response, tag);
                    } else {
                        getView().onResult(2, response, tag);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    fallbackToCachedTopBanner(HomeDataPresenter.this, tag);
                }
            });
        }
    }

    /**
     * 获取中心广告信息
     */
    public void loadCentralAd(String adPosition, final String tag) {
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            showCachedCentralAd(tag);
        } else {
            subscribe(getFundService().rxGetAdHeadline(adPosition), new RxObserver<ApiResponse<ADHeadline>>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(ApiResponse<ADHeadline> response) {
                    if (response.code == 0) {
                        String json = JsonCodec.INSTANCE.toJson(response.data);
                        CacheHelper.put("CentralAD", json);
                        getView().onResult(1, response, tag);
                    } else {
                        getView().onResult(2, response, tag);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Errors take the same path as being offline and show the cached central ad.
                    showCachedCentralAd(tag);
                }
            });
        }
    }

    public void loadRecommendedProduct(final String tag) {
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            showCachedRecommendedProduct(tag);
        } else {
            subscribe(getFundService().rxRecommendedProduct(), new RxObserver<ApiResponse<RecommendProductBean>>() {
                @Override
                public void onNext(ApiResponse<RecommendProductBean> result) {
                    // A non-zero code, a null body or a null product map is reported with status 2
                    // and nothing is cached, which also keeps the loop below from dereferencing
                    // null.
                    if (result.code != 0 || result.data == null || result.data.getProductInfo() == null) {
                        getView().onResult(2, result, tag);
                        return;
                    }
                    // The strategy groups, one per group name, as the older home lists them.
                    List<RecommendedProductInfo.DataProductInfo> groups = new ArrayList<>();
                    // Each map entry becomes one group. For example, an entry "Steady" -> [p1, p2]
                    // yields a group named "Steady" whose strategy_pattern is [p1, p2]. Groups
                    // follow the map's iteration order.
                    for (Map.Entry<String, List<RecommendedProductInfo.ProductsProductInfo>> e : result.data.getProductInfo().entrySet()) {
                        RecommendedProductInfo.DataProductInfo group = new RecommendedProductInfo.DataProductInfo();
                        group.setGroup_name(e.getKey());
                        group.setStrategy_pattern(e.getValue());
                        groups.add(group);
                    }
                    // Only the code is copied into the new response, so the view and the cache
                    // both see RecommendedProductInfo rather than the raw RecommendProductBean.
                    ApiResponse<RecommendedProductInfo> response = new ApiResponse<>();
                    response.code = result.code;
                    response.data = new RecommendedProductInfo();
                    response.data.setData(groups);
                    // Caching the converted form lets showCachedRecommendedProduct parse the cache
                    // straight into RecommendedProductInfo.
                    CacheHelper.put("RecommendedProduct", JsonCodec.INSTANCE.toJson(response.data));
                    getView().onResult(1, response, tag);
                }

                @Override
                public void onError(Throwable throwable) {
                    showCachedRecommendedProduct(tag);
                }
            });
        }
    }

    public void loadSubscriptionOrders(final String tag) {
        if (!NetworkUtils.isConnected(RiceApp.getAppContext())) {
            showCachedSubscriptionOrders(tag);
        } else {
            subscribe(getFundService().rxUserSubscriptionOrders(), new RxObserver<ApiResponse<SubscriptionOrders>>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(ApiResponse<SubscriptionOrders> response) {
                    int code = response.code;
                    // The same three codes as the home page are accepted and cached.
                    if (code == 0 || code == 1004 || code == 7001) {
                        String json = JsonCodec.INSTANCE.toJson(response.data);
                        CacheHelper.put("SubscriptionOrders", json);
                        getView().onResult(1, response, tag);
                    } else {
                        getView().onResult(2, response, tag);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    showCachedSubscriptionOrders(tag);
                }
            });
        }
    }

    /**
     * Reports the offline status first, then parses and reports the cached body with status 1 only
     * if one exists. With an empty cache the view receives the status alone.
     */
    public final void showCachedHomePage(String tag) {
        // 从缓存中提取首页缓存
        String contentCache = CacheHelper.get("ContentCache", String.class);
        String resultCode = CacheHelper.get("ResultCode", String.class);
        // A logged-out user always gets code 1004 on the cached response, whatever code was
        // stored, so a cached code of 0 becomes 1004 after logout.
        if (!AppPreferences.isLoggedIn()) {
            resultCode = "1004";
        }
        getView().onStatus(4, getString(R.string.network_off), tag);
        if (!TextUtils.isEmpty(contentCache)) {
            GsonBuilder builder = new GsonBuilder();
            // The home page needs its own type adapter, so a dedicated Gson is built here rather
            // than using JsonCodec.
            builder.registerTypeAdapter(HomePage.class, new HomePageParserAdapter());
            // Passing only zero replaces Gson's default exclusion of static and transient fields,
            // so no field is skipped because of its modifiers.
            builder.excludeFieldsWithModifiers(0, 0);
            HomePage homePage = builder.create().fromJson(contentCache, HomePage.class);
            ApiResponse<HomePage> response = new ApiResponse<>();
            response.data = homePage;
            // With no stored code, the response code is left at ApiResponse's default.
            if (!TextUtils.isEmpty(resultCode)) {
                response.code = Integer.valueOf(resultCode);
            }
            getView().onResult(1, response, tag);
        }
    }

    /**
     * Only the banner data is cached, so the restored response carries no stored code.
     */
    public final void showCachedTopBanner(String tag) {
        String topBanner = CacheHelper.get("TopBanner", String.class);
        getView().onStatus(4, getString(R.string.network_off), tag);
        if (!TextUtils.isEmpty(topBanner)) {
            AdResult adResult = JsonCodec.INSTANCE.fromJson(topBanner, AdResult.class);
            ApiResponse<AdResult> response = new ApiResponse<>();
            response.data = adResult;
            getView().onResult(1, response, tag);
        }
    }

    public void showCachedCentralAd(String tag) {
        String centralAD = CacheHelper.get("CentralAD", String.class);
        getView().onStatus(4, getString(R.string.network_off), tag);
        if (!TextUtils.isEmpty(centralAD)) {
            ADHeadline adHeadline = JsonCodec.INSTANCE.fromJson(centralAD, ADHeadline.class);
            ApiResponse<ADHeadline> response = new ApiResponse<>();
            response.data = adHeadline;
            getView().onResult(1, response, tag);
        }
    }

    public final void showCachedRecommendedProduct(String tag) {
        String recommendedProduct = CacheHelper.get("RecommendedProduct", String.class);
        getView().onStatus(4, getString(R.string.network_off), tag);
        if (!TextUtils.isEmpty(recommendedProduct)) {
            // The cached JSON holds the converted group list written by loadRecommendedProduct,
            // and the TypeToken supplies its target type.
            RecommendedProductInfo info = JsonCodec.INSTANCE.fromJson(recommendedProduct, new TypeToken<RecommendedProductInfo>() {
            }.getType());
            ApiResponse<RecommendedProductInfo> response = new ApiResponse<>();
            response.data = info;
            getView().onResult(1, response, tag);
        }
    }

    public void showCachedSubscriptionOrders(String tag) {
        String subscriptionOrdersJson = CacheHelper.get("SubscriptionOrders", String.class);
        getView().onStatus(4, getString(R.string.network_off), tag);
        if (!TextUtils.isEmpty(subscriptionOrdersJson)) {
            SubscriptionOrders orders = JsonCodec.INSTANCE.fromJson(subscriptionOrdersJson, SubscriptionOrders.class);
            ApiResponse<SubscriptionOrders> response = new ApiResponse<>();
            response.data = orders;
            getView().onResult(1, response, tag);
        }
    }

    /**
     * These static helpers let the anonymous observers route errors to a given presenter's cached
     * home page or top banner.
     */
    public static void fallbackToCachedHomePage(HomeDataPresenter presenter, String tag) {
        presenter.showCachedHomePage(tag);
    }

    public static void fallbackToCachedTopBanner(HomeDataPresenter presenter, String tag) {
        presenter.showCachedTopBanner(tag);
    }

}
