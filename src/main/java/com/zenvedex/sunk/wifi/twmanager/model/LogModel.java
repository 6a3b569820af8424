/*
 * Wraps two log-upload endpoints of the shared Api service with the same threading: the request
 * runs on the io scheduler and the reply is observed on the main thread. The caller builds the
 * RequestBody, for example with Api.getRequestBody, and owns the subscription.
 */
package com.zenvedex.sunk.wifi.twmanager.model;

import com.zenvedex.sunk.wifi.twmanager.api.Api;
import com.zenvedex.sunk.wifi.twmanager.api.BaseResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Log uploads: requested on the io scheduler, answered on the main thread.
 */
public class LogModel {

    public static Observable<BaseResponse> sendAppLog(RequestBody requestBody) {
        // The service is fetched on each call, so if the application context has changed, the
        // rebuilt service from Api is used.
        return Api.getApiService().sendAppLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse> sendAdLog(RequestBody requestBody) {
        return Api.getApiService().sendAdLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
