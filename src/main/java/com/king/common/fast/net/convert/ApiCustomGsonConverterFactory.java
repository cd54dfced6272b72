/*
 * Retrofit converter factory built around one Gson instance. Every response type is decoded by
 * ApiCustomGsonResponseBodyConverter into an ApiBaseResponse, whatever type the service method
 * declares. Request bodies go through CustomGsonRequestBodyConverter with a Gson adapter for the
 * parameter type.
 */
package com.king.common.fast.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 转换 Gson
 */
public class ApiCustomGsonConverterFactory extends Converter.Factory {
    public static ApiCustomGsonConverterFactory create() {
        return create(new Gson());
    }

    public static ApiCustomGsonConverterFactory create(Gson gson) {
        // Rejects null up front, so a missing Gson fails when the factory is built rather than on
        // the first call.
        if (null == gson) {
            throw new NullPointerException("gson == null");
        }
        return new ApiCustomGsonConverterFactory(gson);
    }

    private final Gson gson;

    private ApiCustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiCustomGsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the declared parameter type and passed to the request
        // converter together with the Gson instance.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
