/*
 * Shows the splash screen: a progress line runs for five seconds while a splash ad loads into the
 * ad container. Whichever comes first of the line filling, the ad failing or the ad closing opens
 * MainActivity. goMain guards with isJumped, so MainActivity is started once and the splash
 * finishes.
 */
package com.zenvedex.sunk.wifi.app;

import android.content.Intent;
import android.os.Bundle;

import com.zenvedex.sunk.wifi.MainActivity;
import com.zenvedex.sunk.wifi.ad.admanager.SplashAdManager;
import com.zenvedex.sunk.wifi.ad.admanager.SplashCallback;
import com.zenvedex.sunk.wifi.databinding.ActivitySplashBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;

/**
 * 启动页: progress line and splash ad, then MainActivity.
 */
public class SplashActivity extends BaseDiffActivity<ActivitySplashBinding, SplashVM> {

    public static final long SPLASH_DURATION = 5000;

    /**
     * Set on the UI thread by goMain; once true, later triggers do nothing.
     */
    public boolean isJumped = false;

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivitySplashBinding setViewBinding() {
        return ActivitySplashBinding.inflate(layoutInflater);
    }

    @Override
    public Class<SplashVM> viewModelClass() {
        return SplashVM.class;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // When the line is full the app goes on, whether or not the ad answered.
        mBinding.progress.start(SPLASH_DURATION, this::goMain);
    }

    @Override
    public void onInitData() {
        SplashAdManager.getInstance().loadAd(this, mBinding.adContainer, new SplashCallback() {
            @Override
            public void adLoaded() {
            }

            @Override
            public void adLoadedFail() {
                LogUtil.e("cccccc", "SplashActivity-adLoadedFail------------>");
                // A failed ad skips the rest of the wait for the progress line.
                goMain();
            }

            @Override
            public void adShow() {
            }

            @Override
            public void adClick() {
            }

            @Override
            public void adClose() {
                LogUtil.e("cccccc", "SplashActivity-adClose------------>");
                goMain();
            }
        });
    }

    /**
     * Opens MainActivity once, whichever of ad close, ad failure or the full line comes first.
     */
    public final void goMain() {
        runOnUiThread(() -> {
            // Both checks run on the UI thread, so two triggers posted close together still open
            // MainActivity only once.
            if (isJumped || isFinishing()) {
                return;
            }
            isJumped = true;
            // Stops the line so its end does not fire again once the screen is left.
            mBinding.progress.cancel();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
