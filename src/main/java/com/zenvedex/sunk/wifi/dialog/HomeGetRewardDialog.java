/*
 * Centered, full-width reward dialog with an amount view and a continue button. Continue calls
 * onContinueClickListener when one is set and then dismisses, while the close icon just dismisses.
 * tvAmount and tvContinue stay null until onCreate runs on the first show, so a caller writing to
 * tvAmount must do it after showing.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.utils.Util;

public class HomeGetRewardDialog extends Dialog {
    public Context mContext;
    /**
     * Public so callers can reach the views directly. Both are null before onCreate.
     */
    public TextView tvContinue;
    public TextView tvAmount;
    /**
     * Optional. It is checked for null at click time, so it can be set any time before the tap.
     */
    public OnContinueClickListener onContinueClickListener;

    public HomeGetRewardDialog(@NonNull Context context) {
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
        setContentView(R.layout.dialog_home_get_reward);

        tvAmount = findViewById(R.id.tvAmount);

        tvContinue = findViewById(R.id.tvContinue);
        // The callback runs before dismiss, so it executes while the dialog is still open.
        tvContinue.setOnClickListener(v -> {
            if (onContinueClickListener != null){
                onContinueClickListener.onContinue();
            }
            dismiss();
        });

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnContinueClickListener{
        public void onContinue();
    }
}
