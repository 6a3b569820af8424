/*
 * Wraps the mdid SDK's MdidSdkHelper. The constructor stores the callback and starts the id
 * request at once. Each result reaches the caller through OnSupport, as onSuccess with the three
 * ids or as onFailure.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * OAID获取帮助类
 */
public class SdkOAIDHelper implements IIdentifierListener {

    private OAIDCallback mCallback;

    public SdkOAIDHelper(Context context,OAIDCallback callback) {
        this.mCallback = callback;
        getDeviceIds(context);
    }

    /**
     * The four listed return codes fail at once through OnSupport(false, null), so onFailure can
     * run before the constructor returns; any other code leaves the result to a later OnSupport
     * call from the SDK.
     */
    public void getDeviceIds(Context cxt) {
        // 初始化返回错误码时直接回调失败
        switch (initMdidSdk(cxt)) {
            case 1008611:
                OnSupport(false,null);
                break;
            case 1008612:
                OnSupport(false,null);
                break;
            case 1008613:
                OnSupport(false,null);
                break;
            case 1008615:
                OnSupport(false,null);
                break;
        }
    }

    /**
     * An exception from InitSdk becomes 1008613, one of the codes that getDeviceIds treats as
     * failure.
     */
    private int initMdidSdk(Context cxt) {
        int code = 0;
        try {
            code = MdidSdkHelper.InitSdk(cxt, true, this);
        } catch (Exception e) {
            code = 1008613;
        }
        return code;
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // The outcome depends only on whether a supplier was passed.
        if (idSupplier == null) {
            if (mCallback != null) mCallback.onFailure();
            return;
        }
        if (mCallback != null) mCallback.onSuccess(idSupplier.getOAID(),idSupplier.getAAID(),idSupplier.getVAID());
    }

    public interface OAIDCallback {
        void onSuccess(String oaid, String aaid, String vaid);

        void onFailure();
    }
}
