/*
 * Centered help dialog for the speed test that takes 90 percent of the screen width and holds a
 * native ad container. It keeps an Activity rather than a plain Context, because the ad loader
 * receives that Activity together with the container. The close text dismisses, and nothing is
 * reported back to the caller.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.utils.Util;

public class TestSpeedHelpDialog extends Dialog {
    /**
     * Typed as Activity so it can be handed to ADCommonManager.oneKeyLoadNative.
     */
    public Activity mContext;

    public TestSpeedHelpDialog(@NonNull Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Narrower than the other dialogs: a 1080-pixel-wide screen gives (int)(1080 * 0.9f) =
        // 972.
        wl.width = (int)(Util.getScreenWidth(mContext) * 0.9f);
        window.setAttributes(wl);
        setContentView(R.layout.dialog_test_speed_help);

        TextView tvClose = findViewById(R.id.tvClose);
        FrameLayout nativeContainer = findViewById(R.id.adContainer);
        tvClose.setOnClickListener(v -> dismiss());
        // Runs after setContentView, so the container already exists. The load starts every time
        // onCreate runs.
        ADCommonManager.getInstance().oneKeyLoadNative(mContext, nativeContainer);
    }
}
