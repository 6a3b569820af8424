/*
 * Drives account cancellation. Tapping cancel_acc opens a confirmation dialog, and its right
 * button calls CancelVM.cancelAccount. When mCancelAccLiveData emits, the activity dismisses the
 * dialog, clears the stored phone number and login flag, posts an "update_user" EventBus message
 * and finishes 600 ms later.
 */
package com.zenvedex.sunk.wifi.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.app.BaseEventMessage;
import com.zenvedex.sunk.wifi.databinding.ActivityCancelBinding;
import com.zenvedex.sunk.wifi.databinding.DialogCancelAccountBinding;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.me.vm.CancelVM;
import com.zenvedex.sunk.wifi.twmanager.utils.DialogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;

import org.greenrobot.eventbus.EventBus;

public class CancelActivity extends BaseDiffActivity<ActivityCancelBinding, CancelVM> implements View.OnClickListener {

    /**
     * Holds the one confirmation dialog. showCancelAccountDialog checks it so that a second tap
     * does not stack another dialog, and the result observer uses it to dismiss the dialog.
     */
    public Dialog mCancelAccDialog;

    @Override
    public ActivityCancelBinding setViewBinding() {
        return ActivityCancelBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        mBinding.cancelAcc.setOnClickListener(this);
        setCenterMainTitle("账号注销");
    }

    @Override
    public void onInitData() {
        mViewModel.mCancelAccLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any emitted value is handled as a completed cancellation, because the Integer is
                // never inspected. The isShowing check covers a dialog the user has already
                // closed.
                if (mCancelAccDialog != null && mCancelAccDialog.isShowing()) {
                    mCancelAccDialog.dismiss();
                }
                MmkvUtil.setString("phone_num", "");
                MmkvUtil.setBoolean("is_login", false);
                // The message is posted after the login values are cleared, so a subscriber that
                // reads MmkvUtil when it arrives sees the logged-out state.
                EventBus.getDefault().post(new BaseEventMessage("update_user"));
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },600);
            }
        });
    }

    @Override
    public Class<CancelVM> viewModelClass() {
        return CancelVM.class;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_acc) {
            showCancelAccountDialog();
        }
    }

    public final void showCancelAccountDialog() {
        // While a dialog is on screen, the method returns early, so repeated taps reuse it instead
        // of opening a second one.
        if (mCancelAccDialog != null && mCancelAccDialog.isShowing()) {
            return;
        }

        DialogCancelAccountBinding accBinding = DialogCancelAccountBinding.inflate(getLayoutInflater());
        mCancelAccDialog = DialogUtil.CommonDialog(this, accBinding.getRoot(), 0.8f, 0.0f, Gravity.CENTER);
        mCancelAccDialog.setCancelable(true);
        mCancelAccDialog.setCanceledOnTouchOutside(true);



        accBinding.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelAccDialog.dismiss();
            }
        });

        accBinding.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; it closes only when mCancelAccLiveData emits.
                // Each further tap before then calls cancelAccount again.
                mViewModel.cancelAccount(getLifecycle(), CancelActivity.this);
            }
        });
    }

}
