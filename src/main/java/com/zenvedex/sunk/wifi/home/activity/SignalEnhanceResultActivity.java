/*
 * Shows the finished result of a signal boost. The title is the network name passed in by
 * SignalEnhanceActivity, with a placeholder when the name is missing. A native ad is loaded into
 * adContainer on start and again on every refresh, and an interstitial is preloaded once.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivitySiganlEnhanceResultBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.SignalEnhanceVM;

public class SignalEnhanceResultActivity extends BaseDiffActivity<ActivitySiganlEnhanceResultBinding, SignalEnhanceVM> {

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivitySiganlEnhanceResultBinding setViewBinding() {
        return ActivitySiganlEnhanceResultBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // This is the "wifi_name" extra put by boosterFinish. A null or empty value gets the fixed
        // placeholder title instead.
        String wifi_name_str = getIntent().getStringExtra("wifi_name");
        if (TextUtils.isEmpty(wifi_name_str)) {
            mBinding.includedTitle.actvCenterTitle.setText("Unknow ssid");
        } else {
            mBinding.includedTitle.actvCenterTitle.setText(wifi_name_str);
        }
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs the ad loading once per start: a native ad goes into adContainer and an interstitial is
     * preloaded.
     */
    @Override
    public void onInitData() {
        //加载原生广告
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        //预加载插页
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    /**
     * A refresh reloads only the native ad; the interstitial is not requested again.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        //加载原生广告
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    @Override
    public Class<SignalEnhanceVM> viewModelClass() {
        return SignalEnhanceVM.class;
    }

}
