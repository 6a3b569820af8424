/*
 * Turns any Throwable from a request stream into an Observable that fails with the exception
 * ExceptionHandle.handleException returns for it.
 */
package com.zenvedex.sunk.wifi.frame.net.exception;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * 当网络请求出现异常情况的时候进行拦截，转换为自定义异常
 */
public class HttpResponseFunc <T>  implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
