// Stand-in for the XXPermissions library's interceptor: hooks around a system permission request.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {

    /** The system request (dialog or settings page) starts for these not yet granted permissions. */
    default void onRequestStart(Activity activity, List<String> permissions) {
    }

    /** The request has ended; the callback is answered right after. */
    default void onRequestEnd(Activity activity, List<String> permissions) {
    }
}
