package com.zenvedex.sunk.wifi.twmanager.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.frame.net.RetrofitManager;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Entry point of the config/risk/telemetry backend: the cached service and the JSON body builder.
 */
public class Api {

    private static ApiService apiService;
    private static Context apiContext;

    /**
     * One service per Application, like WifiApp.getApiService (Robolectric starts a new Application,
     * possibly with another base URL, for every test in the same process).
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null || apiContext != WifiApp.getContext()) {
            apiContext = WifiApp.getContext();
            apiService = new RetrofitManager().create(ApiService.class);
        }
        return apiService;
    }

    public static RequestBody getRequestBody(Map<String, Object> params) {
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(JSON.toJSONString(params), mediaType);
    }
}
