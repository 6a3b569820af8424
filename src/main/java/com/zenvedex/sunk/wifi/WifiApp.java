/*
 * Keeps a static reference to the running application and, in onCreate, initialises the key-value
 * store, registers the empty-state view, starts the ad manager and runs the start-up chain, in
 * that order. The backend client is built on the first call to getApiService and reused on later
 * calls.
 */
package com.zenvedex.sunk.wifi;

import android.app.Application;
import android.content.Context;

import com.dylanc.loadingstateview.LoadingStateView;
import com.tencent.mmkv.MMKV;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.app.ApiService;
import com.zenvedex.sunk.wifi.frame.net.RetrofitManager;
import com.zenvedex.sunk.wifi.twmanager.manager.SdkInitComManager;
import com.zenvedex.sunk.wifi.widget.empty.EmptyView;

/**
 * The application: sets up the key-value store, the ad SDK and the start-up chain, and builds the
 * backend client once.
 */
public class WifiApp extends Application {

    private static WifiApp instance;

    private ApiService apiService;

    public static WifiApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the initialisers below, so getInstance and getContext no longer return null
        // while they run.
        instance = this;
        MMKV.initialize(this);
        LoadingStateView.register(new EmptyView());
        AdManager.getInstance().init(this);
        SdkInitComManager.init(true);
    }

    public ApiService getApiService() {
        if (apiService == null) {
            apiService = new RetrofitManager().create(ApiService.class);
        }
        return apiService;
    }
}
