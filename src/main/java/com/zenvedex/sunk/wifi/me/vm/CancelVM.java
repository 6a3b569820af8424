/*
 * Sends the account-cancellation request through the base view model's request helper, bound to
 * the given lifecycle. The server's integer result goes to a LiveData for the screen to observe,
 * and any error message is shown as a toast instead.
 */
package com.zenvedex.sunk.wifi.me.vm;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.zenvedex.sunk.wifi.frame.BaseViewModel;
import com.zenvedex.sunk.wifi.frame.net.ResultErrorObserver;
import com.zenvedex.sunk.wifi.utils.ToastUtils;

public class CancelVM extends BaseViewModel {
    /**
     * Only successful results are posted here; failures never update it, so observers cannot use
     * it to detect errors.
     */
    public MutableLiveData<Integer> mCancelAccLiveData = new MutableLiveData<>();

    public void cancelAccount(Lifecycle lifecycle, Context context){
        requestHttpResult(lifecycle,
                apiService.cancelAccount(
                        toRequestBody(null)),
                new ResultErrorObserver<Integer>() {
                    @Override
                    public void handlerResult(Integer integer) {
                        mCancelAccLiveData.setValue(integer);
                    }

                    @Override
                    public void handlerError(int errorCode, String errorMsg) {
                        ToastUtils.showToast(context, errorMsg);
                    }
                });

    }
}
