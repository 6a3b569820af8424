/*
 * Drives phone login in two steps: requesting an SMS code for a number, then sending that number
 * with the received code to obtain a user record. Each step's successful result is published
 * through its own LiveData for the screen to observe. Both error paths re-enable the passed text
 * view, while success paths leave its state untouched.
 */
package com.zenvedex.sunk.wifi.me.vm;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.zenvedex.sunk.wifi.entity.UserInfoBean;
import com.zenvedex.sunk.wifi.frame.BaseViewModel;
import com.zenvedex.sunk.wifi.frame.net.ResultErrorObserver;
import com.zenvedex.sunk.wifi.twmanager.utils.BaseConstants;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.ToastUtils;
import com.zenvedex.sunk.wifi.widget.SPHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginVM extends BaseViewModel {

    /**
     * Holds the string from a successful code request; failed requests never update it.
     */
    public MutableLiveData<String> SmsCodeLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfoBean> loginData = new MutableLiveData<>();

    public void getSmsCode(Lifecycle lifecycle, Context context, AppCompatTextView mBindView, String phone) {

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);

        // The number is sent under the key phone with flag 0 here, but under mobile with -1 when
        // binding.
        requestHttpResult(lifecycle, apiService.getSmsCode(toRequestBody(params, 0)), new ResultErrorObserver<String>() {
            @Override
            public void handlerResult(String s) {
                SmsCodeLiveData.setValue(s);
            }

            @Override
            public void handlerError(int errorCode, String errorMsg) {
                mBindView.setEnabled(true);
                ToastUtils.showToast(context,errorMsg);
            }
        });
    }

    public void bindCodePhone(Lifecycle lifecycle, Context context, AppCompatTextView mBindView,String phone, String verificationCode){

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("verificationCode", verificationCode);

        requestHttpResult(lifecycle, apiService.bindCodePhone(toRequestBody(params, -1)), new ResultErrorObserver<UserInfoBean>() {
            @Override
            public void handlerResult(UserInfoBean userInfo) {
                // Token and user id are stored before loginData is set, so observers of loginData
                // can already read them from BaseConstants, SPHelper and MMKV.
                BaseConstants.appToken = userInfo.getToken();
                SPHelper.setString("user_token", userInfo.getToken());
                MmkvUtil.setString("user_id", userInfo.getId());
                loginData.setValue(userInfo);
            }

            @Override
            public void handlerError(int errorCode, String errorMsg) {
                // The view is re-enabled before the code check, so this also happens for 1016.
                mBindView.setEnabled(true);
                // 1016: stored token is no longer valid, clear it silently
                if (errorCode ==1016){
                    SPHelper.setString("user_token", "");
                } else {
                    ToastUtils.showToast(context,errorMsg);
                }
            }
        });
    }
}
