/*
 * Loads a splash ad through the ad SDK and places its view into a FrameLayout supplied by the
 * caller, shared through a singleton that is created lazily. loadAd shows a held ad directly when
 * isSplashReady passes; otherwise initSplashAd requests one sized to the full screen, and on
 * render success the ad is stored in mSplashAd and handed to showSplashAd. Showing attaches a
 * listener that logs the show and the first click and forwards them to the SplashCallback, then
 * clears mSplashAd so each ad is placed once. With preloading enabled, a load follows with no
 * container or callback, and its result stays in mSplashAd for the next loadAd.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.twmanager.manager.LogManager;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:开屏广告
 */
public class SplashAdManager {
    public CSJSplashAd mSplashAd;//开屏广告
    /**
     * Set to 2 on load failure and on render failure; no other value is assigned in this class.
     */
    public int loadAdState;
    public static String splashAdID = "YOUR_SPLASH_AD_CODE_ID";
    public long loadTime;//记录加载广告时间

    /**
     * Request ids whose splash click has been logged, each mapped to "1"; entries are never
     * removed, so each request id is logged as clicked at most once.
     */
    public Map<String, String> clickMap = new HashMap<>();

    private SplashAdManager() {

    }

    public static SplashAdManager getInstance() {
        return SplashAdManagerHolder.instance;
    }

    //开屏广告是否准备好，可以展示了
    public final boolean isSplashReady() {
        // True only when an ad is held, its mediation manager exists and reports ready, and
        // AdManager.isFresh accepts the loadTime from onSplashLoadSuccess; false sends loadAd into
        // a new request.
        boolean isReady = false;
        if (mSplashAd != null
                && mSplashAd.getMediationManager() != null
                && mSplashAd.getMediationManager().isReady()) {
            isReady = true;
        }
        if (isReady && AdManager.getInstance().isFresh(loadTime)) {
            return true;
        } else {
            return false;
        }
    }

    public void loadAd(Activity mActivity, FrameLayout mFrameLayout, SplashCallback callback) {
        if (isSplashReady()) {
            LogUtil.e("cccccc", "SplashAdManager-isSplashReady------------>");
            showAd(mActivity, mFrameLayout, callback);
        } else {
            //开始初始化并展示开屏广告
            LogUtil.e("cccccc", "SplashAdManager-initSplashAd------------>");
            initSplashAd(mActivity, mFrameLayout, callback);
        }
    }

    public final void showAd(Activity mActivity, FrameLayout mFrameLayout, SplashCallback callback) {
        showSplashAd(mActivity, mFrameLayout, callback);
    }

    public final void showSplashAd(Activity mActivity, FrameLayout mFrameLayout, SplashCallback callback) {
        LogUtil.e("cccccc", "SplashAdManager-showSplashAd----------->");
        // A null or finishing activity ends the call without invoking any callback.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Without a container nothing is shown and mSplashAd is kept; this is how a preload
        // started with a null FrameLayout leaves its ad for a later loadAd.
        if (mSplashAd != null && mFrameLayout != null) {
            LogUtil.e("cccccc", "SplashAdManager-showSplashAd-01---------->");
            mSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                    LogUtil.e("cccccc", "SplashAdManager-onSplashAdShow----------->");
                    if (csjSplashAd != null) {
                        MediationBaseManager manager = csjSplashAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                            if (ecpmInfo != null) {
                                LogManager.sendAdInfoLog("0", "A2", "4", ecpmInfo, "Splash",
                                        "YOUR_SPLASH_AD_CODE_ID");
                            }
                        }
                    }
                    if (callback != null)
                        callback.adShow();
                }

