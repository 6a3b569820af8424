/*
 * Builds the tools tab, whose buttons open the traffic, Wi-Fi inspection, signal, device,
 * speed-test and ping screens. onInitView creates one Wi-Fi manager and wires each button; every
 * handler first passes ClickDelay.isClickAllowed for its view id. The traffic screen opens only
 * after the usage-stats permission is granted. The inspection and signal screens open only while
 * Wi-Fi is connected; otherwise showTipDialog offers a shortcut to the system Wi-Fi settings.
 * lazyInit and onRefresh load ads into the binding's ad container.
 */
package com.zenvedex.sunk.wifi.tools;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.FragmentToolsBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.PingCheckActivity;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.tools.activity.TestSpeedActivity;
import com.zenvedex.sunk.wifi.tools.activity.TrafficActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiInspectActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiSignalTestActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;
import com.cshy.wfyswgwn.R;

import java.util.List;

public class ToolsFragment extends BaseDiffFragment<FragmentToolsBinding, MainShareVM> {

    /**
     * Held in a field so showTipDialog can see whether a tip is already on screen; the cancel and
     * confirm listeners dismiss whatever dialog this field holds when they run.
     */
    public Dialog mTipDialog;
    /**
     * Created once in onInitView and released in onDestroy rather than onDestroyView, so the same
     * instance survives view recreation; the Wi-Fi-gated buttons ask it for connection state.
     */
    public IWifiManager wifiManager;

    @Override
    public Class<MainShareVM> viewModelClass() {
        // Marks the view model as shared before returning its class.
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentToolsBinding setViewBinding(LayoutInflater inflater) {
        return FragmentToolsBinding.inflate(inflater);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a fragment destroyed before onInitView ever ran, when no manager was
        // created.
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onInitView() {
        // Without this guard, each new view would create a further manager, and only the last one
        // would be destroyed in onDestroy.
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }

        mBinding.ivLL.setOnClickListener(v -> {
            // Every handler here proceeds only when isClickAllowed returns true for that view id.
            if (ClickDelay.isClickAllowed(v.getId())) {
                // The traffic screen needs app usage statistics, so the special usage-access
                // permission is requested first and the screen opens only from the granted
                // callback.
                XXPermissions.with(mActivity).permission("android.permission.PACKAGE_USAGE_STATS")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted; a
                                // partial grant shows a toast instead of opening the screen.
                                if (all) {
                                    // Posting to the UI thread makes the launch run there whatever
                                    // thread delivers the permission callback.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, TrafficActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    Toast.makeText(mActivity, "需要同意允许应用收集其他应用的使用信息和获取网络状态信息权限和", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                // The same toast is shown whether or not the user chose never to
                                // be asked again.
                                Toast.makeText(mActivity, "请给与使用记录访问权限", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

        mBinding.ivTJ.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                // Both the inspection and signal screens measure the current Wi-Fi link, so
                // without a connection the tip dialog is shown instead.
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    startActivity(new Intent(mActivity, WiFiInspectActivity.class));
                }
            }
        });

        mBinding.ivXH.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    startActivity(new Intent(mActivity, WiFiSignalTestActivity.class));
                }
            }
        });

        mBinding.ivSB.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, DeviceDetailActivity.class));
            }
        });

        mBinding.tvLive.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                // The five scene buttons share one screen and differ only by the type extra: live
                // 0, shop 1, video 2, game 3, news 4.
                toTestSpeedActivity(0);
            }
        });

        mBinding.tvShop.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                toTestSpeedActivity(1);
            }
        });

        mBinding.tvVideo.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                toTestSpeedActivity(2);
            }
        });

        mBinding.tvGame.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                toTestSpeedActivity(3);
            }
        });

        mBinding.tvNews.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                toTestSpeedActivity(4);
            }
        });

        mBinding.tvPing.setOnClickListener(v -> {
            if (ClickDelay.isClickAllowed(v.getId())) {
                startActivity(new Intent(mActivity, PingCheckActivity.class));
            }
        });
    }

    /**
     * Passes the scene code as the int extra "type" so one activity serves all five scene buttons.
     */
    public final void toTestSpeedActivity(int type) {
        Intent intent = new Intent(mActivity, TestSpeedActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void showTipDialog() {
        // Returning early keeps repeated taps from stacking several tips on top of each other.
        if (mTipDialog != null && mTipDialog.isShowing()) {
            return;
        }
        // A new dialog is built each time, and the listeners below read the mTipDialog field, so
        // they dismiss the dialog held there when they run.
        mTipDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8f, 0, Gravity.CENTER);
        TextView title = mTipDialog.findViewById(R.id.title);
        TextView desc = mTipDialog.findViewById(R.id.desc);
        TextView cancel = mTipDialog.findViewById(R.id.tv_cancel);
        TextView confirm = mTipDialog.findViewById(R.id.tv_confirm);

        title.setText("温馨提示");
        desc.setText("您当前未连接wifi，请连接wifi后使用此功能！");
        confirm.setText("连接wifi");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Waits 600 ms, then opens the system Wi-Fi settings and closes the tip. The
                // Handler binds to the looper of the click thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        mTipDialog.dismiss();
                    }
                }, 600);
            }
        });
    }


    @Override
    public void lazyInit() {
        LogUtil.e("vvvvvv", "ToolsFragment-lazyInit------>");
        // On the first lazy load, this fills the ad container with a native ad and prepares an
        // interstitial.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("vvvvvv", "ToolsFragment-onResume------>");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("vvvvvv", "ToolsFragment-onPause------>");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        LogUtil.e("vvvvvv", "ToolsFragment-onRefresh------>");
        // A refresh reloads only the native ad; the interstitial is loaded just once, in lazyInit.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

}
