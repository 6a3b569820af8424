/*
 * Backs a tools screen that sends taps on ten bound views to separate activities and asks
 * ADCommonManager to load native and interstitial ads into the screen. onInitView creates the
 * Wi-Fi manager and registers this fragment as the one click listener. onClick then dispatches by
 * view identity, gating two entries on a Wi-Fi connection check and one on the usage-stats
 * permission. The Wi-Fi manager is shared from onInitView to onClick and released in onDestroy,
 * and showTipDialog offers a shortcut to the system Wi-Fi settings when no Wi-Fi is connected.
 */
package com.zenvedex.sunk.wifi.wanjie;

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
import com.zenvedex.sunk.wifi.databinding.FragmentToolWjBinding;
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

/**
 * The generic arguments tie this fragment to its generated layout binding and to MainShareVM;
 * mBinding, mContext and mActivity used below come from BaseDiffFragment.
 */
public class ToolFragmentWJ extends BaseDiffFragment<FragmentToolWjBinding, MainShareVM> implements View.OnClickListener {

    /**
     * Created in onInitView and read by onClick for the connection check, so onClick depends on
     * onInitView having run; released in onDestroy.
     */
    public IWifiManager wifiManager;
    /**
     * Holds the most recently built tip dialog; showTipDialog reads it to avoid opening a second
     * one, and the dialog's button listeners dismiss through it.
     */
    public Dialog mTipDialog;

    @Override
    public Class<MainShareVM> viewModelClass() {
        // Sets the share flag on the base class as a side effect every time the view-model class
        // is requested, before the class is returned.
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentToolWjBinding setViewBinding(LayoutInflater inflater) {
        // The inflater argument is not used; the binding is inflated from the fragment's own
        // getLayoutInflater().
        return FragmentToolWjBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView() {
        // The null check keeps a single manager if onInitView runs again, so an earlier instance
        // is never replaced without being destroyed.
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }
        // Every view gets this fragment as its listener, so all taps converge on onClick, which
        // tells them apart by reference.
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
        // The native ad goes into adContainer and an interstitial is requested; onRefresh repeats
        // only the native load.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the native ad is reloaded on refresh; the interstitial is requested once, in
        // lazyInit.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run without onInitView having created the manager.
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when ClickDelay.isClickAllowed returns true for this view's id;
        // otherwise the tap is ignored.
        if (ClickDelay.isClickAllowed(view.getId())) {
            // Each branch compares the clicked view by identity with one binding field; a view
            // matching none falls through with no action.
            if (view == mBinding.funcDaily) {
                // Usage access is requested through XXPermissions with PermissionInterceptor; the
                // traffic screen opens only when every requested permission is granted.
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.PACKAGE_USAGE_STATS)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // The activity start is posted to the UI thread through
                                    // runOnUiThread rather than called directly inside the
                                    // callback.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, TrafficActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                } else {
                                    // Partial grant: allGranted is false, so a toast is shown and
                                    // nothing opens.
                                    Toast.makeText(mActivity, "需要同意允许应用收集其他应用的使用信息和获取网络状态信息权限和", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Denial, including when doNotAskAgain is true, only shows a
                                // toast; no retry or redirect to settings happens here.
                                Toast.makeText(mActivity, "请给与使用记录访问权限", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else if (view == mBinding.funcSpeed) {
                // Needs wifiManager from onInitView; without a Wi-Fi connection the tip dialog is
                // shown instead of WiFiInspectActivity.
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    startActivity(new Intent(mActivity, WiFiInspectActivity.class));
                }
            } else if (view == mBinding.funcCengwang) {
                // Same connection gate as funcSpeed, leading to WiFiSignalTestActivity.
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    startActivity(new Intent(mActivity, WiFiSignalTestActivity.class));
                }
            } else if (view == mBinding.funcBodyguard) {
                // Opens without any connection or permission check.
                startActivity(new Intent(mActivity, DeviceDetailActivity.class));
            } else if (view == mBinding.tvLive) {
                // The five text entries share one activity and differ only in the type extra:
                // tvLive 0, tvShop 1, tvVideo 2, tvGame 3, tvNews 4.
                toTestSpeedActivity(0);
            } else if (view == mBinding.tvShop) {
                toTestSpeedActivity(1);
            } else if (view == mBinding.tvVideo) {
                toTestSpeedActivity(2);
            } else if (view == mBinding.tvGame) {
                toTestSpeedActivity(3);
            } else if (view == mBinding.tvNews) {
                toTestSpeedActivity(4);
            } else if (view == mBinding.tvPing) {
                startActivity(new Intent(mActivity, PingCheckActivity.class));
            }
        }
    }

    /**
     * Starts TestSpeedActivity with the given int under the key type; a tap on tvGame, for
     * example, arrives there as type 3. Changing the key or the numbers changes what
     * TestSpeedActivity receives.
     */
    public final void toTestSpeedActivity(int type) {
        Intent intent = new Intent(mActivity, TestSpeedActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Builds a fresh dialog on each call unless the previous one is still showing, which prevents
     * stacking when a gated entry is tapped twice.
     */
    public final void showTipDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            return;
        }
        // Replaces the field, so later dismiss calls from the button listeners act on this newest
        // dialog.
        mTipDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8F, 0, Gravity.CENTER);

        // These lookups assume dialog_tip_common holds these four ids as AppCompatTextView; a
        // missing id would make the setText calls below fail.
        final AppCompatTextView title_tv = mTipDialog.findViewById(R.id.title);
        final AppCompatTextView desc_tv = mTipDialog.findViewById(R.id.desc);
        final AppCompatTextView cancel_tv = mTipDialog.findViewById(R.id.tv_cancel);
        final AppCompatTextView confirm_tv = mTipDialog.findViewById(R.id.tv_confirm);
        title_tv.setText("温馨提示");
        desc_tv.setText("您当前未连接wifi，请连接wifi后使用此功能！");
        // Only the confirm label is overridden; the cancel label keeps the layout's own text.
        confirm_tv.setText("连接wifi");
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipDialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings screen opens 600 ms after the tap; Handler() binds to the looper of
                // the thread handling the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        // Dismisses through the field, so if another dialog replaced it within the
                        // delay, that newer one is the one closed.
                        mTipDialog.dismiss();
                    }
                }, 600);
            }
        });
    }
}
