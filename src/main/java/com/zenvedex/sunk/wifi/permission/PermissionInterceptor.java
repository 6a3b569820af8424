/*
 * Implements the permission library's interceptor hooks. onRequestStart inflates a description
 * popup, fills it from getDescription and shows it at the top of the decor view once that view's
 * queue runs. onRequestEnd dismisses it. The popupWindow field ties a start to its end. The
 * identity check in the posted runnable stops a popup from appearing after its request has ended
 * or after a newer start has replaced it.
 */
package com.zenvedex.sunk.wifi.permission;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cshy.wfyswgwn.R;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * While the system permission request runs, shows a popup at the top of the activity that explains
 * what each requested permission is used for; the popup is dismissed when the request ends.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private PopupWindow popupWindow;

    @Override
    public void onRequestStart(Activity activity, List<String> permissions) {
        View content = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, null);
        TextView tvDescription = content.findViewById(R.id.tv_content);
        tvDescription.setText(getDescription(permissions));
        // Full screen width, with the height wrapping the text.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before posting, so an end that arrives before the runnable runs clears the field and
        // the popup is never shown.
        popupWindow = popup;
        View decorView = activity.getWindow().getDecorView();
        // Posted so the popup gets a window token even when the request starts during onCreate.
        decorView.post(() -> {
            // Also skips a finishing activity, whose window can no longer host the popup.
            if (popupWindow == popup && !activity.isFinishing()) {
                popup.showAtLocation(decorView, Gravity.TOP, 0, 0);
            }
        });
    }

    @Override
    public void onRequestEnd(Activity activity, List<String> permissions) {
        // The null check makes a repeated end, or an end with no start, do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public static String getDescription(List<String> permissions) {
        List<String> lines = new ArrayList<>();
        // Fine and coarse location map to the same line, and the contains check drops the copy.
        // For [FINE, COARSE, RECORD_AUDIO] the result is the header plus two lines.
        for (String permission : permissions) {
            String line;
            switch (permission) {
                case Permission.ACCESS_FINE_LOCATION:
                case Permission.ACCESS_COARSE_LOCATION:
                    line = "位置权限：用于获取WiFi名称、扫描附近的WiFi网络";
                    break;
                case Permission.RECORD_AUDIO:
                    line = "麦克风权限：用于检测环境噪音的分贝值";
                    break;
                case Permission.WRITE_EXTERNAL_STORAGE:
                    line = "存储权限：用于保存噪音检测的录音文件";
                    break;
                case Permission.PACKAGE_USAGE_STATS:
                    line = "使用情况访问权限：用于统计各应用的流量使用情况";
                    break;
                default:
                    // Permissions not listed above show their raw name.
                    line = "权限：" + permission;
                    break;
            }
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }
        // An empty list gives the header followed by a bare newline.
        return "权限使用说明\n" + String.join("\n", lines);
    }
}
