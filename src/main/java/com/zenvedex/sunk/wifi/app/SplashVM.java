/*
 * ViewModel for the splash screen holding one observable login result.
 */
package com.zenvedex.sunk.wifi.app;

import androidx.lifecycle.MutableLiveData;

import com.zenvedex.sunk.wifi.entity.UserInfoBean;
import com.zenvedex.sunk.wifi.frame.BaseViewModel;

public class SplashVM extends BaseViewModel {   //一个属性
    /**
     * Starts with no value, so observers receive nothing until a UserInfoBean is posted.
     */
    public MutableLiveData<UserInfoBean> loginData = new MutableLiveData<>();
}
