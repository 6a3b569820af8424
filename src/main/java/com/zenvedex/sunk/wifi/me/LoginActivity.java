/*
 * Runs a phone-number login screen where the user ticks a consent checkbox, requests an SMS code
 * and submits the phone and code to LoginVM. onClick checks the input before it calls getSmsCode
 * or bindCodePhone. The view model answers through two LiveData streams observed in onInitData. A
 * value on SmsCodeLiveData starts a 60-second countdown that locks the send button. A value on
 * loginData stores the phone and a login flag, posts an "update_user" event and closes the screen
 * after 600 ms, while the timer field lets onDestroy cancel a running countdown.
 */
package com.zenvedex.sunk.wifi.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.ActivityLoginBinding;
import com.zenvedex.sunk.wifi.entity.UserInfoBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.me.vm.LoginVM;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ClickDelay;
import com.zenvedex.sunk.wifi.utils.MobileUtil;
import com.zenvedex.sunk.wifi.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseDiffActivity<ActivityLoginBinding, LoginVM> implements View.OnClickListener {

    /**
     * Assigned by showCountDown and cancelled in onDestroy; it stays null until SmsCodeLiveData
     * first emits.
     */
    public CountDownTimer codeTimer;

    @Override
    public ActivityLoginBinding setViewBinding() {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    @Override
    public void initParamConfig() {
        super.initParamConfig();
        statusBarDarkFont = true;
        setContainer();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // These three buttons share this activity's onClick, which dispatches by comparing the
        // clicked view reference.
        mBinding.bindPhone.setOnClickListener(this);
        mBinding.closeBtn.setOnClickListener(this);
        mBinding.sendCode.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        // The icon and the privacy text both flip the same selected state, and onClick treats that
        // state as the user's consent.
        mBinding.selectIcon.setOnClickListener(v -> mBinding.selectIcon.setSelected(!mBinding.selectIcon.isSelected()));
        mBinding.loginPrivacy.setOnClickListener(v -> mBinding.selectIcon.setSelected(!mBinding.selectIcon.isSelected()));
        mBinding.userAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page only when isClickAllowed returns true for this view id.
                if (ClickDelay.isClickAllowed(v.getId())) {
                    // Extra value 1 opens the user agreement; the privacy listener below sends 2
                    // to the same activity.
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("app_agreement", 1);
                    startActivity(intent);
                }
            }
        });
        mBinding.pravacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDelay.isClickAllowed(v.getId())) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("app_agreement", 2);
                    startActivity(intent);
                }
            }
        });

        // The emitted string is ignored, because an emission only signals that a code was sent and
        // the countdown should start.
        mViewModel.SmsCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showCountDown();
            }
        });

        mViewModel.loginData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // The phone is read again from the field when the response arrives, so it stores
                // whatever the field holds at that moment.
                MmkvUtil.setString("phone_num", mBinding.etPhone.getText().toString().trim());
                MmkvUtil.setBoolean("is_login", true);
                // Posts an "update_user" event on the default EventBus so that subscribers
                // elsewhere can react to the login.
                EventBus.getDefault().post(new BaseEventMessage("update_user"));

                // The screen finishes 600 ms after the login data arrives instead of at once.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 600);
            }
        });

    }

    @Override
    public Class<LoginVM> viewModelClass() {
        return LoginVM.class;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.closeBtn) {
            finish();
        } else if (v == mBinding.bindPhone) {
            String phone = mBinding.etPhone.getText().toString().trim();
            String code = mBinding.etCode.getText().toString().trim();
            // Checks run in order: consent, empty phone, empty code, phone format. The first
            // failure shows its toast and returns, so only one message appears.
            if (!mBinding.selectIcon.isSelected()) {
                ToastUtils.showToast(this, "请先阅读和同意《用户协议》和《隐私政策》");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "手机号不能为空！");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(this, "验证码不能为空！");
                return;
            }
            if (!MobileUtil.isPhoneNum(phone)) {
                ToastUtils.showToast(this, getString(R.string.sure_phone));
                return;
            }

            // The login button is disabled before the request and is passed to bindCodePhone
            // together with the lifecycle.
            mBinding.bindPhone.setEnabled(false);
            mViewModel.bindCodePhone(getLifecycle(), this, mBinding.bindPhone, phone, code);
        } else if (v == mBinding.sendCode) {
            // Requesting a code needs no consent check, only a non-empty phone that MobileUtil
            // accepts.
            String phone = mBinding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(this, "手机号不能为空！");
                return;
            }
            if (!MobileUtil.isPhoneNum(phone)) {
                ToastUtils.showToast(this, getString(R.string.sure_phone));
                return;
            }

            mViewModel.getSmsCode(getLifecycle(), this, mBinding.sendCode, phone);
        }
    }

    public final void showCountDown() {
        // The timer runs for 60000 ms in total and ticks every 1000 ms.
        codeTimer = new CountDownTimer(1 * 60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the button locked for the whole countdown.
                mBinding.sendCode.setEnabled(false);
                // The subtraction runs before the string join. A first tick near 60000 ms gives
                // round(60.0) - 1 = 59, shown as "59s重新发送"; a tick near 1000 ms shows "0s".
                mBinding.sendCode.setText((int) Math.round(millisUntilFinished / 1000.0) - 1 + "s重新发送");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled and its label reset 300 ms after the countdown ends.
                postDelayed(() -> {
                    mBinding.sendCode.setEnabled(true);
                    mBinding.sendCode.setText("获取验证码");
                }, 300);

            }
        };
        codeTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested, so it is checked before cancel.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

}
