/*
 * Declares the Retrofit calls the app makes; every method takes the full address as @Url, so the
 * client's base URL plays no part in routing. String replies come back as raw text through
 * ToMediaConverterFactory, and the download call streams its body rather than loading it whole.
 */
package com.calnovex.cms.core.network.api;

import com.calnovex.cms.home.model.BaoliaoPostBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApiInterface {
    @GET
    Call<String> simpleGetMethod(@Url String url);

    @GET
    Call<String> simpleGetMethodRefer(@Url String url);

    /**
     * Form-encoded POST: each map entry becomes one name=value field of the body.
     */
    @FormUrlEncoded
    @POST
    Call<String> PostMethodMemBer(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<String> PostMethodMemBerRefer(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<String> customPostMethodNoHead(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The bean is not a String, so the text converter passes and Gson sends it as a JSON body.
     */
    @POST
    Call<String> customPostMethodBean(@Url String url, @Body BaoliaoPostBean bean);

    @Streaming
    @GET
    Call<ResponseBody> downloadGetMethod(@Url String url);

    /**
     * The sid goes in the query string and the file as the single multipart part.
     */
    @Multipart
    @POST
    Call<String> customMultiFileUploadPhoto(@Url String url, @Query("sid") String sid, @Part MultipartBody.Part file);

    /**
     * Each map key names one part of the multipart body.
     */
    @Multipart
    @POST
    Call<String> customMultiFileUpload(@Url String url, @PartMap Map<String, RequestBody> parts);
}
