/*
 * Lazily created shared helper that builds the app's dialogs. Each call constructs a new dialog,
 * so no dialog state is kept here. Some methods show the dialog at once, while
 * createRedPacketDialog returns an unshown dialog that the caller shows and fills.
 */
package com.zenvedex.sunk.wifi.dialog;

import android.app.Activity;
import android.content.Context;

public class DialogUtils {

    public static DialogUtils mInstance;

    /**
     * Double-checked locking creates the single instance at most once under the class lock.
     */
    public static DialogUtils getInstance(){
        if(mInstance == null){
            synchronized(DialogUtils.class){
                if(mInstance == null){
                    mInstance = new DialogUtils();
                }
            }
        }
        return mInstance;
    }

    //显示测试网速帮助和提示
    public void showTestSpeedHelpDialog(Activity context){
        new TestSpeedHelpDialog(context).show();
    }

    //创建红包弹窗
    public RedPacketDialog createRedPacketDialog(Context context){
        return new RedPacketDialog(context);
    }

    //显示提现弹窗
    public void showWithdrawalDialog(Context context, double rewardAmount, WithdrawalDialog.OnLoadADListener onLoadADListener){
        WithdrawalDialog withdrawalDialog = new WithdrawalDialog(context, rewardAmount);
        withdrawalDialog.show();
        // Setting the listener after show still takes effect, because the dialog reads it only
        // when its button is tapped.
        withdrawalDialog.setOnLoadADListener(onLoadADListener);
    }

    //显示挽留弹窗
    public void showRetentionDialog(Context context, double rewardAmount, RetentionDialog.OnLeaveListener onLeaveListener, RetentionDialog.OnAgainListener onAgainListener){
        RetentionDialog retentionDialog = new RetentionDialog(context, rewardAmount);
        retentionDialog.setOnLeaveListener(onLeaveListener);
        retentionDialog.setOnAgainListener(onAgainListener);
        // Both listeners are attached before show, so they are in place before any tap can happen.
        retentionDialog.show();
    }
}
