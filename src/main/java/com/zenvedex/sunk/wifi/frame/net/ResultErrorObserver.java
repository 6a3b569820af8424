/*
 * Observer for responses wrapped in Results. Code 0 passes the data to handlerResult; any other
 * code, or a null response, goes to handlerError. Transport errors are turned into a code and
 * message by ExceptionHandle and passed to handlerError. If that handling throws, both throwables
 * are sent together to RxJavaPlugins.onError.
 */
package com.zenvedex.sunk.wifi.frame.net;

import com.zenvedex.sunk.wifi.frame.net.exception.ExceptionHandle;
import com.zenvedex.sunk.wifi.utils.Logs;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class ResultErrorObserver<T> implements Observer<Results<T>> {


    public Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Results<T> tResult) {
        if(tResult != null){
            Logs.e("-main-","result===>"+tResult.toString());
            // Only code 0 counts as success; the data passed on may still be null.
            if(tResult.getCode() == 0){
                handlerResult(tResult.getResults());
            }else {
                //非正常返回
                handlerError(tResult.getCode(), tResult.getMsg());
            }
        }else {
            // A null response is reported with code 1.
            handlerError(1, "无效的返回");
        }

    }

    @Override
    public void onError(Throwable e) {

        Logs.e("onError", "请求网络异常");
        e.printStackTrace();
        try {

            ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
            handlerError(throwable.code, throwable.message);
        } catch (Throwable it) {
            // Keeps the original error and the handler's failure together instead of losing either
            // one.
            RxJavaPlugins.onError(new CompositeException(e, it));
        }

    }


    /**
     * Completion is ignored, so subclasses only hear about results and errors.
     */
    @Override
    public void onComplete() {
    }

    public abstract void handlerResult(T result);

    public abstract void handlerError(int code, String msg);
}
