// Stand-in for the XXPermissions library: requests runtime permissions through Android's permission API from a
// headless androidx Fragment and answers OnPermissionCallback from the real result. PACKAGE_USAGE_STATS is
// checked with AppOps; when missing, the usage-access settings page is opened and the answer is read from
// AppOps once the user comes back.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Requests the permissions not yet granted from a headless fragment, ordinary ones through
 * requestPermissions first and usage access afterwards, then answers from the grant state read at
 * the end. Unlike XXPermissions, which in debug builds throws for permissions missing from the
 * manifest, no manifest check is made.
 */
public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        FragmentActivity activity = findActivity(context);
        if (denied.isEmpty() || activity == null) {
            answer(context, permissions, null, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String permission) {
        if (Permission.PACKAGE_USAGE_STATS.equals(permission)) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> deniedOf(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Answers from the current grant state. never is true when a denied runtime permission that was just
     * asked for (asked, may be null) no longer shows a rationale, i.e. the user chose not to be asked again.
     */
    static void answer(Context context, List<String> permissions, @Nullable List<String> asked,
                       OnPermissionCallback callback) {
        List<String> denied = deniedOf(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        boolean never = false;
        Activity activity = findActivity(context);
        if (activity != null && asked != null) {
            for (String permission : denied) {
                if (asked.contains(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that runs one request and removes itself when it has answered. */
    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;

        List<String> permissions;
        IPermissionInterceptor interceptor;
        OnPermissionCallback callback;
        private List<String> asked = Collections.emptyList();
        private boolean settingsOpened;
        private boolean paused;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> denied = deniedOf(requireContext(), permissions);
            interceptor.onRequestStart(requireActivity(), denied);
            asked = new ArrayList<>(denied);
            // Only usage access is treated as special in this stub; the library sends others, such
            // as SYSTEM_ALERT_WINDOW, to their own settings pages, while here they go to
            // requestPermissions.
            asked.remove(Permission.PACKAGE_USAGE_STATS);
            if (asked.isEmpty()) {
                requestSpecial();
            } else {
                requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                requestSpecial();
            }
        }

        private void requestSpecial() {
            if (permissions.contains(Permission.PACKAGE_USAGE_STATS)
                    && !isGranted(requireContext(), Permission.PACKAGE_USAGE_STATS)) {
                settingsOpened = true;
                paused = false;
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            } else {
                finishRequest();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            paused = true;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (settingsOpened && paused) {
                settingsOpened = false;
                finishRequest();
            }
        }

        private void finishRequest() {
            Activity activity = requireActivity();
            interceptor.onRequestEnd(activity, permissions);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answer(activity, permissions, asked, callback);
        }
    }
}
