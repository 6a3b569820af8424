/*
 * Adds headers to each outgoing request: entries from the optional headers map first, then the
 * stored user token, the device model and a fixed platform name. addHeader appends values rather
 * than replacing them, so a key set twice is sent twice. An IOException from the call is rethrown,
 * and any other exception makes the interceptor proceed with the untouched original request.
 */
package com.zenvedex.sunk.wifi.frame.net;

import android.os.Build;
import android.util.ArrayMap;

import com.zenvedex.sunk.wifi.widget.SPHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor{

    /**
     * Null unless set by a caller, in which case the loop is skipped.
     */
    public ArrayMap<String, String> headers;

    public HeaderInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        try {
            if (headers != null) {
                Set<String> keys = headers.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    builder.addHeader(key, headers.get(key));
                }
            }
            // The token header is sent as an empty string when no token is stored.
            builder.addHeader("token", SPHelper.getString("user_token", ""))
                    .addHeader("device_name", Build.MODEL)
                    .addHeader("device_platform", "Android");


            // The response is passed on through a rebuilt copy made from its builder.
            return chain.proceed(builder.build()).newBuilder().build();
        }catch (Exception e){
            e.printStackTrace();
            // A failed call is reported as it is; only a header value that cannot be added sends
            // the request on without the headers.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            return chain.proceed(chain.request());
        }
    }
}
