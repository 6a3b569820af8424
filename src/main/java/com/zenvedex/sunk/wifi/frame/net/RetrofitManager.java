/*
 * Builds one OkHttpClient and Retrofit when constructed. The client has header and logging
 * interceptors, a disk cache, ten-second connect, read and write timeouts and a 30-second ping.
 * The base URL comes from the system property "api.base.url", or httpUrl if it is not set. create
 * returns Retrofit service proxies backed by this client.
 */
package com.zenvedex.sunk.wifi.frame.net;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.frame.net.gson.GsonAdapter;
import com.zenvedex.sunk.wifi.frame.net.gson.gsonconverter.GsonDConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitManager {

    public static Cache getCache() {
        File cacheDir = new File(WifiApp.getInstance().getCacheDir(), "httpCache");
        // 1024 * 1024 * 50 = 52,428,800 bytes, 50 MiB, stored under the app cache directory in
        // "httpCache".
        return new Cache(cacheDir, 1024 * 1024 * 50);
    }

    /**
     * Set in addInterceptor; the client keeps this same instance, so changes to its headers map
     * affect later requests.
     */
    public HeaderInterceptor headerInterceptor;

    public Retrofit mRetrofit;

    public String httpUrl = "https://api.backend.example/";

    public RetrofitManager() {
        initRetrofit();
    }

    public void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        addInterceptor(builder);

        builder.cache(getCache());
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.pingInterval(30, TimeUnit.SECONDS);//HTTP2 ping
        OkHttpClient client = builder.build();
        // Retrofit requires the base URL to end in "/", so an override through the property must
        // end in "/" too. The converters are tried in order: scalars handles strings and
        // primitives, and Gson handles everything else.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", httpUrl))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonDConverterFactory.create(GsonAdapter.buildGson()))
                .build();
    }


    public final void addInterceptor(OkHttpClient.Builder builder) {
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY logs full request and response bodies; the token header is logged redacted.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.redactHeader("token");
        // As a network interceptor it runs after the application interceptors, so the logs show
        // the headers HeaderInterceptor added.
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        headerInterceptor = new HeaderInterceptor();
        builder.addInterceptor(headerInterceptor);
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

}
