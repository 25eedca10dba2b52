package com.calnovex.cms.core.network.api;

import com.calnovex.cms.ReaderApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Every call passes an absolute @Url, so the base URL only has to be valid.
 */
public class ApiGenerator {
    private static Retrofit retrofit;

    public static synchronized <T> T createApiClient(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(ReaderApplication.getInstace().columnServer)
                    .addConverterFactory(new ToMediaConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient())
                    .build();
        }
        return retrofit.create(service);
    }
}
