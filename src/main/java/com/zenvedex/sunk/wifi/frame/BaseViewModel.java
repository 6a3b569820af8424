/*
 * Base ViewModel that runs RxJava network calls from the shared ApiService and builds signed JSON
 * request bodies. requestHttpResult wraps an Observable so that errors are mapped, the work runs
 * on an IO thread, results arrive on the main thread, and the subscription ends at ON_DESTROY.
 * toRequestBody calls getSign, which merges fixed client fields with the caller's params, signs
 * the map with sign and md5, adds the signature and serializes it all to JSON.
 */
package com.zenvedex.sunk.wifi.frame;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.zenvedex.sunk.wifi.Constants;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.app.ApiService;
import com.zenvedex.sunk.wifi.frame.net.exception.HttpResponseFunc;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.utils.JsonUtils;
import com.zenvedex.sunk.wifi.utils.Logs;
import com.zenvedex.sunk.wifi.widget.SPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseViewModel extends ViewModel {

    /**
     * Read from the app singleton when the view model is built, so WifiApp must already exist by
     * then.
     */
    public ApiService apiService = WifiApp.getInstance().getApiService();
    /**
     * requestHttpResult uses its own lifecycle argument, not this field; onCleared resets it to
     * null.
     */
    public Lifecycle lifecycle = null;

    public <T> void requestHttpResult(Lifecycle lifecycle, Observable<T> observable, Observer<T> observer){
        // Errors are mapped first so the observer gets the converted error. subscribeOn keeps the
        // call off the main thread, observeOn delivers callbacks on the UI thread, and AutoDispose
        // drops them once the lifecycle reaches ON_DESTROY.
        observable.onErrorResumeNext(new HttpResponseFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(observer);
    }


    /**
     * tokenType goes straight to sign, where only -1 adds the user token to the signed text.
     */
    public RequestBody toRequestBody(Map<String, Object> param, int tokenType){
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(getSign(param, tokenType),mediaType);
    }

    /**
     * Same as the two-argument overload with tokenType -1, so the user token is always signed.
     */
    public RequestBody toRequestBody(Map<String, Object> param){
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(getSign(param, -1),mediaType);
    }

    public String getSign(Map<String, Object> params, int tokenType) {
        // The fixed fields go in before putAll, so a caller param with the same key replaces them
        // and is signed with the new value.
        Map<String, Object> map = new HashMap<>();
        map.put("appChannel","wfyswgwn");
        map.put("appVersion","5.3.0");
        map.put("timestamp",System.currentTimeMillis());
        LogUtil.e("UserManager","getSign------------->");
        if(params!=null) {
            map.putAll(params);
        }
        // The signature is computed before "sign" is put in the map, so it never covers itself; a
        // caller param named "sign" is signed and then overwritten.
        String sign = sign(map, tokenType);
        Logs.e("-main-","sign===>"+sign);
        map.put("sign", sign);
        return JsonUtils.toJson(map);
    }

    /**
     * 按键名排序拼接参数后计算签名
     * @param map
     * @param tokenType -1 时拼接用户 token
     * @return
     */
    public static String sign(Map<String, Object> map, int tokenType) {
        StringBuilder sb = new StringBuilder();
        Object[] objects = map.keySet().toArray();
        List<String> list = new ArrayList<>();
        for (Object o : objects) {
            list.add(o.toString());
        }
        // Keys are sorted as strings so the result does not depend on HashMap order; {b=2, a=1}
        // becomes "a1b2" before the secret suffix.
        Collections.sort(list);
        for (String str : list) {
            // A null value is appended as the text "null".
            sb.append(str).append(map.get(str));
        }
        if(tokenType == -1){
            // Uses Constants.appToken if it is non-empty, else the stored "user_token", else an
            // empty string.
            sb.append("accessSecret").append(TextUtils.isEmpty(Constants.appToken) ? SPHelper.getString("user_token","") : Constants.appToken);
        }else{
            // Any other tokenType signs only the label, with no token after it.
            sb.append("accessSecret");
        }
        return md5(sb.toString());
    }


    /**
     * md5
     * @param string
     * @return
     * @throws SecurityException
     */
    public static String md5(String string) throws SecurityException {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8','9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");// 检索 MD5 实现，并获得一个
            // MessageDigest 对象
            md.update(string.getBytes(StandardCharsets.UTF_8));// 使用指定的 byte 数组（参数）更新摘要（相当于签名）
            byte[] bytes = md.digest();// 返回详细的摘要
            char str[] = new char[32];// 结果总是 128 位 一个byte是8位，2个16进制字符就是一个byte
            // 因此一个128位二进制的摘要就要用32个16进制的字符标识
            int k = 0;
            // An MD5 digest is 16 bytes, giving 32 lowercase hex characters.
            for (int i = 0; i < 16; i++) {
                byte byte_0 = bytes[i];// 取第i个字节
                // >>> binds tighter than &, and the mask drops sign-extended bits; byte 0xA3 gives
                // 'a' then '3'.
                str[k++] = hexDigits[byte_0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte_0 & 0xf];
            }
            result = new String(str);// 转换为String类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the digest fails, the exception is printed and null is returned.
        return result;// 返回摘要值
    }



    @Override
    public void onCleared() {
        lifecycle = null;
        super.onCleared();
    }


}