                @Override
                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                    if (csjSplashAd != null) {
                        MediationBaseManager manager = csjSplashAd.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                            if (ecpmInfo != null && !TextUtils.isEmpty(ecpmInfo.getRequestId())
                                    && TextUtils.isEmpty(clickMap.get(ecpmInfo.getRequestId()))) {
                                clickMap.put(ecpmInfo.getRequestId(), "1");
                                LogManager.sendAdInfoLog("0", "A3", "4", ecpmInfo, "Splash",
                                        "YOUR_SPLASH_AD_CODE_ID");
                            }
                        }
                    }
                    if (callback != null)
                        callback.adClick();
                }

                @Override
                public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                    if (callback != null)
                        callback.adClose();
                }
            });
            View splashView = mSplashAd.getSplashView();
            if (splashView != null) {
                LogUtil.e("cccccc", "SplashAdManager-splashView---------->");
                // The view is detached from any earlier parent and the container is emptied first,
                // because a View can have only one parent and addView throws if it already has
                // one.
                UIUtils.removeFromParent(splashView);
                mFrameLayout.removeAllViews();
                mFrameLayout.addView(splashView);
            } else {
                LogUtil.e("cccccc", "SplashAdManager-splashView-adClose---------->");
                // With no view to place, this reports adClose, the same signal the caller gets
                // when a placed ad closes.
                if (callback != null)
                    callback.adClose();
            }
            // Cleared whether or not a view was placed, so the same ad is never shown twice and
            // the next loadAd must request a new one.
            mSplashAd = null;
            // Example: with splashAdPreload at 1, loadAd(activity, null, null) finds mSplashAd
            // null and calls initSplashAd; on render success showSplashAd keeps the ad but skips
            // display because the container is null.
            if (AppConfigUtil.getAppConfig().splashAdPreload == 1)
                loadAd(mActivity, null, null);
        }
    }

    public final void initSplashAd(Activity mActivity, FrameLayout mFrameLayout, SplashCallback callback) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        if (ttAdNative == null) {
            return;
        }
        float splashWidthDp = UIUtils.getScreenWidthDp(mActivity);
        int splashWidthPx = UIUtils.getScreenWidthInPx(mActivity);
        int screenHeight = UIUtils.getScreenHeight(mActivity);
        // Both height values are the full screen height, since multiplying and dividing by 5
        // changes nothing: a 1920 px screen gives 1920 * 5 / 5f = 1920.0, cast to 1920. The slot
        // receives the sizes in px for image ads and in dp for template ads.
        float splashHeightDp = UIUtils.px2dip(mActivity, screenHeight) * 5.0F / 5.0F;
        int splashHeightPx = (int) (screenHeight * 5 / 5f);
        LogUtil.e("cccccc", "splashWidthPx------------->" + splashWidthPx + "--splashHeightPx--" + splashHeightPx + "--splashWidthDp--" + splashWidthDp + "--splashHeightDp--" + splashHeightDp);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashAdID)
                .setImageAcceptedSize(splashWidthPx, splashHeightPx)// 直接使用px填写
                //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(splashWidthDp, splashHeightDp)// 个性化模板 dp
                .build();
        // The ad is stored and shown on render success, not on load success, which only records
        // loadTime and fires adLoaded. 5000 is passed to loadSplashAd as its timeout argument.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtil.e("cccccc", "SplashAdManager-onSplashRenderSuccess----------->");
                mSplashAd = csjSplashAd;
                showAd(mActivity, mFrameLayout, callback);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                loadAdState = 2;
                LogUtil.e("cccccc", "SplashAdManager-onSplashRenderFail----------->");
                // Dropping the failed ad keeps isSplashReady false, so the next loadAd requests
                // again.
                mSplashAd = null;
                if (callback != null)
                    callback.adLoadedFail();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogUtil.e("cccccc", "SplashAdManager-onSplashLoadSuccess----------->");
                loadTime = System.currentTimeMillis();
                LogManager.sendAdLog("0", "A5", "4", "Splash", "YOUR_SPLASH_AD_CODE_ID");
                if (callback != null)
                    callback.adLoaded();
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                loadAdState = 2;
                LogUtil.e("cccccc", "SplashAdManager-onSplashLoadFail----------->" + csjAdError.getMsg());
                LogManager.sendAdLog("0", "A4", "4", "Splash", "YOUR_SPLASH_AD_CODE_ID");
                if (callback != null)
                    callback.adLoadedFail();
            }
        }, 5000);
    }


    /**
     * The holder creates the single instance on the first getInstance call, and class
     * initialization runs only once even across threads.
     */
    public static class SplashAdManagerHolder {
        public static final SplashAdManager instance = new SplashAdManager();
    }
}
