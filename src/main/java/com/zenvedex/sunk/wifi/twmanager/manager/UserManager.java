/*
 * Sends JSON requests to the config and risk backend through Api. Each request starts from
 * getBaseParams, adds its own fields, and runs through schedule. Results go into shared stores
 * rather than being returned: AppConfigUtil holds the config and MmkvUtil key "riskstate" holds
 * the verdict. init chains two calls: the risk request is sent only after the config request has
 * finished, whatever its outcome.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zenvedex.sunk.wifi.twmanager.api.Api;
import com.zenvedex.sunk.wifi.twmanager.api.BaseResponse;
import com.zenvedex.sunk.wifi.twmanager.api.RxDefaultObserver;
import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.bean.RiskBean;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfig;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppConfigUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.PhoneCheckUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.RootUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SystemUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.UserUtil;
import com.zenvedex.sunk.wifi.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Talks to the config/risk backend: loads the app config and the risk verdict at start-up, reports
 * the device info and sends user feedback.
 */
public class UserManager {

    private static UserManager instance;

    /**
     * Created lazily under the class lock. The class keeps no instance fields, so the instance
     * holds no state.
     */
    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Loads the config (kept through AppConfigUtil), then asks for the risk verdict.
     */
    public void init(Context context) {
        getNewOpenConfig(context, new AppConfigCallback() {
            @Override
            public void onSuccess(int type) {
                // type is ignored, so the risk request goes out whether the config arrived or not.
                getNewRisk(context);
            }
        });
    }

    /**
     * type passed to the callback: 1 when a new config was stored, 0 when the request failed and
     * the stored or default config stays.
     */
    public void getNewOpenConfig(Context context, AppConfigCallback callback) {
        // getBaseParams runs on the caller's thread before subscribing, so its lookups do not
        // happen on the io scheduler.
        Map<String, Object> params = getBaseParams(context);
        schedule(Api.getApiService().getNewOpenConfig(Api.getRequestBody(params)))
                .subscribe(new RxDefaultObserver<BaseResponse<AppConfigBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AppConfigBean> model) {
                        LogUtil.e("UserManager", "getNewOpenConfig-onSuccess------------->" + model.getData());
                        // A successful envelope with null data counts as 0, just like a failure.
                        if (model.getData() != null) {
                            AppConfigUtil.setAppConfig(model.getData());
                            callback.onSuccess(1);
                        } else {
                            callback.onSuccess(0);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtil.e("UserManager", "getNewOpenConfig-onFailure------------->" + msg);
                        // Failure also calls onSuccess, so callers can tell the outcomes apart
                        // only by type.
                        callback.onSuccess(0);
                    }
                });
    }

    /**
     * Sends the device facts and stores the verdict as "riskstate": -2 when isRisk is 0, else 3.
     * On failure the stored value stays.
     */
    public void getNewRisk(Context context) {
        Map<String, Object> params = getBaseParams(context);
        params.put("deviceBrand", Build.BRAND);
        params.put("deviceModel", Build.MODEL);
        params.put("root", RootUtil.isDeviceRooted());
        params.put("emulator", PhoneCheckUtils.checkEmulator(context));
        params.put("development", RootUtil.isOpenDevelopmentSetting(context));
        params.put("usbDebug", RootUtil.isUSBDebugSetting(context));
        params.put("adbd", RootUtil.isAdbd(context));
        schedule(Api.getApiService().getNewRisk(Api.getRequestBody(params)))
                .subscribe(new RxDefaultObserver<BaseResponse<RiskBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RiskBean> model) {
                        LogUtil.e("UserManager", "getNewRisk-onSuccess------------->" + model.getData());
                        if (model.getData() != null) {
                            // isRisk 0 stores -2, and any other value, such as 1, stores 3.
                            MmkvUtil.setInt("riskstate", model.getData().isRisk == 0 ? -2 : 3);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtil.e("UserManager", "getNewRisk-onFailure------------->" + msg);
                    }
                });
    }

    /**
     * Posts the device info; every call sends it, whatever force says.
     */
    public void sendNewInfo(Activity activity, boolean force) {
        // The activity is used only as a Context here.
        Map<String, Object> params = getBaseParams(activity);
        params.put("deviceBrand", Build.BRAND);
        params.put("deviceModel", Build.MODEL);
        params.put("deviceVersion", Build.VERSION.RELEASE);
        params.put("imei", SystemUtils.getImei(activity));
        params.put("network", NetWorkUtils.getNetworkState(activity));
        params.put("netOperator", NetWorkUtils.getSimOperator(activity));
        params.put("uuid_s", UserUtil.getPhoneOpenTimeID());
        params.put("textSize", SystemUtils.getTextSize());
        params.put("hCheck", AppConfig.hCheckJson);
        schedule(Api.getApiService().sendNewInfo(Api.getRequestBody(params)))
                .subscribe(new RxDefaultObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> model) {
                        LogUtil.e("UserManager", "sendNewInfo-onSuccess------------->" + model.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtil.e("UserManager", "sendNewInfo-onFailure------------->" + msg);
                    }
                });
    }

    public void feedBack(Activity activity, String content, String phone) {
        Map<String, Object> params = getBaseParams(activity);
        params.put("content", content);
        params.put("phone", phone);
        // The raw BaseResponse type is used, because the reply data is never read.
        schedule(Api.getApiService().feedback(Api.getRequestBody(params)))
                .subscribe(new RxDefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse model) {
                        ToastUtils.showToast(activity, "提交成功");
                        // The feedback screen closes only when the envelope code is 0. Otherwise
                        // the server or error message is shown, or a fixed failure text when that
                        // message is empty.
                        activity.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(activity, TextUtils.isEmpty(msg) ? "提交失败" : msg);
                    }
                });
    }

    /**
     * Each call builds a new map, so callers can add keys without affecting other requests. The
     * oaid is an empty string until "user_oaid" has been stored.
     */
    private Map<String, Object> getBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "wfyswgwn");
        params.put("appVersion", "5.3.0");
        params.put("mc", AppUtil.getChannelMc(context));
        params.put("mcsub", AppUtil.getChannelMcSub(context));
        params.put("appPackageName", "com.cshy.wfyswgwn");
        params.put("deviceId", UserUtil.getDeviceId(context));
        params.put("oaid", MmkvUtil.getString("user_oaid", ""));
        params.put("androidId", SystemUtils.getAndroidId());
        return params;
    }

    private static <T> Observable<T> schedule(Observable<T> observable) {
        // The request runs on io, and onNext or onError arrive on the main thread, which the
        // toasts and finish() in the callbacks depend on.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
