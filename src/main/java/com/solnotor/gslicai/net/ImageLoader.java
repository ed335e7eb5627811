/*
 * download calls onLoadStart on the caller's thread, then queues the request on the shared OkHttp
 * client. On a 2xx answer it writes the whole body to the file and posts the carousel refresh.
 * onLoadFinish is posted to the main looper once per download, whether the call failed, the status
 * was not 2xx or the file was saved.
 */
package com.solnotor.gslicai.net;

import android.os.Handler;
import android.os.Looper;

import com.solnotor.gslicai.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiClient;

/**
 * Downloads a picture to a local file; once it is saved the carousel is told to refresh.
 */
public class ImageLoader {
	/**
	 * OkHttp calls back on its own worker threads, so finish notices go through this main-looper
	 * handler to reach UI code safely.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void download(String url, final String localPath, final HttpCallback callback) {
		callback.onLoadStart();
		OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit().callFactory();
		client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				MAIN.post(callback::onLoadFinish);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					if (response.isSuccessful()) {
						File file = new File(localPath);
						// Creates any missing folders on the way to the target file before it is
						// opened for writing.
						file.getParentFile().mkdirs();
						try (OutputStream out = new FileOutputStream(file)) {
							// bytes() reads the whole body into memory before a single write.
							out.write(response.body().bytes());
						}
						EventBus.getInstance().postRefreshCarousel();
					}
				} finally {
					response.close();
					// Runs after close even when writing throws, so the caller always sees
					// onLoadFinish while the IOException still reaches OkHttp.
					MAIN.post(callback::onLoadFinish);
				}
			}
		});
	}
}
