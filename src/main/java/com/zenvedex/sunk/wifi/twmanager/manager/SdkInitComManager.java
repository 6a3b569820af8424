/*
 * Runs the app's one-time SDK start-up. init records the first start time, then ends one OAID
 * attempt from the store, the OAID helper or a five-second timeout before initSDK may run. initSDK
 * and initHCheck each guard with a static flag, so their work runs at most once per process even
 * when both the helper and the timeout call them.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.text.TextUtils;

import com.hcheck.HCheck;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SansHandlerUtil;

/**
 * 应用初始化配置
 */
public class SdkInitComManager {

    /**
     * Set once an OAID attempt has ended, whether it found an id, failed or timed out; initSDK
     * does nothing while it is false.
     */
    public static boolean isGetOaid ;
    public static boolean isSDKInit;
    public static boolean isHCheck;

    /**
     * 初始化SDK
     * 应用启动时调用该接口
     *
     * @param initSDK 是否在获取OAID后直接初始化SDK
     */
    public static void init(boolean initSDK) {
        // Written only when nothing is stored, so it keeps the first start time ever recorded,
        // which LogManager.sendLog compares against.
        if (MmkvUtil.getLong("app_start_time", 0L) == 0L) {
            MmkvUtil.setLong("app_start_time", System.currentTimeMillis());
        }
        String oaid = MmkvUtil.getString("user_oaid", null);
        if (TextUtils.isEmpty(oaid)) {
            new SdkOAIDHelper(WifiApp.getContext(), new SdkOAIDHelper.OAIDCallback() {
                @Override
                public void onSuccess(String oaid, String aaid, String vaid) {
                    LogUtil.e("cccccc","oaid------------->"+oaid);
                    // An id made only of zeros and dashes is not stored, so a later init asks the
                    // helper again.
                    if (isValidId(oaid)){
                        MmkvUtil.setString("user_oaid", oaid);
                        MmkvUtil.setString("user_aaid", aaid);
                        MmkvUtil.setString("user_vaid", vaid);
                    }
                    isGetOaid = true;
                    if (initSDK) {
                        initSDK();
                    }
                }

                @Override
                public void onFailure() {
                    isGetOaid = true;
                    if (initSDK) {
                        initSDK();
                    }
                }
            });
            // 超时未获取到OAID时继续初始化
            SansHandlerUtil.runInMainTheard(new Runnable() {
                @Override
                public void run() {
                    if (!isGetOaid) {
                        isGetOaid = true;
                        if (initSDK) {
                            initSDK();
                        }
                    }
                }
            }, 5 * 1000L);
        } else {
            isGetOaid = true;
            if (initSDK) {
                initSDK();
            }
        }
    }

    /**
     * After init(false) a caller must call this later; it returns at once until isGetOaid is true.
     */
    public static void initSDK(){
        if (isGetOaid && !isSDKInit){
            isSDKInit = true;
            // UserManager is scheduled 500 ms later through SansHandlerUtil, so the analytics,
            // start event and HCheck calls below run first.
            SansHandlerUtil.runInMainTheard(new Runnable() {
                @Override
                public void run() {
                    UserManager.getInstance().init(WifiApp.getContext());
                }
            }, 500);
            SdkUMManager.init(WifiApp.getContext());
            SansManager.init(WifiApp.getContext());
            initHCheck();

        }
    }

    public static void initHCheck(){
        if (!isHCheck){
            isHCheck = true;
            LogUtil.e("cccccc","initHCheck------------>");
            HCheck.getInstance().init(WifiApp.getContext());
        }
    }

    /**
     * Example: "0000-00" becomes empty after stripping dashes and zeros and returns false, while
     * "a1-00" returns true.
     */
    public static boolean isValidId(String oaid){
        if (!TextUtils.isEmpty(oaid)){
            try {
                String temp = oaid.replaceAll("-", "");
                String temp2 = temp.replaceAll("0", "");
                if (TextUtils.isEmpty(temp2)){
                    return false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return true;
    }
}
