package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户相关
 */
public class UserUtil {
  public static String deviceId = "";

  /**
   * 获取设备号
   *
   * @param context
   * @return
   */
  public static String getDeviceId(Context context) {
    // The in-memory value is checked first, then the stored value, and only then a fresh lookup.
    if (!TextUtils.isEmpty(deviceId)) {
      return deviceId;
    }
    /**
     * 获取保存在本地的deviceid
     */
    String id = MmkvUtil.getString("user_deviceid", null);
    if (TextUtils.isEmpty(id)) {
      // getID never returns an empty string, because its last fallback always builds one.
      id = getID(context);
      deviceId = id;
      if (!TextUtils.isEmpty(id)) {
        MmkvUtil.setString("user_deviceid", id);
      }
    }
    LogUtil.e("UserManager", "getDeviceId------------->" + id);
    return id;
  }

  public static String getID(Context context) {
    // IMEI
    String deviceID = SystemUtils.getImei(context);
    // Sources are tried in priority order: IMEI, stored OAID, Android ID, then boot time.
    if (!TextUtils.isEmpty(deviceID) && isValidId(deviceID)) {
      return deviceID;
    }
    // OAID
    deviceID = MmkvUtil.getString("user_oaid", "");
    if (!TextUtils.isEmpty(deviceID) && isValidId(deviceID)) {
      return deviceID;
    }
    // AndroidId
    deviceID = SystemUtils.getAndroidId();
    if (!TextUtils.isEmpty(deviceID) && isValidId(deviceID)) {
      return deviceID;
    }
    return getPhoneOpenTimeID();
  }

  /**
   * 使用手机开机时间生成ID
   *
   * @return
   */
  public static String getPhoneOpenTimeID() {
    // Boot time is now minus time since boot. It drifts by milliseconds between calls and changes
    // after a reboot, which is why getDeviceId stores the first result.
    long startTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    return "wfyswgwn" + startTime;
  }

  public static boolean isValidId(String key) {
    if (!TextUtils.isEmpty(key)) {
      try {
        // Dashes and zeros are stripped first, so an all-zero ID such as 00000000-0000-0000 is
        // rejected.
        key = key.replaceAll("-", "").replaceAll("0", "");
        if (TextUtils.isEmpty(key)) {
          return false;
        }
        // Whatever remains must be ASCII letters and digits only, so "ab_12" fails.
        String regex = "[0-9a-zA-Z]+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(key);
        if (m.matches()) {
          return true;
        } else {
          return false;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }
}
