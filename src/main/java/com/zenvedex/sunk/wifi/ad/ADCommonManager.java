package com.zenvedex.sunk.wifi.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenvedex.sunk.wifi.ad.admanager.InterstitialAdManager;
import com.zenvedex.sunk.wifi.ad.admanager.InterstitialCallback;
import com.zenvedex.sunk.wifi.ad.admanager.NativeAdListManager;
import com.zenvedex.sunk.wifi.ad.admanager.RewardAdManager;
import com.zenvedex.sunk.wifi.ad.admanager.RewardCallback;

/**
 * One-call entry to the native, interstitial and reward ad managers. A caller that passes a
 * callback always hears back: reward callers get adLoadedFail, interstitial callers get
 * adLoadedFail and then adClose, when no ad can be loaded.
 */
public class ADCommonManager {

    public static final int NATIVE_AD_COUNT = 3;

    private ADCommonManager() {
    }

    public static class ADCommonManagerHolder {
        public static final ADCommonManager instance = new ADCommonManager();
    }

    public static ADCommonManager getInstance() {
        return ADCommonManagerHolder.instance;
    }

    /**
     * The managers return without any callback when the SDK has not started or no loader can be
     * created for the activity.
     */
    public final boolean canLoad(Activity activity) {
        return AdManager.getInstance().sStart && activity != null
                && TTAdSdk.getAdManager().createAdNative(activity) != null;
    }

    public NativeAdListManager oneKeyLoadNative(Activity activity, FrameLayout nativeContainer) {
        NativeAdListManager manager = NativeAdListManager.getInstance();
        manager.loadAd(activity, NATIVE_AD_COUNT, nativeContainer, null);
        return manager;
    }

    public InterstitialAdManager oneKeyLoadInterstitial(Activity activity) {
        return oneKeyLoadInterstitial(activity, false, true);
    }

    // isPreload: only cache the ad for a later call (the managers' flag); show: show it once ready. Shown only when !isPreload && show.
    public InterstitialAdManager oneKeyLoadInterstitial(Activity activity, boolean isPreload, boolean show) {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        manager.loadAd(activity, isPreload || !show, null);
        return manager;
    }

    public InterstitialAdManager oneKeyLoadInterstitial(Activity activity, InterstitialCallback callback) {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        InterstitialCallback closeOnFail = new CloseOnFailCallback(callback);
        if (canLoad(activity)) {
            manager.loadAd(activity, false, closeOnFail);
        } else {
            closeOnFail.adLoadedFail();
        }
        return manager;
    }

    public RewardAdManager oneKeyLoadReward(Activity activity, RewardCallback callback) {
        return oneKeyLoadReward(activity, false, true, callback);
    }

    // Same (isPreload, show) meaning as oneKeyLoadInterstitial.
    public RewardAdManager oneKeyLoadReward(Activity activity, boolean isPreload, boolean show, RewardCallback callback) {
        RewardAdManager manager = RewardAdManager.getInstance();
        if (canLoad(activity)) {
            manager.loadAd(activity, isPreload || !show, callback);
        } else if (callback != null) {
            callback.adLoadedFail();
        }
        return manager;
    }

    /**
     * A failed load also ends the interstitial for the caller, so one waiting on adClose moves on.
     */
    public static class CloseOnFailCallback implements InterstitialCallback {
        public final InterstitialCallback callback;

        public CloseOnFailCallback(InterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void adLoaded() {
            callback.adLoaded();
        }

        @Override
        public void adShow() {
            callback.adShow();
        }

        @Override
        public void adLoadedFail() {
            callback.adLoadedFail();
            callback.adClose();
        }

        @Override
        public void adClick() {
            callback.adClick();
        }

        @Override
        public void adClose() {
            callback.adClose();
        }
    }
}
