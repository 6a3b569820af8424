/*
 * Centered, full-width withdrawal progress dialog that shows the reward amount, the gap to 100 and
 * a progress bar rounded from the amount. The continue button calls onLoadADListener.loadAD unless
 * the daily video quota read through MmkvUtil is used up, and then always dismisses. The amount is
 * fixed in the constructor and rendered once in onCreate.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akexorcist.roundcornerprogressbar.common.AnimatedRoundCornerProgressBar;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.utils.AmountUtils;
import com.zenvedex.sunk.wifi.utils.Util;

import java.text.DecimalFormat;

public class WithdrawalDialog extends Dialog {
    public Context mContext;
    public double rewardAmount;
    public DecimalFormat df = new DecimalFormat("0.00");

    public WithdrawalDialog(@NonNull Context context, double rewardAmount) {
        super(context);
        this.mContext = context;
        this.rewardAmount = rewardAmount;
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
        setContentView(R.layout.dialog_withdrawal);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        tvAmount = findViewById(R.id.tvAmount);
        tvGap = findViewById(R.id.tvGap);
        AnimatedRoundCornerProgressBar progress = findViewById(R.id.progress);

        TextView tvContinue = findViewById(R.id.tvContinue);
        // Remaining videos equal the daily maximum minus the stored count (default 0). This is
        // computed once in onCreate and captured by the click lambda, so count changes made while
        // the dialog is open are not seen.
        int num = AmountUtils.MAX_DAY_VIDEO_NUM - MmkvUtil.getInt(AmountUtils.KEY_LOAD_AD_NUM, 0);
        tvContinue.setOnClickListener(v -> {
            // Only a remainder of exactly 0 skips the callback. The dialog closes either way.
            if(num != 0){
                if (onLoadADListener != null){
                    onLoadADListener.loadAD();
                }
            }
            dismiss();
        });

        // Raw double text, so 37.5 shows as 37.5, while the gap uses two decimals.
        tvAmount.setText(rewardAmount + "");
        String gap = df.format(100 - rewardAmount);
        tvGap.setText("仅差" + gap + "元");
        // Math.round rounds half up, so 37.5 puts the bar at 38.
        progress.setProgress(Math.round(rewardAmount));
    }

    /**
     * Assigned in onCreate, so both are null before the first show.
     */
    public TextView tvAmount;
    public TextView tvGap;

    public OnLoadADListener onLoadADListener;

    /**
     * The listener is read at click time, so DialogUtils can set it right after show.
     */
    public void setOnLoadADListener(OnLoadADListener onLoadADListener) {
        this.onLoadADListener = onLoadADListener;
    }

    public interface OnLoadADListener{
        void loadAD();
    }
}
