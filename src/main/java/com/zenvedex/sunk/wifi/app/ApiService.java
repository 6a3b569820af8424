/*
 * Declares the Retrofit endpoints the app calls: SMS code, phone binding, router password lookup
 * by BSSID, password save, picture upload and account logoff. Every call is a POST that returns an
 * RxJava Observable of a Results wrapper. Paths are relative to the Retrofit base URL.
 */
package com.zenvedex.sunk.wifi.app;

import com.zenvedex.sunk.wifi.entity.UsableWifiBean;
import com.zenvedex.sunk.wifi.entity.UserInfoBean;
import com.zenvedex.sunk.wifi.frame.net.Results;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Body endpoints take a prebuilt RequestBody, so callers choose the encoding and content type. The
 * picture upload is the only multipart call.
 */
public interface ApiService {

    /**
     * 发送验证码
     */
    @POST("api/bn/pc/sendSms")
    Observable<Results<String>> getSmsCode(@Body RequestBody body);

    /**
     * 绑定手机号
     */
    @POST("api/bn/pc/bindMobileByCode")
    Observable<Results<UserInfoBean>> bindCodePhone(@Body RequestBody body);

    /**
     * 根据bssid获取无线路由密码
     */
    @POST("api/bn/bnWifiPassword/getByBssId")
    Observable<Results<List<UsableWifiBean>>> getUsableWifiList(@Body RequestBody body);

    /**
     * 保存无线路由密码
     */
    @POST("api/bn/bnWifiPassword/save")
    Observable<Results<Integer>> saveWifiPwd(@Body RequestBody body);

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/upload/picture")
    Observable<Results<String>> picture(@Part MultipartBody.Part file);

    /**
     * 注销账户
     */
    @POST("api/bn/pc/logoff")
    Observable<Results<Integer>> cancelAccount(@Body RequestBody body);
}
