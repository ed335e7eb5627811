/*
 * Each public method fixes a portal path and an event tag, and get does the shared work: it queues
 * the request on the client that Retrofit uses and answers only through EventBus, so no method
 * returns a result to its caller. The callback turns the response body into exactly one post for
 * the tag. A missing or unreadable answer and a failed call both end in the same -1 error.
 */
package com.solnotor.gslicai.net;

import com.fenmero.rice.android.api.API;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnotor.gslicai.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiClient;

/**
 * The older app's requests to the portal. Each answer goes to EventBus under the request's tag:
 * the data list as JSON, or an error code (the envelope's, 0 for an empty list, -1 for no answer).
 */
public class ApiRequest {
	/**
	 * get joins request paths to this base directly, without the API.hosted step that page
	 * applies.
	 */
	public static final String PORTAL = "http://www.fundsite.example/portal/";

	/** A portal page's address, on the stand-in's host when one is set. */
	public static String page(String url) {
		return API.hosted(PORTAL + url);
	}

	/**
	 * The cast requires Retrofit's call factory to be an OkHttpClient; any other factory makes
	 * every request here throw ClassCastException.
	 */
	private static OkHttpClient client() {
		return (OkHttpClient) ApiClient.getRetrofit().callFactory();
	}

	public static void requestHomeCarousel() {
		get("api/home/carousel", "HOME_CAROUSELFIGURE");
	}

	/**
	 * Uses the default tag; callers that need a different tag use the overload.
	 */
	public static void requestHomeProducts() {
		requestHomeProducts("YOUXUAN_HOME");
	}

	public static void requestHomeProducts(String requestTag) {
		get("api/home/simu", requestTag);
	}

	public static void requestHomeReaders() {
		get("api/home/reader", "READER_HOME");
	}

	/**
	 * type and page go into the query unencoded, so they must already be query-safe; type "1" and
	 * page "2" give api/reader/list?type=1&page=2.
	 */
	public static void requestReaderList(String type, String page, String requestTag) {
		get("api/reader/list?type=" + type + "&page=" + page, requestTag);
	}

	public static void requestDefaultReaderList(String requestTag) {
		get("api/reader/default", requestTag);
	}

	/**
	 * The callback runs on an OkHttp worker thread, so every EventBus post here comes from that
	 * thread and not from the main thread.
	 */
	private static void get(String path, final String requestTag) {
		Request request = new Request.Builder().url(PORTAL + path).build();
		client().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				EventBus.getInstance().postError(-1, requestTag);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					// A body that is not JSON, or not an object, or that has no "code" throws a
					// RuntimeException, which the catch below turns into -1.
					JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
					int code = envelope.get("code").getAsInt();
					// A JSON null or an object under "data" counts as an empty list, while a
					// missing "data" key makes get return null and throws, giving -1.
					JsonArray data = envelope.get("data").isJsonArray() ? envelope.getAsJsonArray("data") : new JsonArray();
					// The code is checked first, so a failing envelope reports its own code even
					// when its data is empty.
					if (code != 0) {
						EventBus.getInstance().postError(code, requestTag);
					} else if (data.size() == 0) {
						EventBus.getInstance().postError(0, requestTag);
					} else {
						EventBus.getInstance().postResponse(data.toString(), requestTag);
					}
				} catch (RuntimeException e) {
					EventBus.getInstance().postError(-1, requestTag);
				} finally {
					// Closing in finally releases the response on every branch, including the
					// parse failures.
					response.close();
				}
			}
		});
	}
}
