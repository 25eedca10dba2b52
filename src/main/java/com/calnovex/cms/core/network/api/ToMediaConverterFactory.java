/*
 * Makes Retrofit treat String bodies as plain text in both directions: a String reply is the
 * body's text, and a String request body goes out as UTF-8 text/plain. Returning null for any
 * other type lets Retrofit ask the next factory, so this one has to be added before Gson, as
 * ApiGenerator does.
 */
package com.calnovex.cms.core.network.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands String bodies over as raw text, both ways; other types fall through to the next factory.
 */
public class ToMediaConverterFactory extends Converter.Factory {
    /**
     * Media type given to each outgoing String body.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Exact class match: only String itself is handled.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException {
                // Reads the whole body into memory and decodes it with the charset from the body's
                // content type.
                return value.string();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                return RequestBody.create(TEXT, value);
            }
        };
    }
}
