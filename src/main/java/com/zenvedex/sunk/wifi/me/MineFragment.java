/*
 * Builds the "me" tab, a list of entries that open protection, speed test, device, agreement,
 * feedback and about screens, plus a version label and an ad slot. Each entry first passes
 * ClickDelay.isClickAllowed with its view id and only then starts its activity. onInitView creates
 * a wifi manager that gotoSpeedTest uses to send the connected network's name to the speed screen,
 * and onDestroy destroys it. lazyInit loads native and interstitial ads, and onRefresh reloads
 * only the native ad.
 */
package com.zenvedex.sunk.wifi.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.FragmentMineBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifi;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;

public class MineFragment extends BaseDiffFragment<FragmentMineBinding, MainShareVM> {

    /**
     * Created in onInitView only while still null, and released through destroy in onDestroy.
     */
    public IWifiManager wifiManager;

    @Override
    public Class<MainShareVM> viewModelClass() {
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentMineBinding setViewBinding(LayoutInflater inflater) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onInitView() {
        String userOaid = MmkvUtil.getString("user_oaid", "");
        // The label shows the first four characters of the stored "user_oaid", so "abcdef12" gives
        // "关于我们(abcd)". A missing value or one shorter than four characters gives the plain label.
        if (!userOaid.isEmpty() && userOaid.length() >= 4) {
            mBinding.tvAboutMe.setText("关于我们(" + userOaid.substring(0, 4) + ")");
        } else {
            mBinding.tvAboutMe.setText("关于我们");
        }

        mBinding.tvProtect.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                String wifiProtectName = MmkvUtil.getString("wifi_protect_name", "");
                // An empty stored name or exactly "wifi" opens WifiProtectActivity; any other name
                // opens WifiProtectActivity2.
                if (TextUtils.isEmpty(wifiProtectName) || wifiProtectName.equals("wifi")) {
                    startActivity(new Intent(mContext, WifiProtectActivity.class));
                } else {
                    startActivity(new Intent(mContext, WifiProtectActivity2.class));
                }
            }

        });
        mBinding.tvNetSpeed.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                gotoSpeedTest();

            }
        });

        mBinding.tvDevice.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                // Device, feedback and about entries build their intents from mActivity, while the
                // protection and speed entries use mContext.
                startActivity(new Intent(mActivity, DeviceDetailActivity.class));
            }
        });

        mBinding.tvUserAgreement.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                Intent intent = new Intent(mActivity, AgreementActivity.class);
                intent.putExtra("app_agreement", 1);
                startActivity(intent);
            }
        });
        mBinding.tvPrivateAgreement.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                Intent intent = new Intent(mActivity, AgreementActivity.class);
                intent.putExtra("app_agreement", 2);
                startActivity(intent);
            }
        });

        mBinding.tvFeedBack.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, FeedBackActivity.class));
            }
        });

        mBinding.tvAboutMe.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, AboutMeActivity.class));
            }
        });

        mBinding.rlVersionUpdate.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                Toast.makeText(mActivity, "已经是最新版本", Toast.LENGTH_SHORT).show();

            }
        });

        // The version text joins a fixed prefix with two channel values from AppUtil, separated by
        // dots.
        mBinding.tvVersion.setText("V5.3.0." + AppUtil.getChannelMc(WifiApp.getContext()) + "." + AppUtil.getChannelMcSub(WifiApp.getContext()));

        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }

    }

    //速度测试
    public final void gotoSpeedTest() {
        // The wifi path is taken only when the manager exists, wifi is on and connected, and the
        // network list is not empty. The name passed on comes from the first entry that reports
        // itself connected.
        if (wifiManager != null && wifiManager.isOpened() && wifiManager.isWifiConnected()
                && !wifiManager.getWifi().isEmpty()) {
            for (IWifi wifi : wifiManager.getWifi()) {
                if (wifi.isConnected()) {
                    Intent intent = new Intent(mContext, NetSpeedActivity2.class);
                    intent.putExtra("net_name", wifi.name());
                    startActivity(intent);
                    return;
                }
            }
            // In this branch nothing starts when no listed entry reports connected, and the
            // mobile-network path below is not reached.
            return;
        }

        // Any other state opens the speed screen labelled as mobile network.
        Intent intentSpeed = new Intent(mContext, NetSpeedActivity2.class);
        intentSpeed.putExtra("net_name", "移动网络");
        startActivity(intentSpeed);

    }


    @Override
    public void lazyInit() {
        LogUtil.e("vvvvvv", "MineFragment-lazyInit------>");
        // The native ad is loaded into adContainer and an interstitial is requested in the same
        // call.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("vvvvvv", "MineFragment-onResume------>");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("vvvvvv", "MineFragment-onPause------>");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        LogUtil.e("vvvvvv", "MineFragment-onRefresh------>");
        // A refresh reloads only the native ad into the same container; the interstitial is not
        // requested again.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

}
