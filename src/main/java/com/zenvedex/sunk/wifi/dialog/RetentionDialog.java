/*
 * Centered, full-width retention dialog that tells the user how much is still missing to reach
 * 100, and offers leave and again buttons. The amount comes in through the constructor and is
 * formatted once in onCreate. Each of the two buttons calls its own listener when set and then
 * dismisses. The close icon dismisses without either callback.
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
import com.zenvedex.sunk.wifi.utils.Util;

import java.text.DecimalFormat;

/**
 * 挽留弹窗
 */
public class RetentionDialog extends Dialog {
    public Context mContext;
    /**
     * The current reward total. It is used only to compute the remaining amount shown in the hint.
     */
    public double amount;
    public DecimalFormat df = new DecimalFormat("0.00");

    public RetentionDialog(@NonNull Context context, double amount) {
        super(context);
        this.mContext = context;
        this.amount = amount;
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
        setContentView(R.layout.dialog_retention);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
        TextView tvHint = findViewById(R.id.tvHint);
        // With amount 37.5 the colored middle part reads 62.50. The two decimals come from df, and
        // an amount above 100 yields a negative figure.
        String hint = "<font color='#333333'>再获得</font><font color='#F52F48'> " + df.format(100 - amount) + "元</font><font color='#333333'>就可以提现了</font>";
        tvHint.setText(Html.fromHtml(hint));

        ImageView ivLeave = findViewById(R.id.ivLeave);
        // In both buttons the callback fires before dismiss, so a listener runs while the dialog
        // is still open.
        ivLeave.setOnClickListener(v -> {
            if (onLeaveListener != null){
                onLeaveListener.leave();
            }
            dismiss();
        });

        ImageView ivAgain = findViewById(R.id.ivAgain);
        ivAgain.setOnClickListener(v -> {
            if (onAgainListener != null){
                onAgainListener.again();
            }
            dismiss();
        });
    }

    public OnLeaveListener onLeaveListener;
    public OnAgainListener onAgainListener;

    /**
     * The setters only store references. Clicks read the fields, so setting a listener after show
     * also works.
     */
    public void setOnLeaveListener(OnLeaveListener onLeaveListener) {
        this.onLeaveListener = onLeaveListener;
    }

    public void setOnAgainListener(OnAgainListener onAgainListener) {
        this.onAgainListener = onAgainListener;
    }

    public interface OnLeaveListener{
        void leave();
    }

    public interface OnAgainListener{
        void again();
    }
}
