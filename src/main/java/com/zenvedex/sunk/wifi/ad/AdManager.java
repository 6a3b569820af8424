/*
 * Holds the single process-wide ad SDK state. init configures the TTAdSdk with mediation and the
 * app channel as segment info, then starts it. sInit and sStart record how far that got, and the
 * ad managers refuse to load until sStart is true. initGroMore must run before startGroMore, which
 * returns early while sInit is false. isFresh is the shared age check the managers use before
 * reusing a cached ad.
 */
package com.zenvedex.sunk.wifi.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;

public class AdManager {

    /**
     * Set after TTAdSdk.init returns and never reset, so the SDK is initialised at most once per
     * process.
     */
    public boolean sInit;
    /**
     * Written only by the start callbacks: true on success, false on failure.
     */
    public boolean sStart;
    /**
     * Read only when buildConfig runs, so changing it after init has no effect on the SDK.
     */
    public static String appId = "YOUR_PANGLE_APP_ID";

    private AdManager(){

    }

    /**
     * The instance is built on the first getInstance call, and the JVM's class initialisation
     * makes that creation happen once.
     */
    public static class ADManagerHolder {
        public final static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return AdManager.ADManagerHolder.instance;
    }

    public void init(Context context) {
        initGroMore(context);
        // Passing true allows one retry if this start fails.
        startGroMore(true);
    }

    public final void initGroMore(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
    }

    // Starts the SDK once; on failure retries a single time on the main thread.
    public final void startGroMore(final boolean restart) {
        LogUtil.e("cccccc","startGroMore-sInit------------>"+sInit);
        if (!sInit) {
            return;
        }
        LogUtil.e("cccccc","startGroMore-sStart------------>"+sStart);
        if (sStart){
            return;
        }

        LogUtil.e("cccccc","TTAdSdk-sStart------------>");
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogUtil.e("cccccc","TTAdSdk-success------------>");
                sStart = true;
            }

            @Override
            public void fail(int code, String msg) {
                LogUtil.e("cccccc","TTAdSdk-fail------------>"+msg);
                sStart = false;
                // The retry passes false, so its own failure schedules nothing more. That means at
                // most two start attempts, 300 ms apart.
                if (restart){
                    LogUtil.e("cccccc","TTAdSdk-restart------------>");
                    SansHandlerUtil.runInMainTheard(new Runnable() {
                        @Override
                        public void run() {
                            startGroMore(false);
                        }
                    },300L);
                }
            }
        });
    }

    /**
     * The channel from AppUtil becomes the mediation segment channel, so the SDK gets it at init
     * time.
     */
    public final TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName("WiFi钥匙5G万能")
                .debug(false)
                .useMediation(true)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .paid(false)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(getUserInfoForSegment(AppUtil.getChannelMc(context)))
                        .setHttps(true)
                        .build())
                .build();
    }


    public final MediationConfigUserInfoForSegment getUserInfoForSegment (String mcChannel){

        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setChannel(mcChannel);
        return userInfo;
    }

    // True while a load made at loadTime is younger than 30 minutes.
    public boolean isFresh(long loadTime){
        long age = System.currentTimeMillis()-loadTime;
        // The limit is 30*60*1000 = 1,800,000 ms. A loadTime of 0, from a manager that never
        // loaded, gives an age equal to the current epoch millis and so returns false.
        return age<30*60*1000L;
    }

}
