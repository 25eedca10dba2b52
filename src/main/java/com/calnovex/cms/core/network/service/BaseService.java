/*
 * Singleton wrapping one Retrofit API client for GET, POST, download and upload requests, each
 * reporting through a CallBackListener. Each request is enqueued asynchronously. Most methods
 * recreate the client from ApiGenerator when the field is null. Only the two GET methods,
 * simpleDownFile and the three upload methods store their Call in callHashMap under the URL, which
 * is the only way cancleRequest can reach a request. Downloads write or decode the body on a new
 * thread, so their success callbacks come from that thread.
 */
package com.calnovex.cms.core.network.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.FileUtils;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.core.network.api.ApiGenerator;
import com.calnovex.cms.core.network.api.BaseApiInterface;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.model.BaoliaoPostBean;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseService {

	/**
	 * Maps a request URL to its most recent Call. A second request to the same URL overwrites the
	 * first, so only the latest can be cancelled, and no code here ever removes an entry.
	 */
	private HashMap<String, Call> callHashMap = new HashMap<>();
	public ACache mCache;
	BaseApiInterface baseApiInterface;
	private WeakReference<HashMap<String, Call>> mapWeakReference;
	private static volatile BaseService instance = null;

	private BaseService() {
		mCache = ACache.get(ReaderApplication.applicationContext);
		baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		mapWeakReference = new WeakReference<HashMap<String, Call>>(callHashMap);
	}

	/**
	 * Double-checked locking on the volatile field lets only the first caller construct the
	 * instance.
	 */
	public static BaseService getInstance() {
		if (instance == null) {
			synchronized (BaseService.class) {
				if (instance == null)
					instance = new BaseService();
			}
		}
		return instance;
	}

	/**
	 * 发送get请求
	 */
	public Call simpleGetRequest(String urlParams, final CallBackListener callBackListener) {
		Loger.e("simpleGetRequest urlParams ", urlParams);
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.simpleGetMethod(urlParams);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				// Retrofit leaves body() null for non-2xx responses and puts the payload in
				// errorBody(), so the body is checked only after isSuccessful.
				if (response != null && response.isSuccessful()) {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				} else {
					if (callBackListener != null) {
						callBackListener.onFail("");
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		// Stored after enqueue under urlParams, the same key cancleRequest expects.
		callHashMap.put(urlParams, call);
		return call;
	}

	/**
	 * 发送get请求
	 */
	public Call simpleGetRequestRefer(String urlParams, final CallBackListener callBackListener) {
		Loger.e("simpleGetRequest urlParams ", urlParams);
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.simpleGetMethodRefer(urlParams);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				if (response != null && response.isSuccessful()) {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				} else {
					if (callBackListener != null) {
						callBackListener.onFail("");
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		callHashMap.put(urlParams, call);
		return call;
	}

	/**
	 * 发送post请求
	 */
	public Call simplePostRequestRefer(String url, HashMap params, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.PostMethodMemBerRefer(url, params);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				if (response == null || !response.isSuccessful()) {
					if (callBackListener != null) {
						callBackListener.onFail("no return value : ");
					}
				} else {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		return call;
	}

	/**
	 * 发送post请求
	 */
	public Call simplePostRequest(String url, HashMap params, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.PostMethodMemBer(url, params);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				if (response == null || !response.isSuccessful()) {
					if (callBackListener != null) {
						callBackListener.onFail("no return value : ");
					}
				} else {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		return call;
	}

	/**
	 * 发送不带请求头的post请求
	 */
	public Call simplePostRequestNoHead(String url, HashMap<String, String> params,
			final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.customPostMethodNoHead(url, params);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				if (response == null || !response.isSuccessful()) {
					if (callBackListener != null) {
						callBackListener.onFail("no return value : ");
					}
				} else {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		return call;
	}

	/**
	 * 以请求体发送post请求
	 */
	public Call simplePostBodyBean(String url, BaoliaoPostBean params, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call call = baseApiInterface.customPostMethodBean(url, params);
		call.enqueue(new Callback() {
			public void onResponse(Call call, Response response) {
				if (response == null || !response.isSuccessful()) {
					if (callBackListener != null) {
						callBackListener.onFail("no return value : ");
					}
				} else {
					if (response.body() == null || response.body().toString() == null) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body().toString());
						}
					}
				}
			}

			@Override
			public void onFailure(Call call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		return call;
	}

	/**
	 * 下载文件
	 */
	public void simpleDownFile(String url, final String fileName, final String fileFolder, final int storePlace,
			final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				if (response == null || response.body() == null || response.body().byteStream() == null) {
					if (callBackListener != null) {
						callBackListener.onFail("no return value : ");
					}
				} else {
					new Thread(new Runnable() {
						@Override
						public void run() {
							boolean writtenToDisk = FileUtils.writeFile(ReaderApplication.getInstace(), fileFolder,
									fileName, response.body().byteStream(), storePlace);
							if (writtenToDisk) {
								if (callBackListener != null) {
									callBackListener.onSuccess(writtenToDisk);
								}
							} else {
								if (callBackListener != null) {
									callBackListener.onFail("save file failed");
								}
							}
						}
					}).start();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				if (callBackListener != null) {
					callBackListener.onFail("");
				}
			}
		});
		// Stored by url, so cancleRequest can stop this download's network call.
		callHashMap.put(url, call);
	}

	/**
	 * 下载文件
	 */
	public void downloadFile(String url, final String fileName, final CallBackListener callBackListener) {
		Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				if (response == null || response.body() == null || response.body().byteStream() == null) {
					callBackListener.onFail("");
				} else {
					Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
					new Thread(new Runnable() {
						@Override
						public void run() {
							// write2SDFromInput must return a non-null File here; exists() on it
							// decides between success and failure.
							File file = FileUtils.write2SDFromInput(fileName, response.body().byteStream());
							Loger.i("downloadFile", "-downloadFile-" + file.getAbsolutePath());
							if (file.exists()) {
								Loger.i("downloadFile", "-downloadFile-0");
								callBackListener.onSuccess(file.getAbsolutePath());
							} else {
								Loger.i("downloadFile", "-downloadFile-1");
								callBackListener.onFail("");
							}

						}
					}).start();
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				callBackListener.onFail("");
			}
		});
	}

	/**
	 * 下载文件
	 */
	public void downloadNewVersionFile(String url, final String fileName, final CallBackListener callBackListener) {
		callBackListener.onStart();
		Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				if (response.body() == null) {
					callBackListener.onFail("");
					return;
				}
				Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
				new Thread(new Runnable() {
					@Override
					public void run() {
						File file = FileUtils.write2SDFromInput(fileName, response.body().byteStream());
						Loger.i("downloadFile", "-downloadFile-" + file.getAbsolutePath());
						if (file.exists()) {
							Loger.i("downloadFile", "-downloadFile-0");
							callBackListener.onSuccess(file.getPath());
						} else {
							Loger.i("downloadFile", "-downloadFile-1");
							callBackListener.onFail("");
						}

					}
				}).start();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				callBackListener.onFail("");
			}
		});
	}

	/**
	 * 下载文件
	 */
	public void downloadImagesFile(String url, final String fileName, final CallBackListener callBackListener) {
		if (FileUtils.ExistSDCard()) {
			Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
					if (response.body() == null) {
						callBackListener.onFail("");
						return;
					}
					Loger.i("downloadFile", "downloadFile-onResponse-" + response.body().byteStream());
					new Thread(new Runnable() {
						@Override
						public void run() {
							File file = FileUtils.writeImages2SDFromInput(fileName, response.body().byteStream());
							Loger.i("downloadFile", "-downloadFile-" + file.getAbsolutePath());
							if (file.exists()) {
								Loger.i("downloadFile", "-downloadFile-0");
								callBackListener.onSuccess(file.getPath());
							} else {
								Loger.i("downloadFile", "-downloadFile-1");
								callBackListener.onFail("");
							}
						}
					}).start();
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					callBackListener.onFail("");
				}
			});
		} else {
			ToastUtils.showShort(ReaderApplication.getInstace(), ReaderApplication.getInstace().getResources().getString(R.string.down_fail));
		}
	}

	/**
	 * 下载splash 展示的图片
	 */
	public void downloadSplashImageFiles(String url, final String fileName, final CallBackListener callBackListener) {
		Call<ResponseBody> call = baseApiInterface.downloadGetMethod(url);
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (response == null || response.body() == null) {
							callBackListener.onFail("");
						} else {
							Bitmap splashBitmap = null;
							try {
								splashBitmap = BitmapFactory.decodeStream(response.body().byteStream());
							} catch (Exception e) {
							}
							// OkHttp response bodies must be closed to release their connection.
							// This runs whether decoding succeeded or not.
							response.body().close();
							if (splashBitmap == null || splashBitmap.isRecycled()) {
								callBackListener.onFail("");
							} else {
								mCache.put(fileName, splashBitmap, 24 * 60 * 60);
								callBackListener.onSuccess(splashBitmap);
							}
						}
					}
				}).start();
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				callBackListener.onFail("");
			}
		});
	}

	/**
	 * 上传图片
	 */
	public void uploadOneFilePhoto(String url, String fileAbsolutePath, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		File file = new File(fileAbsolutePath);
		if (file.exists()) {
			String filename = file.getName();
			RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);

			MultipartBody.Part body = MultipartBody.Part.createFormData("dir", filename, photo);

			Call call = baseApiInterface.customMultiFileUploadPhoto(url, ReaderApplication.getInstace().getResources().getString(R.string.post_sid), body);
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response == null || !response.isSuccessful()) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body());
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					if (callBackListener != null) {
						callBackListener.onFail("");
					}
				}
			});
			callHashMap.put(url, call);
		} else {
			callBackListener.onFail("File is not find");
		}
	}

	/**
	 * 发送单个文件
	 */
	public void uploadOneFile(String url, String fileAbsolutePath, final CallBackListener callBackListener) {
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		HashMap<String, RequestBody> map = new HashMap<>();
		File file = new File(fileAbsolutePath);
		if (file.exists()) {
			String filename = file.getName();
			RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
			// The key embeds a filename in the part name. For a.jpg it is file"; filename="a.jpg.
			// Wrapped inside name="..." of a Content-Disposition header, that reads name="file";
			// filename="a.jpg".
			map.put("file\"; filename=\"" + filename, photo);

			Call call = baseApiInterface.customMultiFileUpload(url, map);
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if (response == null || !response.isSuccessful()) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					} else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body());
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					if (callBackListener != null) {
						callBackListener.onFail("");
					}
				}
			});
			callHashMap.put(url, call);
		} else {
			callBackListener.onFail("File is not find");
		}
	}

	/**
	 * 文件上传
	 */
	public Call uploadMultipleFile(String url, ArrayList<String> fileAbsolutePathList,
								   final CallBackListener callBackListener) {
		Call call = null;
		if (callBackListener != null) {
			callBackListener.onStart();
		}
		if (baseApiInterface == null) {
			baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
		}
		HashMap<String, RequestBody> map = new HashMap<>();
		for (String fileAbsolutePath : fileAbsolutePathList) {
			File file = new File(fileAbsolutePath);
			if (file.exists()) {
				String filename = file.getName();
				RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), file);
				map.put("file\"; filename=\"" + filename, photo);
			}
		}
		if (map.size() > 0) {
			call = baseApiInterface.customMultiFileUpload(url, map);
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					if(response == null || !response.isSuccessful()) {
						if (callBackListener != null) {
							callBackListener.onFail("no return value : ");
						}
					}else {
						if (callBackListener != null) {
							callBackListener.onSuccess(response.body());
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					if (callBackListener != null) {
						callBackListener.onFail("");
					}
				}
			});
			callHashMap.put(url, call);
		} else {
			if (callBackListener != null) {
				callBackListener.onFail("list files not exists");
			}
		}
		return call;
	}

	/**
	 * Cancels the latest Call stored for url if it is not already cancelled. An unknown url does
	 * nothing, and any exception from cancel is swallowed. Retrofit ends a cancelled enqueued call
	 * in onFailure, so its listener still gets onFail.
	 */
	public void cancleRequest(String url) {
		Call call = callHashMap.get(url);
		if (call != null) {
			try {
				if (!call.isCanceled()) {
					call.cancel();
				}
			} catch (Exception e) {
			}
		}
	}
}
