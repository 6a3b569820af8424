package com.zenvedex.sunk.wifi.twmanager.api;

import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Maps a reply onto onSuccess when its BaseResponse code is 0, and a non-zero code or a request
 * error onto onFailure.
 */
public abstract class RxDefaultObserver<T> implements Observer<T> {

    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponse && !((BaseResponse<?>) t).isSuccess()) {
            onFailure(((BaseResponse<?>) t).getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("RxDefaultObserver", "onError------------->" + e);
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);
}
