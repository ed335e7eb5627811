package unnamed;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.api.service.FundService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance on the backend host, and runs requests off the main thread
 * with results delivered on it.
 */
public final class ApiClient {
    public static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(API.getBaseApiUrl() + "/")
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static FundService getFundService() {
        return getRetrofit().create(FundService.class);
    }

    public static <T> void request(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static <T> void requestWithOptions(Observable<ApiResponse<T>> call, Observer<ApiResponse<T>> observer, RequestOptions options) {
        request(options.retries > 0 ? call.retry(options.retries) : call, observer);
    }
}
