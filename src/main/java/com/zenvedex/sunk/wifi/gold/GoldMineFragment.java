/*
 * Drives a screen of rows that open protection, speed test, device, agreement, feedback and about
 * pages, plus a version label. onInitView fills the labels from stored and channel values and
 * points every row at one click handler. Each click passes ClickDelay, then a chain of identity
 * checks on the bound views routes it to an activity, a toast or nothing. A Wi-Fi manager created
 * in onInitView is read by gotoSpeedTest to choose the network name for the speed test and is
 * released in onDestroy. Ads load in lazyInit, and the native ad reloads in onRefresh.
 */
package com.zenvedex.sunk.wifi.gold;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.FragmentGoldMineBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.me.AboutMeActivity;
import com.zenvedex.sunk.wifi.me.AgreementActivity;
import com.zenvedex.sunk.wifi.me.FeedBackActivity;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifi;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：我
 */
public class GoldMineFragment extends BaseDiffFragment<FragmentGoldMineBinding, MainShareVM> implements View.OnClickListener {

    /**
     * Created in onInitView from mContext and destroyed in onDestroy; gotoSpeedTest checks it for
     * null before use.
     */
    public IWifiManager wifiManager;

    @Override
    public Class<MainShareVM> viewModelClass() {
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentGoldMineBinding setViewBinding(LayoutInflater layoutInflater) {
        return FragmentGoldMineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView() {
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }
        // The label is a fixed prefix followed by the channel and sub-channel values, joined with
        // dots.
        mBinding.tvVersion.setText("V5.3.0." + AppUtil.getChannelMc(WifiApp.getContext()) + "." + AppUtil.getChannelMcSub(WifiApp.getContext()));
        // The empty default means a missing value falls through to the plain label.
        String oaid = MmkvUtil.getString("user_oaid", "");
        // Only the first four characters are shown: abcd1234 gives the label with (abcd), while a
        // shorter value such as ab gets the plain label, so substring never goes out of range.
        if (!oaid.isEmpty() && oaid.length() >= 4) {
            mBinding.tvAboutMe.setText("关于我们(" + oaid.substring(0, 4) + ")");
        } else {
            mBinding.tvAboutMe.setText("关于我们");
        }
        mBinding.tvProtect.setOnClickListener(this);
        mBinding.tvNetSpeed.setOnClickListener(this);
        mBinding.tvDevice.setOnClickListener(this);
        mBinding.tvUserAgreement.setOnClickListener(this);
        mBinding.tvPrivateAgreement.setOnClickListener(this);
        mBinding.tvFeedBack.setOnClickListener(this);
        mBinding.userContainer.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.btnLogout.setOnClickListener(this);
        mBinding.tvAboutMe.setOnClickListener(this);
        mBinding.rlVersionUpdate.setOnClickListener(this);
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }

    }


    @Override
    public void lazyInit() {
        // First load puts a native ad into adContainer and requests an interstitial for the host
        // activity.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads only the native ad; the interstitial is requested once, in lazyInit.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultMsg(BaseEventMessage event) {
        String message = event.getMessage();
        // The message must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (message) {
            case "update_user": {

                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onInitView has created the manager.
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Handlers run only when isClickAllowed returns true for this view id; every other click is
        // dropped.
        if (ClickDelay.isClickAllowed(v.getId())) {
            // A stored wifi_protect_name that is empty or exactly wifi opens WifiProtectActivity;
            // any other value opens WifiProtectActivity2.
            if (v == mBinding.tvProtect) {
                String name = MmkvUtil.getString("wifi_protect_name", "");
                if (TextUtils.isEmpty(name) || name.equals("wifi")) {
                    startActivity(new Intent(mContext, WifiProtectActivity.class));
                } else {
                    startActivity(new Intent(mContext, WifiProtectActivity2.class));
                }
                return;
            }
            if (v == mBinding.tvNetSpeed) {
                gotoSpeedTest();
                return;
            }
            if (v == mBinding.tvDevice) {
                Intent intent = new Intent(mActivity, DeviceDetailActivity.class);
                startActivity(intent);
                return;
            }
            if (v == mBinding.tvUserAgreement) {
                Intent intent = new Intent(mActivity, AgreementActivity.class);
                // The two agreement rows open the same activity and differ only in this extra: 1
                // here, 2 for the private agreement.
                intent.putExtra("app_agreement", 1);
                startActivity(intent);
                return;
            }
            if (v == mBinding.tvPrivateAgreement) {
                Intent intent = new Intent(mActivity, AgreementActivity.class);
                intent.putExtra("app_agreement", 2);
                startActivity(intent);
                return;
            }
            if (v == mBinding.tvFeedBack) {
                Intent intent = new Intent(mActivity, FeedBackActivity.class);
                startActivity(intent);
                return;
            }
            if (v == mBinding.userContainer) {
                return;
            }
            if (v == mBinding.tvCancel) {
                return;
            }
            if (v == mBinding.btnLogout) {
                return;
            }
            if (v == mBinding.tvAboutMe) {
                Intent intentAbout = new Intent(mActivity, AboutMeActivity.class);
                startActivity(intentAbout);
                return;
            }
            if (v == mBinding.rlVersionUpdate) {
                // The version row only shows a toast; no update check is made.
                Toast.makeText(mActivity, "已经是最新版本", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Opens the speed test with a network name. When Wi-Fi is on, connected and the list is
     * non-empty, the first entry whose isConnected is true supplies net_name. If no entry reports
     * connected, the method returns without starting anything. In every other case, including a
     * null manager, the mobile-network label is passed.
     */
    public final void gotoSpeedTest() {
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
            return;
        }
        Intent intent = new Intent(mContext, NetSpeedActivity2.class);
        intent.putExtra("net_name", "移动网络");
        startActivity(intent);
    }
}
