/*
 * Loads and shows a single rewarded video ad through the ad SDK, shared app-wide by a singleton
 * that is created lazily. loadAd decides whether the ad held in mTTRewardVideoAd can be reused or
 * whether initRewardAd must request a new one. The load listener stores the ad and its load time,
 * and once the video is cached a request that is not a preload goes on to showRewardAd. Showing
 * attaches a listener that logs the show and the first click and forwards both to the
 * RewardCallback, then may start a background preload for the next show. All state lives in public
 * fields of the one instance.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenvedex.sunk.wifi.ad.AdManager;
import com.zenvedex.sunk.wifi.twmanager.manager.LogManager;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:激励视频广告
 */
public class RewardAdManager {
    public static String rewardAdID = "YOUR_REWARD_AD_CODE_ID";//激励广告
    public long loadTime;//记录加载广告时间

    /**
     * Request ids whose click has already been logged, each mapped to "1"; entries are only ever
     * added, so each request id is logged as clicked at most once for the life of the instance.
     */
    public Map<String, String> clickMap = new HashMap<>();

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        return RewardAdManagerHolder.instance;
    }

    /**
     * With a ready ad and isFresh(loadTime) true, the held ad is reused, and a preload then does
     * nothing. Otherwise a fresh load starts, and a non-preload shows it once the video is cached.
     */
    public void loadAd(final Activity mActivity, final boolean isPreload, final RewardCallback callback) {
        // When the AdManager flag sStart is false, nothing is loaded and the caller only gets
        // adLoadedFail.
        if (AdManager.getInstance().sStart) {
            //是否准备好
            boolean isReady = false;
            // Ready needs all three: an ad held from an earlier load, its mediation manager, and
            // that manager reporting ready; any null short-circuits to false.
            if (mTTRewardVideoAd != null
                    && mTTRewardVideoAd.getMediationManager() != null
                    && mTTRewardVideoAd.getMediationManager().isReady()) {
                isReady = true;
            }
            if (isReady && AdManager.getInstance().isFresh(loadTime)) {
                if (!isPreload) {
                    showAd(mActivity, callback);
                }
            } else {
                //开始初始化广告
                initRewardAd(mActivity, isPreload, callback);
            }
        } else {
            //直接回调广告加载失败
            if (callback != null)
                callback.adLoadedFail();
        }
    }

    public final void showAd(Activity mActivity, RewardCallback callback) {
        showRewardAd(mActivity, callback);
    }

    /**
     * Assigned only in onRewardVideoAdLoad and not cleared after a show, so the readiness and
     * freshness checks in loadAd decide whether it is reused.
     */
    public TTRewardVideoAd mTTRewardVideoAd;

    //展示激励视频广告
    public final void showRewardAd(final Activity mActivity, final RewardCallback callback) {
        if (mActivity != null && mTTRewardVideoAd != null) {
            // Captured so that the listener's logging reads the ad actually being shown, even if a
            // later preload replaces mTTRewardVideoAd.
            final TTRewardVideoAd ad = mTTRewardVideoAd;
            // Each show installs a new listener bound to this call's callback, replacing whatever
            // an earlier show set.
            mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    LogUtil.e("time", "RewardAdManager-onAdShow----------->");
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                            if (ecpmInfo != null) {
                                LogManager.sendAdInfoLog("0", "A2", "4", ecpmInfo, "Reward",
                                        "YOUR_REWARD_AD_CODE_ID");
                            }
                        }
                    }
                    if (callback != null)
                        callback.adShow();
                }

                @Override
                public void onAdVideoBarClick() {
                    if (ad != null) {
                        MediationBaseManager manager = ad.getMediationManager();
                        if (manager != null) {
                            MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                            // Logs a click only when the request id is non-empty and not yet in
                            // clickMap; repeated taps on the same ad still reach callback.adClick
                            // but are logged once.
                            if (ecpmInfo != null && !TextUtils.isEmpty(ecpmInfo.getRequestId())
                                    && TextUtils.isEmpty(clickMap.get(ecpmInfo.getRequestId()))) {
                                clickMap.put(ecpmInfo.getRequestId(), "1");
                                LogManager.sendAdInfoLog("0", "A3", "4", ecpmInfo, "Reward",
                                        "YOUR_REWARD_AD_CODE_ID");
                            }
                        }
                    }
                    if (callback != null)
                        callback.adClick();
                }

                @Override
                public void onAdClose() {
                    if (callback != null)
                        callback.adClose();
                }

                // Completion, error, verify and skip events are ignored. The caller learns of the
                // reward only through onRewardArrived and of the end only through onAdClose, and
                // adFinish is never called from this class.
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                }

                @Override
                public void onSkippedVideo() {

                }

                @Override
                public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    LogUtil.e("time", "RewardAdManager-onRewardArrived----------->");
                    if (callback != null)
                        callback.adReward();
                }
            });
            mTTRewardVideoAd.showRewardVideoAd(mActivity);
            // With rewardAdPreload set to 1, a preload with no callback follows the show; it goes
            // through loadAd, so it requests nothing while the held ad still passes the ready and
            // fresh checks.
            if (AppConfigUtil.getAppConfig().rewardAdPreload == 1)
                loadAd(mActivity, true, null);
        }
    }


    //初始化激励视频广告
    public final void initRewardAd(final Activity mActivity, final boolean isPreload,
                              final RewardCallback callback) {
        // A null activity, or a null loader below, ends the call without invoking the callback, so
        // the caller then hears nothing.
        if (null != mActivity) {
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
            if (ttAdNative == null) {
                return;
            }
            // 设置广告参数
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(rewardAdID)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setRewardAmount(100)
                    .setRewardName("abcdf")
                    .build();

            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.e("time", "RewardAdManager-onError----------->");
                    // The numeric error code is sent as a string by concatenating it with "".
                    LogManager.sendAdErrorLog("0", "A4", "4", code + "", "Reward",
                            "YOUR_REWARD_AD_CODE_ID");
                    if (callback != null)
                        callback.adLoadedFail();
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtil.e("time", "RewardAdManager-onRewardVideoAdLoad----------->");
                    mTTRewardVideoAd = ttRewardVideoAd;
                    // This load time is what loadAd passes to AdManager.isFresh when deciding
                    // whether to reuse the ad.
                    loadTime = System.currentTimeMillis();
                    LogManager.sendAdLog("0", "A5", "4", "Reward", "YOUR_REWARD_AD_CODE_ID");
                    if (callback != null)
                        callback.adLoaded();
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                    LogUtil.e("time", "RewardAdManager-onRewardVideoCached----------->");
                    // A request that is not a preload shows here, after caching, rather than on
                    // load; showAd reads mTTRewardVideoAd as assigned in onRewardVideoAdLoad. A
                    // preload only stores the ad.
                    if (!isPreload) {
                        showAd(mActivity, callback);
                    }
                }

                // The no-argument cached variant does nothing, so only the variant above can
                // trigger the show.
                @Override
                public void onRewardVideoCached() {

                }
            });
        }
    }

    /**
     * The nested holder creates the instance when getInstance first touches it, and class
     * initialization runs only once even across threads.
     */
    public static class RewardAdManagerHolder {
        public static final RewardAdManager instance = new RewardAdManager();
    }
}
