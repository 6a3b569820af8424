/*
 * Backs a tools screen whose ten bound views all send taps to onClick, which opens a different
 * activity per view, while ADCommonManager is asked for native and interstitial ads. The Wi-Fi
 * manager created in onInitView is shared with onClick and released in onDestroy. Only
 * funcCengwang is gated on a Wi-Fi connection, with showTipDialog shown otherwise. funcDaily is
 * gated on the usage-stats permission, and funcSpeed and tvPing both open PingCheckActivity.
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
import com.zenvedex.sunk.wifi.databinding.FragmentToolWjHwBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffFragment;
import com.zenvedex.sunk.wifi.home.MainShareVM;
import com.zenvedex.sunk.wifi.home.activity.PingCheckActivity;
import com.zenvedex.sunk.wifi.permission.PermissionInterceptor;
import com.zenvedex.sunk.wifi.tools.activity.DeviceDetailActivity;
import com.zenvedex.sunk.wifi.tools.activity.TestSpeedActivity;
import com.zenvedex.sunk.wifi.tools.activity.TrafficActivity;
import com.zenvedex.sunk.wifi.tools.activity.WiFiSignalTestActivity;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.widget.wifi.IWifiManager;
import com.zenvedex.sunk.wifi.widget.wifi.WifiManager;
import com.cshy.wfyswgwn.R;

import java.util.List;

/**
 * Binds to its generated layout binding and MainShareVM; mBinding, mContext and mActivity come
 * from BaseDiffFragment.
 */
public class ToolFragmentWJHW extends BaseDiffFragment<FragmentToolWjHwBinding, MainShareVM> implements View.OnClickListener {

    /**
     * Created in onInitView and needed by the funcCengwang branch of onClick; destroyed in
     * onDestroy.
     */
    public IWifiManager wifiManager;
    /**
     * Latest tip dialog; checked by showTipDialog to avoid a second one and used by the dialog's
     * buttons to dismiss.
     */
    public Dialog mTipDialog;

    @Override
    public Class<MainShareVM> viewModelClass() {
        // The share flag is set on the base class as a side effect of asking for the view-model
        // class.
        setShareVM(true);
        return MainShareVM.class;
    }

    @Override
    public FragmentToolWjHwBinding setViewBinding(LayoutInflater inflater) {
        // The passed inflater is ignored in favour of the fragment's getLayoutInflater().
        return FragmentToolWjHwBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitView() {
        // Reuses an existing manager if onInitView runs more than once, so no undestroyed instance
        // is left behind.
        if (wifiManager == null) {
            wifiManager = WifiManager.create(mContext);
        }
        // All ten views route to onClick, which identifies them by reference.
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
        // Loads the native ad into adContainer and requests an interstitial; onRefresh reloads
        // only the native ad.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(mActivity);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // The interstitial is not requested again on refresh.
        ADCommonManager.getInstance().oneKeyLoadNative(mActivity, mBinding.adContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-guarded in case onInitView never ran.
        if (wifiManager != null) {
            wifiManager.destroy();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when ClickDelay.isClickAllowed returns true for this view's id.
        if (ClickDelay.isClickAllowed(view.getId())) {
            // Identity comparison against each binding field; unmatched views do nothing.
            if (view == mBinding.funcDaily) {
                // Asks for usage access via XXPermissions and PermissionInterceptor;
                // TrafficActivity opens only when allGranted is true.
                XXPermissions.with(mContext)
                        .permission(Manifest.permission.PACKAGE_USAGE_STATS)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    // The start is posted through runOnUiThread instead of being
                                    // called directly in the callback.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(mActivity, TrafficActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                } else {
                                    // Reached when some but not all permissions are granted; only
                                    // a toast results.
                                    Toast.makeText(mActivity, "需要同意允许应用收集其他应用的使用信息和获取网络状态信息权限和", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                // Any denial, with or without doNotAskAgain, ends in a toast only.
                                Toast.makeText(mActivity, "请给与使用记录访问权限", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else if (view == mBinding.funcSpeed) {
                    // No Wi-Fi check here; this entry and tvPing start the same activity.
                    startActivity(new Intent(mActivity, PingCheckActivity.class));
            } else if (view == mBinding.funcCengwang) {
                // Without a Wi-Fi connection the tip dialog replaces the WiFiSignalTestActivity
                // launch.
                if (!wifiManager.isWifiConnected()) {
                    showTipDialog();
                } else {
                    startActivity(new Intent(mActivity, WiFiSignalTestActivity.class));
                }
            } else if (view == mBinding.funcBodyguard) {
                // Launched with no connection or permission check.
                startActivity(new Intent(mActivity, DeviceDetailActivity.class));
            } else if (view == mBinding.tvLive) {
                // Five entries share TestSpeedActivity, told apart by type: tvLive 0, tvShop 1,
                // tvVideo 2, tvGame 3, tvNews 4.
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
     * Puts the int under the key type; tapping tvNews, for example, sends type 4. Altering the key
     * or values changes what TestSpeedActivity receives.
     */
    public final void toTestSpeedActivity(int type) {
        Intent intent = new Intent(mActivity, TestSpeedActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Returns early while a tip dialog is still showing; otherwise a new dialog is built each
     * time.
     */
    public final void showTipDialog() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            return;
        }
        // Overwrites the field, so the button listeners below dismiss this newest dialog.
        mTipDialog = DialogUtil.createDialog(mContext, R.layout.dialog_tip_common, 0.8F, 0, Gravity.CENTER);

        // Assumes dialog_tip_common has these four AppCompatTextView ids; a missing one would fail
        // on the setText calls below.
        final AppCompatTextView title_tv = mTipDialog.findViewById(R.id.title);
        final AppCompatTextView desc_tv = mTipDialog.findViewById(R.id.desc);
        final AppCompatTextView cancel_tv = mTipDialog.findViewById(R.id.tv_cancel);
        final AppCompatTextView confirm_tv = mTipDialog.findViewById(R.id.tv_confirm);
        title_tv.setText("温馨提示");
        desc_tv.setText("您当前未连接wifi，请连接wifi后使用此功能！");
        // The cancel label is left as the layout defines it.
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
                // Waits 600 ms before opening the system Wi-Fi settings, on the looper of the
                // thread that handled the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        // Uses the field, so a dialog created during the delay would be the one
                        // dismissed.
                        mTipDialog.dismiss();
                    }
                }, 600);
            }
        });
    }
}
