/*
 * For each response type Retrofit asks about, builds a converter that pairs the given Gson with
 * Gson's adapter for that exact type.
 */
package com.king.common.fast.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads answers into BaseResponse (the classic stack's envelope) through
 * CustomGsonResponseBodyConverter; RequestBusiness uses it.
 */
public class CustomGsonConverterFactory extends Converter.Factory {

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    private final Gson gson;

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for the full declared type, generic arguments included, so a
        // list's element type is kept.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter(gson, adapter);
    }
}
