// Stand-in for the XXPermissions library's result callback.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; all is true when every requested permission was granted. */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /** Called with the denied permissions; never is true when one of them may no longer be asked for. */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
