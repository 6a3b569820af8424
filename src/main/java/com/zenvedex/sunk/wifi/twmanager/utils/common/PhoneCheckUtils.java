package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 手机检测工具类（模拟器、sim、wifi代理、网络、软件隐藏）
 */
public class PhoneCheckUtils {
  /**
   * 检测是否为模拟器
   * @return true 模拟器 false 真机
   */
  public static boolean checkEmulator(Context context) {
    boolean isEmulator = false;
    try {
      // The result is true only when every one of the ten checks is true. The first false check
      // stops the rest.
      if (checkFingerprint()
          && checkModel()
          && checkBrandAndDevice()
          && checkProduct()
          && checkManufacturer()
          && checkNetOperateName(context)
          && checkIfHadBluetooth(context)
          && checkCPU()
          && checkFlavor()
          && checkBaseBand()) {
        isEmulator = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    LogUtil.e("checkEmulator", "检测是否为模拟器------------->" + isEmulator);
    return isEmulator;
  }

  /**
   * Each check below returns false when its source value is null, cannot be read, or throws.
   */
  public static boolean checkFingerprint() {
    try {
      String fingerprint = Build.FINGERPRINT;
      return (fingerprint.startsWith("generic")
          || fingerprint.toLowerCase().contains("generic")
          || fingerprint.toLowerCase().contains("vbox")
          || fingerprint.toLowerCase().contains("test-keys"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkModel() {
    try {
      String model = Build.MODEL;
      return (model.contains("google_sdk")
          || model.contains("Emulator")
          || model.contains("SandBox")
          || model.contains("Android SDK built for x86"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkBrandAndDevice() {
    try {
      String brand = Build.BRAND;
      String device = Build.DEVICE;
      // Both brand and device must start with "generic". Either one alone does not count.
      return (brand.startsWith("generic") && device.startsWith("generic"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkProduct() {
    try {
      String product = Build.PRODUCT;
      if (("google_sdk").equals(product)) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkManufacturer() {
    try {
      String manufacturer = Build.MANUFACTURER;
      if (manufacturer.contains("Genymotion")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkNetOperateName(Context context) {
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // The name is lowercased first, so "Android" also matches.
      String operator = telephonyManager.getNetworkOperatorName().toLowerCase();
      if (operator.equals("android")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkIfHadBluetooth(Context context) {
    try {
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      // From Android 12 on, without BLUETOOTH_CONNECT granted, this always returns false, and so
      // checkEmulator does too. Before Android 12 that permission does not exist.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
          || PackageManager.PERMISSION_GRANTED
          == ContextCompat.checkSelfPermission(
              context, "android.permission.BLUETOOTH_CONNECT")) {
        // A missing adapter or an empty adapter name counts as a hit.
        if (adapter == null || TextUtils.isEmpty(adapter.getName())) {
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkCPU() {
    Process p = null;
    try {
      String[] command = { "/system/bin/cat", "/proc/cpuinfo" };
      ProcessBuilder processBuilder = new ProcessBuilder(command);
      p = processBuilder.start();
      StringBuffer result = new StringBuffer();
      BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), "utf-8"));
      String line;
      while ((line = reader.readLine()) != null) {
        // Lines are joined with no separator, and only the lowercased text is searched.
        result.append(line);
      }
      reader.close();
      String cpuInfo = result.toString().toLowerCase();
      // Empty output counts as a hit.
      if (TextUtils.isEmpty(cpuInfo)) {
        return true;
      } else if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (p != null) {
        p.destroy();
      }
    }
    return false;
  }

  public static boolean checkFlavor() {
    try {
      // SystemProperties.get(String) is reached by reflection. If the lookup or the call fails,
      // the check returns false.
      Class<?> mClassType = Class.forName("android.os.SystemProperties");
      Method method = mClassType.getMethod("get", new Class[] { String.class });
      String buildFlavor = (String) method.invoke(null, new Object[] { "ro.build.flavor" });
      if (!TextUtils.isEmpty(buildFlavor) && (buildFlavor.contains("vbox") || buildFlavor.contains("sdk_gphone"))) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public static boolean checkBaseBand() {
    try {
      Class<?> mClassType = Class.forName("android.os.SystemProperties");
      Method method = mClassType.getMethod("get", new Class[] { String.class });
      String baseBand = (String) method.invoke(null, new Object[] { "gsm.version.baseband" });
      if (TextUtils.isEmpty(baseBand)) {
        return true;
      } else if (baseBand.contains("1.0.0.0")) {
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 获取sim状态
   * @param context
   * @return 0 未插sim   1 可用   2 异常   3 状态未知   4 其他状态
   */
  public static int checkSim(Context context) {
    int state = 4;
    try {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // The raw TelephonyManager state is overwritten with this class's own codes.
      state = telephonyManager.getSimState();
      switch (state) {
        case TelephonyManager.SIM_STATE_READY:
          state = 1;
          break;
        case TelephonyManager.SIM_STATE_ABSENT:
          state = 0;
          break;
        case TelephonyManager.SIM_STATE_UNKNOWN:
          state = 3;
          break;
        default:
          state = 4;
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Only an exception produces code 2.
      return 2;
    }
    return state;
  }

  public static String getCpuName() {
    try (FileReader fr = new FileReader("/proc/cpuinfo");
         BufferedReader br = new BufferedReader(fr)) {
      // Only the first line of /proc/cpuinfo is returned. The result is null when the file cannot
      // be read.
      String text = br.readLine();
      return text;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * wifi是否设置代理
   * 1是 2否 3异常
   * @param context
   * @return 1是 2否 3异常
   */
  public static int isWifiProxy(Context context) {
    try {
      String proxyHost = System.getProperty("http.proxyHost");
      // A missing port maps to -1, which counts as no proxy. A non-numeric port throws, which
      // gives 3.
      int proxyPort = Integer.parseInt(System.getProperty("http.proxyPort") == null ? "-1" : System.getProperty("http.proxyPort"));
      boolean isProxy = !TextUtils.isEmpty(proxyHost) && proxyPort != -1;
      if (isProxy) {
        // Host and port are saved only when a proxy is found. Otherwise, previously saved values
        // are left as they are.
        MmkvUtil.setString("pHost", proxyHost);
        MmkvUtil.setString("pPort", proxyPort + "");
        return 1;
      }
      return 2;
    } catch (Exception e) {
      return 3;
    }
  }

  /**
   * 应用图标是否隐藏
   * 1是 2否 3异常
   * @param context
   * @return 1是 2否 3异常
   */
  public static int isIconHid(Context context, String packageName) {
    try {
      Intent i = new Intent();
      i.addCategory(Intent.CATEGORY_LAUNCHER);
      i.setAction(Intent.ACTION_MAIN);
      // With a null package, all launcher activities are queried, and only the first result is
      // checked.
      if (packageName != null) {
        i.setPackage(packageName);
      }
      PackageManager packageManager = context.getPackageManager();
      List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(i, 0);
      if (resolveInfos != null && resolveInfos.size() > 0) {
        ResolveInfo resolveInfo = resolveInfos.get(0);
        CharSequence label = resolveInfo.loadLabel(packageManager);
        if (TextUtils.isEmpty(label.toString())) {
          return 1;
        } else {
          return 2;
        }
      } else {
        // Having no launcher activity counts as hidden.
        return 1;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This line is reached only after an exception.
    return 3;
  }
}
