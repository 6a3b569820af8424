/*
 * Entry screen for the Wi-Fi guard feature. A tap on the protect button first checks that Wi-Fi is
 * connected, then that a location grant was recorded under "wifi_location", and only then asks the
 * user to confirm guarding the network named in wifiName. Without a connection it offers the
 * system Wi-Fi settings. Without the recorded grant it shows an explanation dialog whose confirm
 * button leads to checkWiFiAndGPS, which requests location and, on a full grant, shows the same
 * confirmation. Confirming stores the name under "wifi_protect_name", opens WifiProtectActivity2
 * and finishes this screen, while denials are counted under "apply_count".
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cshy.wfyswgwn.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityWifiProtectBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.WiFiProctectVM;
import com.zenvedex.sunk.wifi.permission.PermissionInterceptor;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.utils.Elvis;
import com.zenvedex.sunk.wifi.utils.MobileUtil;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;

import java.util.List;

/**
 * Binds ActivityWifiProtectBinding to WiFiProctectVM through BaseDiffActivity; mBinding, mContext
 * and mActivity used below are not declared here and come from the base class.
 */
public class WifiProtectActivity extends BaseDiffActivity<ActivityWifiProtectBinding, WiFiProctectVM> {

    /**
     * Created at the end of onInitView, used by the click handler only to test connectivity, and
     * released in onDestroy.
     */
    public IWifiManager wifiManager;
    // wifi 名称
    public String wifiName = "wifi";

    /**
     * Each field holds the most recently created dialog of its kind so onDestroy can dismiss it;
     * showTipDialog also reads mTipDialog to avoid stacking a second tip.
     */
    public Dialog permissionDialog, mTipDialog;

    @Override
    public ActivityWifiProtectBinding setViewBinding() {
        return ActivityWifiProtectBinding.inflate(layoutInflater);
    }

    @Override
    public Class<WiFiProctectVM> viewModelClass() {
        return WiFiProctectVM.class;
    }

