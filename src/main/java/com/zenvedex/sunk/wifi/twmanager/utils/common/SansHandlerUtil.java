package com.zenvedex.sunk.wifi.twmanager.utils.common;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具类
 */
public class SansHandlerUtil {
  public static Handler sMainHandler = new Handler(Looper.getMainLooper());

  public static void runInMainTheard(Runnable task) {
    runInMainTheard(task, 0);
  }

  public static void runInMainTheard(Runnable task, long delayMillis) {
    // The task is always posted, even from the main thread, so with a delay of 0 it still runs
    // only after the current message.
    sMainHandler.postDelayed(task, delayMillis);
  }
}
