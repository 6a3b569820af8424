/*
 * Retrofit declaration of the app's POST calls. Each method sends one caller-built RequestBody to
 * a fixed relative path and returns an RxJava Observable of BaseResponse, typed with
 * AppConfigBean, RiskBean or String where a payload is read back. Retrofit starts each request
 * only when its Observable is subscribed.
 */
package com.zenvedex.sunk.wifi.twmanager.api;

import com.zenvedex.sunk.wifi.twmanager.bean.AppConfigBean;
import com.zenvedex.sunk.wifi.twmanager.bean.RiskBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {


    @POST("api/newOpenConfig/bCstyegiJ/Epdlhklmqi")
    Observable<BaseResponse<AppConfigBean>> getNewOpenConfig(
            @Body RequestBody requestBody);


    @POST("api/newRisk/lEwptdte/olgkgryu")
    Observable<BaseResponse<RiskBean>> getNewRisk(
            @Body RequestBody requestBody);

    @POST("api/appLog/IyHlFw/Frsmkp")
    Observable<BaseResponse> sendAppLog(
            @Body RequestBody requestBody);

    @POST("api/feedback/cktAjI/umqAbe")
    Observable<BaseResponse> feedback(
            @Body RequestBody requestBody);

    @POST("api/newInfo/bsCfrsegiJ/Ejpdlmyhqi")
    Observable<BaseResponse<String>> sendNewInfo(
            @Body RequestBody requestBody);

    @POST("api/adLog/BktsAE/hjaJlG")
    Observable<BaseResponse> sendAdLog(
            @Body RequestBody requestBody);
}
