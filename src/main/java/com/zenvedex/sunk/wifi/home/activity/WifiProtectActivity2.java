/*
 * Status screen for a guarded Wi-Fi network named by the stored "wifi_protect_name" key. On start
 * it records the first protection time under "wifi_protect_time", shows the days passed (at least
 * 1) and a next-login date three days ahead. After more than three days it clears both keys and
 * returns to WifiProtectActivity. protectWifi drives CountDownHandler, which calls changeCountDown
 * every interval to mark three steps finished one by one, and the cancel button removes both keys
 * after a confirmation.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cshy.wfyswgwn.R;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityWifiProtect2Binding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.vm.WiFiProctectVM;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.Date;

public class WifiProtectActivity2 extends BaseDiffActivity<ActivityWifiProtect2Binding, WiFiProctectVM> {

    /**
     * Steps left, counting from 3 down to 0; changeCountDown maps 3, 2 and 1 to the first, second
     * and third step.
     */
    public int allCount = 3;
    public CountDownHandler countDownHandler;
    /**
     * Delay in milliseconds between steps, so the three steps finish about 3, 6 and 9 seconds
     * after protectWifi.
     */
    public final long interval = 3000;


    @Override
    public void initParamConfig() {
        super.initParamConfig();
        setContainer();
    }

    @Override
    public ActivityWifiProtect2Binding setViewBinding() {
        return ActivityWifiProtect2Binding.inflate(layoutInflater);
    }

    @Override
    public Class<WiFiProctectVM> viewModelClass() {
        return WiFiProctectVM.class;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onInitView(Bundle savedInstanceState) {
        // ImmersionBar sizes the included title's status view to the status bar height.
        ImmersionBar.setStatusBarView(mActivity, mBinding.includedTitle.viewStatus);
        String protectName = MmkvUtil.getString("wifi_protect_name", null);
        // A missing name means protection was never confirmed or was cancelled or expired, so the
        // screen closes at once.
        if (protectName == null) {
            finish();
            return;
        }
        mBinding.includedTitle.actvCenterTitle.setText(protectName);
        long protectDays = 0;
        long startTime = MmkvUtil.getLong("wifi_protect_time", 0);
        // First visit stores the current time and leaves protectDays at 0, which the clamp below
        // shows as 1 day.
        if (startTime == 0) {
            MmkvUtil.setLong("wifi_protect_time", System.currentTimeMillis());
        } else {
            // Later visits take the day difference from DateUtil.getSubDay between the stored
            // start and now.
            protectDays = DateUtil.getSubDay(new Date(startTime), new Date(System.currentTimeMillis()));
        }
        if (protectDays < 1) {
            protectDays = 1;
        }
        // More than three days clears both keys and starts WifiProtectActivity with the name as
        // the "wifi_name" extra; 4 days triggers this, 3 does not.
        if (protectDays > 3) {
            Intent intent = new Intent(this, WifiProtectActivity.class);
            intent.putExtra("wifi_name", protectName);
            MmkvUtil.remove("wifi_protect_name");
            MmkvUtil.remove("wifi_protect_time");
            startActivity(intent);
            finish();
        }

        mBinding.tvProtectDayNum.setText("已保护" + protectDays + "天");
        // The next-login text is always today plus three days, regardless of the stored start
        // time.
        Date rollDate = DateUtil.rollDay(new Date(System.currentTimeMillis()), 3);
        String dateStr = DateUtil.date2Str(rollDate, "M/d");
        mBinding.tvNextLoginTime.setText("下次登录时间：" + dateStr + "前");
        protectWifi();
        mBinding.includedTitle.acivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.includedTitle.dctvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit confirmation opens only when ClickDelay allows this view's click.
                if (ClickDelay.isClickAllowed(v.getId())){
                    Dialog dialog = DialogUtil.createDialog(mContext, R.layout.dialog_delete_ping_history_data, 0.8f, 0f, Gravity.CENTER);
                    Button tv_cancel = dialog.findViewById(R.id.tv_cancel);
                    Button tv_ok = dialog.findViewById(R.id.tv_ok);
                    TextView tv_content = dialog.findViewById(R.id.tv_content);
                    tv_content.setText("取消WiFi保镖你的WiFi将不再受到安全保护，确认退出吗?");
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
                            cancelProtect();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onInitData() {
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }


    /**
     * Removing both keys makes the next entry to this screen finish at once, and the next
     * confirmation starts a new day count.
     */
    public final void cancelProtect() {
        MmkvUtil.remove("wifi_protect_name");
        MmkvUtil.remove("wifi_protect_time");
        Toast.makeText(getApplicationContext(), "已取消保护", Toast.LENGTH_SHORT).show();
        finish();
    }

    public final void protectWifi() {
        if (countDownHandler == null) {
            countDownHandler = new CountDownHandler(this);
        }
        // Message 12121 is the only what value CountDownHandler acts on.
        countDownHandler.sendEmptyMessageDelayed(12121, interval);
    }

    @Override
    public void onDestroy() {
        // Clears pending steps before the base teardown so changeCountDown does not run on a
        // destroyed screen.
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main looper and reaches the activity through a weak reference, skipping the step
     * if that reference has been cleared.
     */
    public class CountDownHandler extends Handler {
        public WeakReference<WifiProtectActivity2> weakReference;

        public CountDownHandler(WifiProtectActivity2 activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12121) {
                WifiProtectActivity2 wifiProtectActivity2 = weakReference.get();
                if (wifiProtectActivity2 != null) {
                    wifiProtectActivity2.changeCountDown();
                }
            }
        }
    }

    public void changeCountDown() {
        // Trace: at 3 it hides pbFun1 and shows its finish icon, drops to 2 and reschedules. At 1
        // the third step finishes, the count drops to 0 and no further message is sent.
        if (allCount == 3) {
            mBinding.pbFun1.setVisibility(View.GONE);
            mBinding.ivFun1Finish.setVisibility(View.VISIBLE);
        } else if (allCount == 2) {
            mBinding.pbFun2.setVisibility(View.GONE);
            mBinding.ivFun2Finish.setVisibility(View.VISIBLE);
        } else if (allCount == 1) {
            mBinding.pbFun3.setVisibility(View.GONE);
            mBinding.ivFun3Finish.setVisibility(View.VISIBLE);
        }
        allCount--;
        if (allCount > 0) {
            countDownHandler.sendEmptyMessageDelayed(12121, interval);
        }
    }
}
