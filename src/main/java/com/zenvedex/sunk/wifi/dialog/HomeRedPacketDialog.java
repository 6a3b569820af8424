/*
 * Centered, full-width home red packet dialog where the whole background image acts as the button.
 * Tapping it calls onLoadADClickListener.loadAD when a listener is set and then dismisses. Tapping
 * the close icon dismisses without calling back. No data is displayed, so the dialog needs only a
 * context and an optional listener.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.utils.Util;

/**
 * 主页红包弹窗
 */
public class HomeRedPacketDialog extends Dialog {
    public Context mContext;

    public HomeRedPacketDialog(@NonNull Context context) {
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
        wl.width = Util.getScreenWidth(mContext);
        window.setAttributes(wl);
        setContentView(R.layout.dialog_home_red_packet);
        ImageView bg = findViewById(R.id.bg);
        // The listener is looked up on every tap, so assigning it after show still takes effect.
        bg.setOnClickListener(v -> {
            if (onLoadADClickListener != null){
                onLoadADClickListener.loadAD();
            }
            dismiss();
        });

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * A public field with no setter: callers assign it directly.
     */
    public OnLoadADClickListener onLoadADClickListener;

    public interface OnLoadADClickListener{
        void loadAD();
    }
}