    @Override
    public void onInitData() {
        // Loads the native ad into adContainer and prepares an interstitial; onRefresh later
        // reloads only the native ad.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still held so none stays attached to the finished window, then
        // releases the Wi-Fi manager if onInitView created one.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Without an intent setup stops here, leaving the button without a listener and
        // wifiManager unset.
        if (getIntent() == null) {
            return;
        }
        // Falls back to "wifi" when no name has been stored under "wifi_name".
        wifiName = MmkvUtil.getString("wifi_name", "wifi");
        setCenterMainTitle("WiFi保镖");
        // The block runs only when the drawable is found; bounds are set by hand because
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses whatever bounds the
        // drawable already has.
        Elvis.of(ContextCompat.getDrawable(mContext, R.drawable.ic_video)).ifPresent(drawable -> {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.dctvProtect.setCompoundDrawables(drawable, null, null, null);
        });
        mBinding.dctvProtect.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The handler body runs only when ClickDelay.isClickAllowed returns true for this
                // view id.
                if (ClickDelay.isClickAllowed(v.getId())) {
                    // Connectivity is tested first, so a disconnected device gets the Wi-Fi tip
                    // even when location was already granted.
                    if (!wifiManager.isWifiConnected()) {
                        showTipDialog();
                        return;
                    }
                    // Re-read on every tap so the dialog names the network stored most recently,
                    // not the one read at startup.
                    wifiName = MmkvUtil.getString("wifi_name", "wifi");
                    // This branch consults only the flag that checkWiFiAndGPS stores after a full
                    // grant, not the live permission state.
                    boolean locationGranted = MmkvUtil.getBoolean("wifi_location", false);
                    if (!locationGranted) {
                        showPermissionDialog();
                    } else {
                        // Confirmation dialog built on the ping-history layout; checkWiFiAndGPS
                        // builds the same dialog after a fresh grant.
                        Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0f, Gravity.CENTER);
                        Button tv_cancel = dialog.findViewById(R.id.tv_cancel);
                        Button tv_ok = dialog.findViewById(R.id.tv_ok);
                        TextView tv_content = dialog.findViewById(R.id.tv_content);
                        tv_content.setText("是否对" + "\"" + wifiName + "\"" + "开启保镖?" + "每个人只能保护一个哦,请确保你是 WiFi主人才会生效");
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Stored before WifiProtectActivity2 starts, because that screen
                                // finishes at once when this key is missing.
                                MmkvUtil.setString("wifi_protect_name", wifiName);
                                Intent intent = new Intent(mContext, WifiProtectActivity2.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }

                }
            }
        });
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }
    }

    public final void showTipDialog() {
        // Returns early while a tip is already on screen so repeated taps do not stack dialogs; a
        // dismissed tip is replaced by a fresh one.
        if (mTipDialog != null) {
            if (mTipDialog.isShowing()) {
                return;
            }
        }
        mTipDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8f, 0, Gravity.CENTER);
        // Outside touches do not close it, so the user picks one of the two buttons.
        mTipDialog.setCanceledOnTouchOutside(false);
        AppCompatTextView title = mTipDialog.findViewById(R.id.title);
        AppCompatTextView desc = mTipDialog.findViewById(R.id.desc);
        AppCompatTextView cancel = mTipDialog.findViewById(R.id.tv_cancel);
        AppCompatTextView confirm = mTipDialog.findViewById(R.id.tv_confirm);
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
                // Waits 600 ms before opening the system Wi-Fi settings and only then dismisses
                // the dialog; the no-argument Handler binds to the looper of the clicking thread,
                // the main thread.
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

    public final void showPermissionDialog() {
        // A new dialog is built on each call and replaces the field's previous value.
        permissionDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8f, 0, Gravity.CENTER);
        TextView tv_cancel = permissionDialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = permissionDialog.findViewById(R.id.tv_confirm);
        TextView desc = permissionDialog.findViewById(R.id.desc);
        desc.setText("使用wifi保镖功能，需要您先授予位置权限才能正常使用。");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                checkWiFiAndGPS();
            }
        });
    }

    /**
     * Each denial raises apply_count. Counts 0 and 1 still request, so two denials send every
     * later tap to the app settings dialog while location is still not granted.
     */
    public final void checkWiFiAndGPS() {
        int applyCount = MmkvUtil.getInt("apply_count", 0);
        // Only fine location decides the redirect: once it is granted, for example from the
        // settings page, the stored count no longer blocks a new request.
        if (applyCount >= 2 && ContextCompat.checkSelfPermission(mContext, Permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            goToSettingDialog();
            return;
        }
        // Fine and coarse location are requested in one call, so allGranted in the callback is
        // true only when both are granted.
        XXPermissions.with(mActivity).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // The flag is written only on a full grant; a partial grant returns
                        // without the confirmation, so the next tap shows the permission dialog
                        // again.
                        if (allGranted) {
                            MmkvUtil.setBoolean("wifi_location", true);
                        }
                        if (!allGranted) {
                            // 部分权限未正常授予
                            return;
                        }
                        // Same confirmation as the tap handler, naming the wifiName read on that
                        // tap.
                        Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0f, Gravity.CENTER);
                        Button tv_cancel = dialog.findViewById(R.id.tv_cancel);
                        Button tv_ok = dialog.findViewById(R.id.tv_ok);
                        TextView tv_content = dialog.findViewById(R.id.tv_content);
                        tv_content.setText("是否对" + "\"" + wifiName + "\"" + "开启保镖?" + "每个人只能保护一个哦,请确保你是 WiFi主人才会生效");
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                MmkvUtil.setString("wifi_protect_name", wifiName);
                                Intent intent = new Intent(mContext, WifiProtectActivity2.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Reads the stored count afresh instead of using the applyCount captured
                        // before the request, then stores it plus one.
                        MmkvUtil.setInt("apply_count", MmkvUtil.getInt("apply_count", 0) + 1);
                    }
                });
    }

    public final void goToSettingDialog() {
        // setCancelable(false) means the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n请点击\"设置\"-\"权限\"-打开所需权限")
                .setCancelable(false)
                .setPositiveButton("设置", (di, i) -> {
                    di.dismiss();
                    // 跳转到应用设置界面
                    MobileUtil.goToSetting(this);
                })
                .setNegativeButton("取消", (di, i) -> di.dismiss())
                .show();
    }

    @Override
    public void onRefresh() {
        // Reloads the native ad after the base refresh; the interstitial is not reloaded here.
        super.onRefresh();
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }
}
