package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemUtils {

  /**
   * 获取AndroidID，取到后缓存到本地
   *
   * @return
   */
  @SuppressLint("HardwareIds")
  public static String getAndroidId() {
    // Only non-empty IDs are cached, so an empty result is looked up again on the next call.
    String androidId = MmkvUtil.getString("android_id", "");
    if (!TextUtils.isEmpty(androidId)) {
      return androidId;
    }
    try {
      androidId =
          Settings.Secure.getString(WifiApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
      if (!TextUtils.isEmpty(androidId)) {
        MmkvUtil.setString("android_id", androidId);
      }
      // This may be null or empty when the setting is absent.
      return androidId;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 获取IMEI
   *
   * @param context
   * @return
   */
  public static String getImei(Context context) {
    String imei = MmkvUtil.getString("user_imei", "");
    if (!TextUtils.isEmpty(imei)) {
      return imei;
    }
    // Without READ_PHONE_STATE, the system is not queried, and the cached default "" is returned.
    if (PackageManager.PERMISSION_GRANTED
        == ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_PHONE_STATE)) {
      try {
        final TelephonyManager tm =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Slot 0 is tried first, then slot 1. If both return null, null is returned and nothing is
        // cached.
        imei = tm.getDeviceId(0);
        if (TextUtils.isEmpty(imei)) {
          imei = tm.getDeviceId(1);
        }
        if (!TextUtils.isEmpty(imei)) {
          MmkvUtil.setString("user_imei", imei);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return imei;
  }

  // 获取APP列表
  public static List<PackageInfo> getInstalledApp(Context context) {
    try {
      return context.getPackageManager().getInstalledPackages(0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new ArrayList<>();
  }

  public static List<PackageInfo> getUserInstalledApp(Context context) {
    List<PackageInfo> installPackages = new ArrayList<>();
    try {
      List<PackageInfo> packageInfos = getInstalledApp(context);
      for (PackageInfo pInfo : packageInfos) {
        // This keeps the packages whose FLAG_SYSTEM bit is clear.
        if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
          installPackages.add(pInfo);
        }
      }
      // This empties the list returned by getInstalledApp once it has been filtered.
      packageInfos.clear();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return installPackages;
  }

  public static String getTextSize() {
    try {
      String fontScale = WifiApp.getContext().getResources().getConfiguration().fontScale + "";
      // The value is cut to 4 characters, so "1.1500001" becomes "1.15", while "1.0" stays as it
      // is.
      if (fontScale.length() > 4) {
        fontScale = fontScale.substring(0, 4);
      }
      return fontScale;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "1";
  }
}
