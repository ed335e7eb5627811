package com.fenmero.baselibrary.utils;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import stubs.backend.BackendServer;

import io.reactivex.Observable;

/** An HTTP error from the backend is reported with its status as the code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExceptionHandleTest {

    interface Unserved {
        @GET("/api/v1/no/such/endpoint")
        Observable<okhttp3.ResponseBody> call();
    }

    /**
     * Static because the server is started once for the class in start, and its address is used by
     * every test.
     */
    private static String url;

    @BeforeClass
    public static void start() {
        url = BackendServer.start();
    }

    @AfterClass
    public static void stop() {
        BackendServer.stop();
    }

    @Test
    public void httpErrorKeepsItsStatus() {
        // Retrofit requires a base URL that ends in a slash; the endpoint path, which starts with
        // a slash, then resolves from the server root.
        Unserved api = new Retrofit.Builder().baseUrl(url + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Unserved.class);
        Throwable error = null;
        try {
            api.call().blockingFirst();
        } catch (RuntimeException e) {
            error = e;
        }
        ExceptionHandle.ResponseThrowable result = ExceptionHandle.toResponseThrowable(error);
        assertEquals(404, result.code);
        assertEquals("404: 网络错误，请稍候重试", result.message);
    }
}
