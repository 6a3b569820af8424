/*
 * Shows the details of one Wi-Fi hotspot, passed in as the "wifiEntity" parcelable extra, and
 * offers a report button. onInitView fills in the name, the signal level in dBm and a security
 * label from getEncryption. The report button opens a confirmation dialog; confirming dismisses
 * it, shows a "举报成功" toast and closes the page after 200 ms, and the code here takes no other
 * action. Native and interstitial ads load at startup, and onRefresh reloads only the native one.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.google.android.material.button.MaterialButton;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityHotspotInfoBinding;
import com.zenvedex.sunk.wifi.entity.WifiEntity;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.HotSpotVM;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.utils.ToastUtils;

/**
 * 热点信息
 */

public class HotSpotInfoActivity extends BaseDiffActivity<ActivityHotspotInfoBinding, HotSpotVM> {

    public WifiEntity wifiEntity;

    @Override
    public ActivityHotspotInfoBinding setViewBinding() {
        return ActivityHotspotInfoBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("热点信息");
        wifiEntity = getIntent().getParcelableExtra("wifiEntity");
        // Without the extra, the page closes at once, and the return skips binding views and
        // loading ads.
        if (wifiEntity == null) {
            finish();
            return;
        }
        mBinding.tvWifiName.setText(wifiEntity.getName());
        // The raw level is shown with "dbm" appended, so -55 reads "-55dbm".
        mBinding.tvWifiSignalIntensityText.setText(wifiEntity.getLevel() + "dbm");
        mBinding.tvWifiSafetyText.setText(getEncryption(wifiEntity.getCapabilities()));
        mBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report dialog is built only when ClickDelay.isClickAllowed returns true for
                // this view id.
                if (ClickDelay.isClickAllowed(v.getId())) {
                    // The dialog reuses the ping-history delete layout, and only its content text
                    // is replaced with the report question.
                    final Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0, Gravity.CENTER);
                    MaterialButton btnCancel = dialog.findViewById(R.id.tv_cancel);
                    MaterialButton btnOk = dialog.findViewById(R.id.tv_ok);
                    TextView tvContent = dialog.findViewById(R.id.tv_content);
                    tvContent.setText("确定要举报该WiFi吗?");
                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ToastUtils.showToast(mContext, "举报成功");
                            // The activity finishes 200 ms after confirmation, so the toast has
                            // time to appear before the page closes.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        }
                    });
                }
            }
        });
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    /**
     * 获取wifi热点安全性
     */
    public final String getEncryption(String capabilities) {
        String encryption = "NONE";
        // capabilities must be non-null. Any text containing "WPA" returns "WPA/WPA2", so
        // "[WPA2-PSK-CCMP][ESS]" already matches the first test. RSN is checked only when there is
        // no WPA, so "[RSN-SAE]" gives "RSN-PSK", and "[ESS]" gives "NONE".
        if (capabilities.contains("WPA") || capabilities.contains("WPA2")) {
            encryption = "WPA/WPA2";
        } else if (capabilities.contains("RSN")) {
            encryption = "RSN-PSK";
        }
        return encryption;
    }

    @Override
    public Class<HotSpotVM> viewModelClass() {
        return HotSpotVM.class;
    }
}
