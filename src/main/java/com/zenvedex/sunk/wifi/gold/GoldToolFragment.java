/*
 * Drives a tools screen whose buttons open network utilities. These are a traffic page behind a
 * usage-stats permission request, inspection and signal tests that need a Wi-Fi connection, a
 * device page, a ping check, and a speed test chosen by an integer type. Each click passes
 * ClickDelay, then is routed by comparing the clicked view with the bound views. Without Wi-Fi, a
 * tip dialog offers to open the system Wi-Fi settings. The Wi-Fi manager built in onInitView
 * serves the click handler and is destroyed in onDestroy; ads load in lazyInit and on refresh.
 */
package com.zenvedex.sunk.wifi.gold;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.FragmentGoldToolBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.PingCheckActivity;
import com.zenvedex.sunk.wifi.permission.PermissionInterceptor;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.tools.activity.TestSpeedActivity;
import com.zenvedex.sunk.wifi.tools.activity.TrafficActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiInspectActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiSignalTestActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;
import com.cshy.wfyswgwn.R;

import java.util.List;

public class GoldToolFragment extends BaseDiffFragment<FragmentGoldToolBinding, MainShareVM> implements View.OnClickListener {
    /**
     * The click handler calls this without a null check, so onInitView must run before any click.
     */
    public IWifiManager wifiManager;
    /**
     * Holds the last tip dialog, so showTipDialog can skip creating another while it shows, and so
     * its buttons can dismiss it.
     */
    public Dialog mTipDialog;

    @Override
    public Class<MainShareVM> viewModelClass() {
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentGoldToolBinding setViewBinding(LayoutInflater layoutInflater) {
        return FragmentGoldToolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView() {
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }
        mBinding.funcDaily.setOnClickListener(this);
        mBinding.funcCengwang.setOnClickListener(this);
        mBinding.funcSpeed.setOnClickListener(this);
        mBinding.funcBodyguard.setOnClickListener(this);
        mBinding.tvLive.setOnClickListener(this);
        mBinding.tvShop.setOnClickListener(this);
        mBinding.tvVideo.setOnClickListener(this);
        mBinding.tvGame.setOnClickListener(this);
        mBinding.tvNews.setOnClickListener(this);
        mBinding.tvPing.setOnClickListener(this);
    }


    @Override
    public void lazyInit() {
        // Loads a native ad into adContainer and requests an interstitial; onRefresh reloads only
        // the native ad.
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
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        // Handlers run only when isClickAllowed returns true for this view id.
        if (ClickDelay.isClickAllowed(v.getId())) {
            if (v == mBinding.funcDaily) {
                // PACKAGE_USAGE_STATS is an Android special-access permission; XXPermissions runs
                // the request through PermissionInterceptor and reports the outcome to one of the
                // two callbacks below.
                XXPermissions.with(mContext).permission(Manifest.permission.PACKAGE_USAGE_STATS).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. The start
                        // goes through runOnUiThread, so it runs on the main thread whichever
                        // thread delivers the callback.
                        if (all) {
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
                        // Denial, including the never case, only shows a toast; the request is not
                        // repeated.
                        Toast.makeText(mActivity, "请给与使用记录访问权限", Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            if (v == mBinding.funcSpeed) {
                // Both Wi-Fi tools share this guard: with no Wi-Fi connection the tip dialog
                // replaces the activity.
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    Intent intent = new Intent(mActivity, WiFiInspectActivity.class);
                    startActivity(intent);
                }
                return;
            }
            if (v == mBinding.funcCengwang) {
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    Intent intent = new Intent(mActivity, WiFiSignalTestActivity.class);
                    startActivity(intent);
                }
                return;
            }
            if (v == mBinding.funcBodyguard) {
                Intent intent = new Intent(mActivity, DeviceDetailActivity.class);
                startActivity(intent);
                return;
            }
            //live
            if (v == mBinding.tvLive) {
                // Scenario buttons map to the type extra in a fixed order: live 0, shop 1, video
                // 2, game 3, news 4. For example, the game button starts TestSpeedActivity with
                // type 3.
                toTestSpeedActivity(0);
                return;
            }
            if (v == mBinding.tvShop) {
                toTestSpeedActivity(1);
                return;
            }
            if (v == mBinding.tvVideo) {
                toTestSpeedActivity(2);
                return;
            }
            if (v == mBinding.tvGame) {
                toTestSpeedActivity(3);
                return;
            }
            if (v == mBinding.tvNews) {
                toTestSpeedActivity(4);
                return;
            }
            if (v == mBinding.tvPing) {
                startActivity(new Intent(mActivity, PingCheckActivity.class));
                return;
            }
        }
    }

    public final void toTestSpeedActivity(int type) {
        Intent intent = new Intent(mActivity, TestSpeedActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public final void showTipDialog() {
        // Repeated clicks while a tip is showing create no second dialog; otherwise a new dialog
        // is built and replaces the field.
        if (mTipDialog != null && mTipDialog.isShowing()) {
            return;
        }
        // The four text views are looked up by id below and must exist in dialog_tip_common, or
        // the setText calls throw NullPointerException.
        mTipDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8f, 0.0f, Gravity.CENTER);
        AppCompatTextView tvTitle = mTipDialog.findViewById(R.id.title);
        AppCompatTextView tvDesc = mTipDialog.findViewById(R.id.desc);
        AppCompatTextView tvCancel = mTipDialog.findViewById(R.id.tv_cancel);
        AppCompatTextView tvConfirm = mTipDialog.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvDesc.setText("您当前未连接wifi，请连接wifi后使用此功能！");
        tvConfirm.setText("连接wifi");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Handler created without a looper binds to the calling thread, here the main
                // thread of the click. After 600 ms the system Wi-Fi settings open, and then the
                // dialog is dismissed.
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
}
