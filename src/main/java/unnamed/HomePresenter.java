/*
 * Wraps the home tab's calls on getFundService. Most go through request, which tags each answer so
 * HomeView can tell them apart. The pop-up ad goes through resetRequests instead, which stores it
 * in adResult and passes it to showAd. recordShare sends a JSON body and ignores the answer.
 */
package unnamed;

import com.fenmero.rice.android.api.entity.ad.AdResult;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Requests of the home tab. Each answer goes to the view under the caller's tag: a success as
 * result kind 1, any other code to onRequestError. The pop-up ad is kept for the view to show
 * once its start-up dialogs are done.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    /** Ad slots of the home banner, the floating ad and the pop-up ad. */
    public static final String BANNER_AD = "mobile_licai_home_banner";
    public static final String POPUP_AD = "ad-tanchuang";

    /**
     * Stays null until a successful pop-up ad answer arrives after the latest resetRequests; a
     * failed answer leaves it null.
     */
    public AdResult adResult;

    public AdResult getAdResult() {
        return adResult;
    }

    /** Forgets the pop-up ad of an earlier batch and asks for the current one. */
    public void resetRequests() {
        // Cleared before the request so that a failed or slow answer never leaves the previous
        // batch's ad readable through getAdResult.
        adResult = null;
        subscribe(getFundService().rxGetAd(POPUP_AD), new ApiCallback<AdResult>() {
            @Override
            public void onSuccess(ApiResponse<AdResult> response) {
                if (response.isSuccess()) {
                    adResult = response.data;
                    getView().showAd(adResult);
                }
            }
        });
    }

    public void requestLivingRoom(String tag) {
        request(getFundService().getLivingRoomData(0, 1, "live"), tag);
    }

    public void requestCfgInfo(String tag) {
        request(getFundService().rxUserCfgInfo(), tag);
    }

    public void requestUserStates() {
        // Uses a fixed tag, so the view matches this answer by getUserEvaluateStatus.
        request(getFundService().rxUserStates(), "getUserEvaluateStatus");
    }

    public void requestFunctionArea(String tag) {
        request(getFundService().getHomeFunctionArea(), tag);
    }

    public void requestRecommendedProducts(String tag) {
        request(getFundService().rxRecommendedProduct(), tag);
    }

    public void requestHomeProductInfo(String tag) {
        request(getFundService().getHomeTopProductData(), tag);
    }

    public void requestBanner(String tag) {
        request(getFundService().rxGetAd(BANNER_AD), tag);
    }

    public void requestFloatingAd(String alias, String tag) {
        request(getFundService().rxGetAd(alias), tag);
    }

    /** The news feed under the banner. */
    public void requestInvestDirection() {
        // Uses the fixed tag getInvestDirection; requestHotVideo below uses getHotVideo in the
        // same way.
        request(getFundService().getDailyReview("invest_direction", 0, 4), "getInvestDirection");
    }

    /** The review / headline / interview carousel. */
    public void requestHotVideo() {
        request(getFundService().getDailyReview("review_headline", 0, 3), "getHotVideo");
    }

    /** Tells the server that the user shared a content (type "share"). */
    public void recordShare(String contentId, String type) {
        // The template puts no quotes around the values, so JsonCodec.toJson must return each
        // value's full JSON form, quotes and escapes included.
        String json = "{\"content_id\":" + JsonCodec.INSTANCE.toJson(contentId) + ",\"type\":" + JsonCodec.INSTANCE.toJson(type) + "}";
        // The callback overrides nothing, so both the answer and any error go to ApiCallback's own
        // handling.
        subscribe(getFundService().submitShareMount(RequestBody.create(MediaType.parse("application/json"), json)),
                new ApiCallback<java.util.Map<String, String>>() {
                });
    }

    /**
     * Shared by all the tagged requests; each callback captures its own tag, so overlapping
     * requests keep their tags apart.
     */
    private <T> void request(Observable<ApiResponse<T>> call, String tag) {
        subscribe(call, new ApiCallback<T>() {
            @Override
            public void onSuccess(ApiResponse<T> response) {
                if (response.isSuccess()) {
                    getView().onDataResult(1, response, tag);
                } else {
                    getView().onRequestError(response.code, response.message, tag);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed call with no server answer reports error number 4, with the throwable's
                // message, which may be null.
                getView().onRequestError(4, e.getMessage(), tag);
            }
        });
    }
}
