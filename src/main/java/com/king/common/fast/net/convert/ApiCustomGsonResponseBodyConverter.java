/*
 * Decodes a JSON response body by hand into an ApiBaseResponse and keeps the payload as raw text
 * for later parsing.
 */
package com.king.common.fast.net.convert;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.king.common.fast.net.ApiBaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class ApiCustomGsonResponseBodyConverter implements Converter<ResponseBody, ApiBaseResponse> {

    private final Gson gson;
    private final TypeAdapter adapter;

    ApiCustomGsonResponseBodyConverter(Gson gson, TypeAdapter<ApiBaseResponse> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public ApiBaseResponse convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body, and the body can be read only once.
            String string = value.string();
            JSONObject jsonObject = new JSONObject(string);
            ApiBaseResponse responseModel = new ApiBaseResponse();
            // code takes priority over status, and if neither key exists the code keeps the
            // model's default. For example, {"status":200} sets code 200.
            if (jsonObject.has("code")) {
                responseModel.setCode(jsonObject.optInt("code"));
            } else if (jsonObject.has("status")) {
                responseModel.setCode(jsonObject.optInt("status"));
            }
            if (jsonObject.has("toast")) {
                responseModel.setToast(jsonObject.optInt("toast"));
            }
            if (jsonObject.has("window")) {
                responseModel.setWindow(jsonObject.optInt("window"));
            }
            responseModel.setMsg(jsonObject.optString("message"));
            // optString gives an empty string for a missing key and the JSON text for nested
            // values, so data {"id":1} is stored as the string {"id":1}.
            responseModel.setData(jsonObject.optString("data"));
            return responseModel;
        } catch (JSONException e) {
            // Malformed JSON is rethrown as Gson's unchecked JsonParseException rather than being
            // swallowed.
            throw new JsonParseException(e);
        }

    }
}
