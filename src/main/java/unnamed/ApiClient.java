/*
 * Creates one Retrofit at class load, over an OkHttp client that keeps cookies through CookieUtils
 * and passes each request through toSetHost before sending. request, requestWithOptions and
 * subscribe run a built call on the io scheduler and deliver every event to the observer on the
 * Android main thread.
 */
package unnamed;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductAdapter;
import com.fenmero.rice.android.api.entity.homepage.RecommendProductBean;
import com.fenmero.rice.android.api.entity.homepage.SelfChooseBeanAdapter;
import com.fenmero.rice.android.api.entity.homepage.SelfChooseModelAdapter;
import com.fenmero.rice.android.bean.self.SelfChooseFundModel;
import com.fenmero.rice.model.self.SelfChooseBean;
import com.fenmero.rice.android.api.service.FundService;
import com.mitato.lib_core.api.exception.UserStateException;

import com.google.gson.GsonBuilder;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance on the backend host, and runs requests off the main thread
 * with results delivered on it. Cookies (the login session) are shared with the WebView through
 * CookieUtils. When API.HOST_PROPERTY is set, every request, absolute URLs included, goes to that
 * host. The watchlist and recommendation beans are read by their adapters from the backend's form.
 */
public final class ApiClient {
    /**
     * Retrofit rejects a base URL that does not end in a slash, hence the appended "/"; relative
     * service paths resolve beneath it.
     */
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(API.getBaseUrl() + "/")
            .client(new OkHttpClient.Builder()
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            CookieUtils.saveCookies(url, cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            return CookieUtils.loadCookies(url);
                        }
                    })
                    .addInterceptor(chain -> chain.proceed(toSetHost(chain.request())))
                    .build())
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                    .registerTypeAdapter(RecommendProductBean.class, new RecommendProductAdapter())
                    .registerTypeAdapter(SelfChooseBean.class, new SelfChooseBeanAdapter())
                    .registerTypeAdapter(SelfChooseFundModel.class, new SelfChooseModelAdapter())
                    .create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

    /**
     * Reads the property on every request, so setting or clearing it at run time redirects later
     * calls without a new client. Only scheme, host and port are replaced; path, query and headers
     * stay. A value HttpUrl cannot parse, such as one with no scheme, leaves the request as is. A
     * value with no port takes its scheme's default, 80 or 443.
     */
    private static Request toSetHost(Request request) {
        String host = System.getProperty(API.HOST_PROPERTY);
        HttpUrl to = host == null ? null : HttpUrl.parse(host);
        if (to == null) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Each call builds a new proxy from the shared Retrofit, so callers get separate instances
     * over the same client and cookies.
     */
    public static FundService getFundService() {
        return retrofit.create(FundService.class);
    }

    public static <T> void request(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static <T> void requestWithOptions(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer, RequestOptions options) {
        // retry resubscribes after an error, which sends the request again. For example, retries 2
        // allows up to three attempts before the error reaches the observer. Zero or less leaves
        // the call as is.
        request(options.retries > 0 ? call.retry(options.retries) : call, observer);
    }

    /**
     * Runs a call of any answer type on io and delivers it on the main thread. An answer with the
     * not-signed-in code 1004 comes as a UserStateException that carries it.
     */
    public static <T> void subscribe(Observable<T> call, Observer<T> observer) {
        // The map runs on the io thread as each answer arrives. The thrown exception ends the
        // stream and reaches observer.onError on the main thread instead of onNext. Answers that
        // are not envelopes, or that carry any other code, pass through unchanged.
        call.map(answer -> {
                    if (answer instanceof ApiResponse && ((ApiResponse<?>) answer).code == 1004) {
                        throw new UserStateException(((ApiResponse<?>) answer).message, 1004, answer);
                    }
                    return answer;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
