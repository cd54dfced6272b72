/*
 * Uses the same field mapping as the API converter but produces a BaseResponse and never throws;
 * any failure gives null.
 */
package com.king.common.fast.net.convert;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.king.common.net.interior.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter implements Converter<ResponseBody, BaseResponse> {

    private final Gson gson;
    private final TypeAdapter adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<BaseResponse> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public BaseResponse convert(ResponseBody value) throws IOException {
        try {
            String string = value.string();
            JSONObject jsonObject = new JSONObject(string);
            BaseResponse responseModel = new BaseResponse();
            // For example, {"code":0,"status":1} sets code 0, because status is read only when
            // code is absent.
            if (jsonObject.has("code")) {
                responseModel.setCode(jsonObject.optInt("code"));
            } else if (jsonObject.has("status")) {
                responseModel.setCode(jsonObject.optInt("status"));
            }
            // toast and window are set only when present, so absent keys keep the model's
            // defaults.
            if (jsonObject.has("toast")) {
                responseModel.setToast(jsonObject.optInt("toast"));
            }
            if (jsonObject.has("window")) {
                responseModel.setWindow(jsonObject.optInt("window"));
            }
            responseModel.setMsg(jsonObject.optString("message"));
            // Nested data is kept as its JSON text, and a missing data or message key gives an
            // empty string.
            responseModel.setData(jsonObject.optString("data"));
            return responseModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
