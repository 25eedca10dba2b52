/*
 * Builds a Retrofit client whose responses report read progress to a listener, and uses it to
 * download a file to storage. getInstance creates one shared instance on first use; on later calls
 * it rebuilds the API client around the listener just passed, so progress goes to the newest
 * caller. createApiClients keeps the Retrofit builder and OkHttp client in static fields that a
 * call may replace. Those replacements then shape what later calls build.
 */
package com.calnovex.cms.core.network.service;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.FileUtils;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.core.glide.ProgressListener;
import com.calnovex.cms.core.glide.ProgressResponseBody;
import com.calnovex.cms.core.network.api.BaseApiInterface;
import com.calnovex.cms.core.network.api.ToMediaConverterFactory;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.util.Loger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 下载文件时显示进度条的service
 * 
 */
public class BaseProgressService {
	private HashMap<String, Call> callHashMap = new HashMap<>();
	public ACache mCache;
	BaseApiInterface baseApiInterface;
	private static volatile BaseProgressService instance = null;

	/**
	 * Runs once, under the class lock. No base URL is passed, so the client is built on the
	 * default static builder.
	 */
	private BaseProgressService(ProgressListener progressListener) {
		mCache = ACache.get(ReaderApplication.applicationContext);
		baseApiInterface = createApiClients(BaseApiInterface.class, null, null, progressListener);
	}

	public static BaseProgressService getInstance(ProgressListener progressListener) {
		if (instance == null) {
			synchronized (BaseProgressService.class) {
				if (instance == null)
					instance = new BaseProgressService(progressListener);
			}
		} else {
			// progress goes to the latest caller's listener
			instance.baseApiInterface = createApiClients(BaseApiInterface.class, null, null, progressListener);
		}
		return instance;
	}

	/**
	 * Calls onStart before enqueuing, and the listener may be null. onSuccess receives
	 * file.getPath(). onFail is reported for a missing body or stream, for a file that does not
	 * exist after writing, or for a transport failure. Outcomes after a response are reported from
	 * the new thread, so listeners must switch threads themselves before touching UI.
	 */
	public void downloadNewVersionFile(final String url, final String fileName, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		final Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				// Writing the stream blocks, so it runs on a fresh thread rather than on the
				// Retrofit callback thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (response == null || response.body() == null || response.body().byteStream() == null) {
							if (callBackListener != null) {
								Loger.i("downloadFile", "-downloadFile-1");
								callBackListener.onFail("");
							}
						} else {
							File file = FileUtils.write2SDFromInput(fileName, response.body().byteStream());
							Loger.i("downloadFile", "-downloadFile-" + file.getAbsolutePath());
							if (file.exists()) {
								Loger.i("downloadFile", "-downloadFile-0");
								if (callBackListener != null) {
									callBackListener.onSuccess(file.getPath());
								}
							} else {
								if (callBackListener != null) {
									Loger.i("downloadFile", "-downloadFile-1");
									callBackListener.onFail("");
								}
							}
						}
					}
				}).start();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
	}

	/**
	 * Returns a proxy for clazz. A null listener leaves the last httpClient built in place. A
	 * non-null listener replaces it with a client whose network interceptor wraps every response
	 * body in ProgressResponseBody. Both static fields stay changed for every later call.
	 */
	public static <T> T createApiClients(Class<T> clazz, String baseUrl, HashMap map,
			final ProgressListener progressListener) {
		// a non-empty baseUrl replaces the shared builder; otherwise the default one is reused
		if (!isEmptry(baseUrl)) {
			builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(new ToMediaConverterFactory())
					.addConverterFactory(GsonConverterFactory.create());
		}
		if(progressListener != null) {
			Loger.i("createApiClient", "createApiClient-------0--------");
			httpClient = new OkHttpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
			            @Override
			            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
							Loger.i("createApiClient", "createApiClient-------1--------");
							// The response is rebuilt with only its body swapped, so status and
							// headers reach Retrofit unchanged.
							okhttp3.Response originalResponse = chain.proceed(chain.request());
			                return originalResponse.newBuilder()
			                        .body(new ProgressResponseBody(originalResponse.body(), progressListener))
									.build();
			            }
			        })
					.build();
		}
		Retrofit retrofit = builder.client(httpClient).build();
		return retrofit.create(clazz);
	}

	public static OkHttpClient httpClient;
	private static Retrofit.Builder builder = new Retrofit.Builder().baseUrl(ReaderApplication.getInstace().columnServer)
			.addConverterFactory(new ToMediaConverterFactory()).addConverterFactory(GsonConverterFactory.create());

	/**
	 * Treats null, zero length and the literal text "null" in any case as empty. For example,
	 * "NULL" gives true and " " gives false.
	 */
	public static boolean isEmptry(CharSequence cs) {
		return cs == null || cs.length() == 0 || "null".equalsIgnoreCase(cs.toString());
	}
}
