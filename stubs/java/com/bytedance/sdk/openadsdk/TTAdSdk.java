// Stand-in for the Pangle (CSJ/GroMore) ad SDK entry point: no ad service is contacted; start() succeeds and
// the ad manager hands out loaders that deliver placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        // nothing to set up: the placeholder ads need no configuration
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
