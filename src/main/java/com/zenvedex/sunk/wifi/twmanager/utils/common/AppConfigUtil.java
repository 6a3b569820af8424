package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

/**
 * The server config, kept in MMKV as JSON so it survives restarts. Never returns null: without a
 * stored config every switch is 0 and remarkList is empty.
 */
public class AppConfigUtil {

    private static final String KEY = "app_config";

    private static AppConfigBean appConfig;

    public static AppConfigBean getAppConfig() {
        if (appConfig == null) {
            String json = MmkvUtil.getString(KEY, null);
            if (!TextUtils.isEmpty(json)) {
                appConfig = new Gson().fromJson(json, AppConfigBean.class);
            }
        }
        if (appConfig == null) {
            return new AppConfigBean(0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0);
        }
        return appConfig;
    }

    public static void setAppConfig(AppConfigBean config) {
        appConfig = config;
        MmkvUtil.setString(KEY, new Gson().toJson(config));
    }
}
