/*
 * Centered, full-width red packet dialog that shows a title amount, a reward amount and how far
 * the reward is from 100. onCreate looks up the views and keeps them in fields, and setData writes
 * into them. So setData has a visible effect only after the first show has run onCreate. The
 * button image calls onLoadADListener.loadAD when one is set, then dismisses.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.utils.Util;

import java.text.DecimalFormat;

public class RedPacketDialog extends Dialog {
    public Context mContext;
    /**
     * Two fixed decimals for the gap text, so 100 - 37.5 prints as 62.50.
     */
    public DecimalFormat df = new DecimalFormat("0.00");

    public RedPacketDialog(@NonNull Context context) {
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
        setContentView(R.layout.dialog_red_packet);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());

        // Kept in fields so that setData, called later from outside, can reach them.
        tvTitle = findViewById(R.id.tvTitle);
        tvAmount = findViewById(R.id.tvAmount);
        tvGap = findViewById(R.id.tvGap);

        ImageView ivBtn = findViewById(R.id.ivBtn);
        ivBtn.setOnClickListener(v-> {
            if (onLoadADListener != null){
                onLoadADListener.loadAD();
            }
            dismiss();
        });
    }

    /**
     * Null until onCreate runs, which is why setData checks each one before use.
     */
    public TextView tvTitle;
    public TextView tvAmount;
    public TextView tvGap;

    /**
     * Called before show, all three views are null and every text is silently skipped, so callers
     * should show the dialog first.
     */
    public void setData(double rewardAmount, double gapAmount){
        // Logs which of the three views exist, which reveals whether onCreate has run yet.
        Logs.e("setData", (tvTitle != null) + "--" + (tvAmount != null) + "--" + (tvGap != null));

        // The title embeds gapAmount, not rewardAmount, as raw double text, so 0.3 appears as 0.3
        // rather than with two decimals.
        String title = "<font color='#F1150C'>恭喜获得</font><font color='#FDAF31'> " + gapAmount + "</font><font color='#F1150C'>元</font>";
        if (tvTitle != null){
            tvTitle.setText(Html.fromHtml(title));
        }

        if (tvAmount != null){
            tvAmount.setText(rewardAmount + "");
        }

        if (tvGap != null){
            // The gap is derived from rewardAmount alone against 100: 37.5 gives 62.50, and an
            // amount above 100 gives a negative value.
            String gap = df.format(100 - rewardAmount);
            tvGap.setText("仅差" + gap + "元可提现");
        }
    }

    public OnLoadADListener onLoadADListener;

    public void setOnLoadADListener(OnLoadADListener onLoadADListener) {
        this.onLoadADListener = onLoadADListener;
    }

    public interface OnLoadADListener{
        void loadAD();
    }

}
