/*
 * Backs the same "Mine" screen on the FragmentMineWjHw layout. View setup builds the Wi-Fi
 * manager, writes the version and about-us texts, and registers this fragment as the click
 * listener for each row. Clicks are dispatched by view identity to activities or a toast. Ads are
 * loaded lazily and the native ad is reloaded on refresh. The field-held Wi-Fi manager decides the
 * network name passed to the speed test and is destroyed with the fragment.
 */
package com.zenvedex.sunk.wifi.wanjie;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.FragmentMineWjHwBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.NetSpeedActivity2;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity;
import com.zenvedex.sunk.wifi.home.activity.WifiProtectActivity2;
import com.zenvedex.sunk.wifi.me.AboutMeActivity;
import com.zenvedex.sunk.wifi.me.AgreementActivity;
import com.zenvedex.sunk.wifi.me.CancelActivity;
import com.zenvedex.sunk.wifi.me.FeedBackActivity;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifi;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;

import java.util.List;

public class MineFragmentWJHW extends BaseDiffFragment<FragmentMineWjHwBinding, MainShareVM> implements View.OnClickListener {

    /**
     * Set once in onInitView if null, read by gotoSpeedTest, and released in onDestroy.
     */
    public IWifiManager wifiManager;

    @Override
    public Class<MainShareVM> viewModelClass() {
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentMineWjHwBinding setViewBinding(LayoutInflater inflater) {
        // Uses getLayoutInflater() from the fragment instead of the supplied inflater parameter.
        return FragmentMineWjHwBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView() {

        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }

        // The version text is "V5.3.0." followed by the main and sub channel values separated by a
        // dot; channels "x" and "y" would give "V5.3.0.x.y".
        mBinding.tvVersion.setText("V5.3.0." + AppUtil.getChannelMc(WifiApp.getContext()) + "." + AppUtil.getChannelMcSub(WifiApp.getContext()));

        String userOaid = MmkvUtil.getString("user_oaid", "");
        // Four or more stored characters are needed before the first four are appended in
        // parentheses, e.g. "9f3k7z" shows "关于我们(9f3k)"; otherwise the label has no suffix.
        if (!userOaid.isEmpty() && userOaid.length() >= 4) {
            mBinding.tvAboutMe.setText("关于我们(" + userOaid.substring(0, 4) + ")");
        } else {
            mBinding.tvAboutMe.setText("关于我们");
        }

        // Every row shares this fragment as its listener, and onClick matches the clicked view
        // against each binding field by reference.
        mBinding.tvProtect.setOnClickListener(this);
        mBinding.tvNetSpeed.setOnClickListener(this);
        mBinding.tvDevice.setOnClickListener(this);
        mBinding.tvUserAgreement.setOnClickListener(this);
        mBinding.tvPrivateAgreement.setOnClickListener(this);
        mBinding.tvFeedBack.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvAboutMe.setOnClickListener(this);
        mBinding.rlVersionUpdate.setOnClickListener(this);
    }

    @Override
    public void lazyInit() {
        // Requests both a native ad in adContainer and an interstitial; onRefresh repeats only the
        // native request.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(wifiManager != null){
            wifiManager.destroy();
        }
    }

    public final void gotoSpeedTest() {
        // Evaluation stops at the first true test, so getWifi is never called on a null manager.
        // Any of the four failures sends "移动网络" as the network name.
        if (wifiManager == null || !wifiManager.isOpened() || !wifiManager.isWifiConnected() || wifiManager.getWifi().isEmpty()) {
            Intent intent = new Intent(mContext, NetSpeedActivity2.class);
            intent.putExtra("net_name", "移动网络");
            startActivity(intent);
            return;
        }
        List<IWifi> list = wifiManager.getWifi();
        // The name of the first connected entry is passed on, and the list is fetched again here.
        // When no entry is connected, no activity is started.
        for (IWifi iWifi : list) {
            if (iWifi.isConnected()) {
                Intent intent = new Intent(mContext, NetSpeedActivity2.class);
                intent.putExtra("net_name", iWifi.name());
                startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // The handler continues only when isClickAllowed returns true for this view id.
        if (!ClickDelay.isClickAllowed(v.getId())) {
            return;
        }

        if (v == mBinding.tvProtect) {
            String wifiProtectName = MmkvUtil.getString("wifi_protect_name", "");
            // A missing or "wifi" protect name selects WifiProtectActivity, and any other string
            // selects WifiProtectActivity2.
            if(TextUtils.isEmpty(wifiProtectName) || wifiProtectName.equals("wifi")){
                startActivity(new Intent(mContext, WifiProtectActivity.class));
            }else{
                startActivity(new Intent(mContext, WifiProtectActivity2.class));
            }
        } else if (v == mBinding.tvNetSpeed) {
            gotoSpeedTest();
        } else if (v == mBinding.tvDevice) {
            startActivity(new Intent(mActivity, DeviceDetailActivity.class));
        } else if (v == mBinding.tvUserAgreement) {
            Intent intent = new Intent(mActivity, AgreementActivity.class);
            // The extra distinguishes the two agreement rows: 1 for the user agreement, 2 for the
            // privacy agreement.
            intent.putExtra("app_agreement", 1);
            startActivity(intent);
        } else if (v == mBinding.tvPrivateAgreement) {
            Intent intent = new Intent(mActivity, AgreementActivity.class);
            intent.putExtra("app_agreement", 2);
            startActivity(intent);
        } else if (v == mBinding.tvFeedBack) {
            startActivity(new Intent(mActivity, FeedBackActivity.class));
        } else if (v == mBinding.tvCancel) {
            startActivity(new Intent(mActivity, CancelActivity.class));
        } else if (v == mBinding.tvAboutMe) {
            startActivity(new Intent(mActivity, AboutMeActivity.class));
        } else if (v == mBinding.rlVersionUpdate) {
            // Tapping the version row never checks for updates; it only shows this fixed message.
            Toast.makeText(mActivity, "已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
