/*
 * Keeps one cached full-screen video ad and shows it as an interstitial. loadAd reuses the cached
 * ad when it is ready and under 30 minutes old; otherwise it requests a new one through
 * initInterstitialAd. The cache callback stores the ad and its time, then shows it unless the call
 * was a preload. Showing attaches a listener that logs show and click events and forwards them to
 * the caller's callback. It may also start a background preload for the next interstitial.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.twmanager.manager.LogManager;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager {
    private InterstitialAdManager(){

    }

    public static class InterstitialAdManagerHolder {
        public final static InterstitialAdManager instance = new InterstitialAdManager();
    }

    public static InterstitialAdManager getInstance() {
        return InterstitialAdManagerHolder.instance;
    }

    public static String interstitialAdID = "YOUR_INTERSTITIAL_AD_ID";
    /**
     * Replaced only in onFullScreenVideoCached, so it holds the latest ad whose media finished
     * caching.
     */
    public TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Stays 0 until the first cached ad, which makes isFresh false and forces a request.
     */
    public long loadTime;

    public void loadAd(final Activity activity, boolean isPreload,final InterstitialCallback callback){
        // Returns without calling the callback, so callers get no failure signal while the SDK is
        // not started.
        if (!AdManager.getInstance().sStart)return;
        // Reuse needs a ready mediation manager and an age under 30 minutes; anything else
        // triggers a new request.
        if (mTTFullScreenVideoAd!=null&&mTTFullScreenVideoAd.getMediationManager()!=null&&mTTFullScreenVideoAd.getMediationManager().isReady()&&
                AdManager.getInstance().isFresh(loadTime)){
            // A preload that finds a usable ad does nothing.
            if (!isPreload) {
                showAd(activity,callback);
            }
        }else {
            //preload是否是预加载
            initInterstitialAd(activity,isPreload,callback);
        }
    }

    public final void showAd(final Activity activity,final InterstitialCallback callback){
        showInterstitialAd(activity,callback);
    }

    public final void showInterstitialAd(final Activity activity,final InterstitialCallback callback){
        if (activity==null)return;
        if(mTTFullScreenVideoAd != null){
            // Captured in a final local so the listener reports on the ad actually shown, even if
            // a later preload replaces mTTFullScreenVideoAd.
            final TTFullScreenVideoAd ad = mTTFullScreenVideoAd;
            mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtil.e("time","InterstitialAdManager-onAdShow----------->");
                    if (ad!=null){
                        MediationBaseManager adManager = ad.getMediationManager();
                        if (adManager!=null){
                            MediationAdEcpmInfo mediationAdEcpmInfo = adManager.getShowEcpm();
                            // The show log is sent only when the SDK has show eCPM info for this
                            // ad.
                            if (mediationAdEcpmInfo!=null)LogManager.sendAdInfoLog("0", "A2","4",mediationAdEcpmInfo,"Interstitial","YOUR_INTERSTITIAL_AD_ID");
                        }
                    }
                    if (callback!=null)callback.adShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    if (ad!=null){
                        MediationBaseManager adManager = ad.getMediationManager();
                        if (adManager!=null){
                            MediationAdEcpmInfo mediationAdEcpmInfo = adManager.getShowEcpm();
                            // Click logs are sent once per request id. For two clicks on one
                            // request, the first stores "1" and logs; the second finds "1" and
                            // skips the log. callback.adClick still fires both times.
                            if (mediationAdEcpmInfo!=null&&!TextUtils.isEmpty(mediationAdEcpmInfo.getRequestId())&&TextUtils.isEmpty(clickMap.get(mediationAdEcpmInfo.getRequestId()))){
                                clickMap.put(mediationAdEcpmInfo.getRequestId(),"1");
                                LogManager.sendAdInfoLog("0", "A3","4",mediationAdEcpmInfo,"Interstitial","YOUR_INTERSTITIAL_AD_ID");
                            }
                        }
                    }
                    if (callback!=null)callback.adClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.e("time","InterstitialAdManager-onAdClose----------->");
                    if (callback!=null)callback.adClose();
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            mTTFullScreenVideoAd.showFullScreenVideoAd(activity);

            // Preloads with a null callback, so its result is silent. Whether it fetches anything
            // depends on loadAd's ready-and-fresh check.
            if (AppConfigUtil.getAppConfig().insertAdPreload==1) {
                loadAd(activity, true,null);//再预加载
            }
        }
    }

    public final void initInterstitialAd(final Activity context,final boolean isPreload, final InterstitialCallback callback){
        if (context!=null) {
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
            // Returns without any callback if no native loader could be created.
            if (mTTAdNative==null)return;
            //创建广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(interstitialAdID)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("time", "InterstitialAdManager-onError----------->"+message);
                    // The numeric error code is sent as a string.
                    LogManager.sendAdErrorLog("0","A4","4",code+"","Interstitial","YOUR_INTERSTITIAL_AD_ID");
                    if (callback!=null)callback.adLoadedFail();
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // The ad is not stored here; it becomes usable only in the cached callback
                    // below.
                    LogUtil.e("time","InterstitialAdManager-onFullScreenVideoAdLoad----------->");
                }

                @Override
                public void onFullScreenVideoCached() {
                    // This overload only logs; storing happens in the overload that receives the
                    // ad.
                    LogUtil.e("time", "InterstitialAdManager-onFullScreenVideoCached----------->");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    LogUtil.e("time","InterstitialAdManager-onFullScreenVideoCached----------->");
                    mTTFullScreenVideoAd = ad;
                    loadTime = System.currentTimeMillis();
                    LogManager.sendAdLog("0","A5","4","Interstitial","YOUR_INTERSTITIAL_AD_ID");
                    // adLoaded fires before the show call, so the caller hears of the load first.
                    if (callback!=null)callback.adLoaded();
                    if (!isPreload) {
                        showAd(context,callback);
                    }
                }
            });
        }
    }

    /**
     * Gains one entry per distinct clicked request id and is never cleared.
     */
    public Map<String,String> clickMap = new HashMap<>();
}
