package com.zenvedex.sunk.wifi.frame.net;

import com.zenvedex.sunk.wifi.utils.Logs;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络请求日志输出
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Logs.e("HttpLogger", message);
    }
}
