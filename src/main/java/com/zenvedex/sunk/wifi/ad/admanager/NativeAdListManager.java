/*
 * Loads batches of native express ads and hands them out one at a time from a shared queue. loadAd
 * reuses a fresh queue after dropping ads that already carry a show request id. It then either
 * passes the list to the callback or places the head ad in a container; an empty or stale queue
 * triggers a new batch request. A new batch replaces the queue, and every ad gets a listener and a
 * render call. Each show event removes the queue head, and emptying the queue starts a silent
 * refill.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.twmanager.manager.LogManager;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdListManager {
    private NativeAdListManager(){

    }

    public static class NativeAdManagerHolder {
        public final static NativeAdListManager instance = new NativeAdListManager();
    }

    public static NativeAdListManager getInstance() {
        return NativeAdManagerHolder.instance;
    }

    public static String nativeAdID = "YOUR_NATIVE_AD_ID";
    public long loadTime;
    /**
     * A queue where index 0 is the next ad to display. onAdShow removes index 0 whichever ad was
     * shown.
     */
    public List<TTNativeExpressAd> expressAds = new ArrayList<>();

    public void loadAd(final Activity activity,final int adCount, FrameLayout nativeContainer, final NativeListCallback callback){
        if (!AdManager.getInstance().sStart)return;
        // Freshness is measured from the last non-empty batch, not from when individual ads were
        // shown.
        if (AdManager.getInstance().isFresh(loadTime)){

            if (expressAds!=null&&expressAds.size()>0){
                // keep only ads that have not been shown yet
                List<TTNativeExpressAd> unshown = new ArrayList<>();
                for (TTNativeExpressAd expressAd : expressAds){
                    // An ad is kept when it has no show eCPM request id, which is taken to mean
                    // not yet shown. For example, 3 ads with one shown leaves 2 in the queue.
                    if (expressAd==null||expressAd.getMediationManager()==null||expressAd.getMediationManager().getShowEcpm()==null||
                            TextUtils.isEmpty(expressAd.getMediationManager().getShowEcpm().getRequestId())){
                        unshown.add(expressAd);
                    }
                }
                expressAds.clear();
                expressAds.addAll(unshown);
                if (expressAds.size()>0){
                    // With no container, the caller renders the ads from the list given to the
                    // callback.
                    if (nativeContainer==null) {
                        if (callback!=null)callback.adLoaded(expressAds);
                    }else {
                        // The callback is not invoked on this path.
                        showAd(activity,nativeContainer);
                    }
                }else {
                    initNativeAd(activity,adCount,nativeContainer,callback);
                }
            }else {
                initNativeAd(activity,adCount,nativeContainer,callback);
            }
        }else {
            initNativeAd(activity,adCount,nativeContainer,callback);
        }
    }

    public final void showAd(final Activity activity,FrameLayout nativeContainer){
        if (activity!=null&&!activity.isFinishing()&&nativeContainer!=null){
            // The queue must be non-empty here, or get(0) throws. Each caller shown checks size
            // first or has just added a non-empty batch.
            TTNativeExpressAd ad = expressAds.get(0);
            if (ad!=null){
                View gdtView = ad.getExpressAdView();
                if (gdtView!=null){
                    UIUtils.removeFromParent(gdtView);
                    // The container is emptied first so it holds only this ad view.
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(gdtView);
                }else {
                    // An unusable head is dropped without trying the next ad, and the container is
                    // left unchanged.
                    expressAds.remove(0);
                }
            }else {
                expressAds.remove(0);
            }
        }
    }

    public final void initNativeAd(final Activity activity,final int adCount, final FrameLayout nativeContainer, final NativeListCallback callback){
        if (activity!=null) {
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            if (mTTAdNative==null)return;

            //创建feed广告请求类型参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(nativeAdID)
                    .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity,340.0F))
                    .setAdCount(adCount)
                    .setExpressViewAcceptedSize(UIUtils.getScreenWidthInPx(activity),UIUtils.dp2px(activity,340.0F))
                    .build();
            //请求广告，调用feed广告异步请求接口，加载到广告后，拿到广告素材自定义渲染
            LogUtil.e("cccccc","getScreenWidthInPx------------->" + UIUtils.getScreenWidthInPx(activity));
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("time", "NativeAdListManager-onError----------->"+message);
                    LogManager.sendAdErrorLog("0","A4","4",code+"","Native","YOUR_NATIVE_AD_ID");
                    if (callback!=null)callback.adLoadedFail();
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    LogUtil.e("time", "NativeAdListManager-onNativeExpressAdLoad----------->");
                    // An empty result returns with no callback, leaving the old queue and loadTime
                    // as they were.
                    if (ads==null||ads.size()==0)return;
                    loadTime = System.currentTimeMillis();
                    LogManager.sendAdLog("0","A5","4","Native","YOUR_NATIVE_AD_ID");
                    // The new batch replaces the whole queue, discarding any ads not yet shown.
                    expressAds.clear();
                    expressAds.addAll(ads);

                    // Listeners are bound before display so the first show event already updates
                    // the queue.
                    bindAdListener(activity,adCount,ads,callback);

                    if (nativeContainer!=null){
                        showAd(activity,nativeContainer);
                    }
                }
            });
        }
    }

    /**
     * Gains one entry per distinct clicked request id and is never cleared.
     */
    public Map<String,String> clickMap = new HashMap<>();
    public final void bindAdListener(final Activity activity,final int adCount, List<TTNativeExpressAd> ads,final NativeListCallback callback) {
        for (final TTNativeExpressAd expressAd : ads) {
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    if (expressAd!=null){
                        MediationBaseManager adManager = expressAd.getMediationManager();
                        if (adManager!=null){
                            MediationAdEcpmInfo mediationAdEcpmInfo = adManager.getShowEcpm();
                            // Click logs are sent once per request id, and repeated clicks on the
                            // same request are not logged again.
                            if (mediationAdEcpmInfo!=null&&!TextUtils.isEmpty(mediationAdEcpmInfo.getRequestId())&&TextUtils.isEmpty(clickMap.get(mediationAdEcpmInfo.getRequestId()))){
                                clickMap.put(mediationAdEcpmInfo.getRequestId(),"1");
                                LogManager.sendAdInfoLog("0", "A3","4",mediationAdEcpmInfo,"Native","YOUR_NATIVE_AD_ID");
                            }
                        }
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    LogUtil.e("time", "NativeAdListManager-onAdShow----------->");
                    // For example, a queue of 3 shrinks to 2, then 1, then 0 with each show; the
                    // third show triggers a refill.
                    if (expressAds!=null&&expressAds.size()>0) {
                        expressAds.remove(0);

                        if (expressAds.size()==0){
                            // With an empty queue, loadAd always reaches initNativeAd. The refill
                            // is stored but not displayed, and nothing is notified.
                            loadAd(activity,adCount,null,null);
                        }
                    }
                    if (expressAd!=null){
                        MediationBaseManager adManager = expressAd.getMediationManager();
                        if (adManager!=null){
                            MediationAdEcpmInfo mediationAdEcpmInfo = adManager.getShowEcpm();
                            if (mediationAdEcpmInfo!=null)LogManager.sendAdInfoLog("0", "A2","4",mediationAdEcpmInfo,"Native","YOUR_NATIVE_AD_ID");
                        }
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtil.e("time", "NativeAdListManager-onRenderFail----------->");
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    LogUtil.e("time", "NativeAdListManager-onRenderSuccess----------->");
                }
            });
            // Render results are only logged, so a failed render still leaves the ad in the queue.
            expressAd.render();
        }
        // The callback receives the full batch once render has been requested for every ad,
        // including on the container path.
        if (callback!=null)callback.adLoaded(ads);
    }
}
