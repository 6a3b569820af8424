/*
 * Builds JSON event records for app and ad events and posts them in batches, together with device
 * and channel fields, through LogModel. Events not yet delivered are kept as JSON strings in two
 * stored sets, "applog" and "adlog". Each send reads its set and adds those entries to the batch.
 * On success, removeSent drops only the entries that were read; on failure, the new event is
 * stored. Ad events from sendAdLog and sendAdErrorLog are only queued and leave with the next ad
 * batch, which sendAdInfoLog starts once ten seconds have passed since the stored start time.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.zenvedex.sunk.wifi.WifiApp;
import com.zenvedex.sunk.wifi.twmanager.api.Api;
import com.zenvedex.sunk.wifi.twmanager.api.BaseResponse;
import com.zenvedex.sunk.wifi.twmanager.api.RxDefaultObserver;
import com.zenvedex.sunk.wifi.twmanager.model.LogModel;
import com.zenvedex.sunk.wifi.twmanager.utils.LogUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.MmkvUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppLogType;
import com.zenvedex.sunk.wifi.twmanager.utils.common.AppUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.NetWorkUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.PhoneInfoUtil;
import com.zenvedex.sunk.wifi.twmanager.utils.common.SystemUtils;
import com.zenvedex.sunk.wifi.twmanager.utils.common.UserUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LogManager {
    /**
     * Cached copy of the stored "app_start_time", loaded lazily by sendLog and reloaded on each
     * call while it is 0.
     */
    public static long appStartTime;

    /**
     * Builds the event and sends it at once together with any queued app events.
     */
    public static void sendAppLog(String eventName, String eventType, String sourceType, String eventValue) {
        JSONObject jsonObject = toAppJsonObject(eventName, eventType, sourceType, eventValue);
        sendAppLog(jsonObject);
    }

    /**
     * createTime is the build time, not the send time, so a queued event keeps its own time;
     * eventValue is left out when null or empty.
     */
    public static JSONObject toAppJsonObject(String eventName, String eventType, String sourceType, String eventValue) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("eventName", eventName);
        jsonObject1.put("eventType", eventType);
        jsonObject1.put("sourceType", sourceType);
        jsonObject1.put("createTime", System.currentTimeMillis());
        if (!TextUtils.isEmpty(eventValue)){
            jsonObject1.put("eventValue", eventValue);
        }
        return jsonObject1;
    }

    /**
     * The batch holds the new event first, then the queued entries in set order, then a fresh
     * battery event.
     */
    public static void sendAppLog(JSONObject jsonObject) {
        JSONArray logList = new JSONArray();
        logList.add(jsonObject);
        // This snapshot is taken before the request; onSuccess removes only its entries from the
        // stored set.
        Set<String> list = MmkvUtil.getList("applog", null);
        if (list != null && list.size() > 0) {
            for (String str : list) {
                logList.add(JSON.parseObject(str));
            }
        }

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("eventName", AppLogType.pr.getEventName());
        jsonObject1.put("eventType", "S1");
        jsonObject1.put("sourceType", "1");
        jsonObject1.put("createTime", System.currentTimeMillis());
        // This event is added to every app-log batch, so each send also reports the battery
        // percentage from PhoneInfoUtil.
        jsonObject1.put("eventValue", PhoneInfoUtil.getBatteryPercentage(WifiApp.getContext()));
        logList.add(jsonObject1);

        // Each app-log send carries the channel and version constants, device brand, model and OS
        // release, several device identifiers, network state, text size and the batch under
        // logJson.
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "wfyswgwn");
        params.put("appVersion", "5.3.0");
        params.put("mc", AppUtil.getChannelMc(WifiApp.getContext()));
        params.put("mcsub", AppUtil.getChannelMcSub(WifiApp.getContext()));
        params.put("appPackageName", "com.cshy.wfyswgwn");
        params.put("deviceBrand", Build.BRAND);
        params.put("deviceModel", Build.MODEL);
        params.put("deviceVersion", Build.VERSION.RELEASE);
        params.put("deviceId", UserUtil.getDeviceId(WifiApp.getContext()));
        params.put("imei", SystemUtils.getImei(WifiApp.getContext()));
        params.put("oaid", MmkvUtil.getString("user_oaid", ""));
        params.put("androidId", SystemUtils.getAndroidId());
        params.put("network", NetWorkUtils.getNetworkState(WifiApp.getContext()));
        params.put("netOperator", NetWorkUtils.getSimOperator(WifiApp.getContext()));
        params.put("uuid_s", UserUtil.getPhoneOpenTimeID());
        params.put("textSize", SystemUtils.getTextSize());
        params.put("logJson", logList);

        LogUtil.e("cccccc","sendAppLog------------>");
        // Api.getRequestBody turns the map into the request body, and the request starts when
        // subscribe is called here.
        LogModel.sendAppLog(Api.getRequestBody(params)).subscribe(new RxDefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse model) {
                LogUtil.e("cccccc","sendAppLog-onSuccess----------->");
                removeSent("applog", list);
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.e("cccccc","sendAppLog-onFailure----------->"+msg);
                // The new event is added to the stored set as it is now; the battery event is not
                // kept. Because it is a HashSet, an identical JSON string is stored only once.
                Set<String> nlist;
                // Queued entries that went out in this failed batch were never removed, so they
                // are sent again with the next batch.
                Set<String> stored = MmkvUtil.getList("applog", null);
                if (stored != null) {
                    nlist = new HashSet<>(stored);
                } else {
                    nlist = new HashSet<>();
                }
                nlist.add(jsonObject.toJSONString());
                MmkvUtil.setList("applog", nlist);
            }
        });
    }


    /**
     * Does not send: the event waits in "adlog" until the next sendAdLog(Context, JSONObject)
     * batch.
     */
    public static void sendAdLog(String eventName, String eventType, String sourceType, String tat, String tid) {
        JSONObject jsonObject = toAdJsonObject(eventName, eventType, sourceType, null, null,tat,tid);
        queueAdLog(WifiApp.getContext(), jsonObject);
    }

    public static void sendAdErrorLog(String eventName, String eventType, String sourceType, String aor, String tat, String tid) {
        JSONObject jsonObject = toAdJsonObject(eventName, eventType, sourceType, null, aor,tat,tid);
        queueAdLog(WifiApp.getContext(), jsonObject);
    }

    /**
     * Unlike the two methods above, this one may send at once, through sendLog.
     */
    public static void sendAdInfoLog(String eventName, String eventType, String sourceType, MediationAdEcpmInfo mediationAdEcpmInfo, String tat, String tid) {
        JSONObject jsonObject = toAdJsonObject(eventName, eventType, sourceType, mediationAdEcpmInfo, null,tat,tid);
        sendLog(jsonObject);
    }

    /**
     * Example: with the stored start time at 1000000 ms, a call at 1009999 ms only queues the
     * event, and a call at 1010000 ms sends it with all queued ad events. If no start time was
     * stored, appStartTime stays 0 and every call sends.
     */
    public static void sendLog(JSONObject jsonObject) {
        if (appStartTime == 0) {
            appStartTime = MmkvUtil.getLong("app_start_time", 0L);
        }

        if (System.currentTimeMillis() - appStartTime >= 10000) {
            sendAdLog(WifiApp.getContext(), jsonObject);
        } else {
            queueAdLog(WifiApp.getContext(), jsonObject);
        }
    }

    public static JSONObject toAdJsonObject(String eventName, String eventType, String sourceType, MediationAdEcpmInfo mediationAdEcpmInfo, String aor, String tat, String tid) {
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("eventName", eventName);
        jsonObject1.put("eventType", eventType);
        jsonObject1.put("sourceType", sourceType);
        jsonObject1.put("createTime", System.currentTimeMillis());
        // fid starts at 15 and each matching SDK-name check below overwrites it, so the last match
        // in this order wins; pid and tid both carry the tid argument.
        if (mediationAdEcpmInfo != null) {
            // fid代表渠道ID
            jsonObject1.put("fid",15);
            if (!TextUtils.isEmpty(mediationAdEcpmInfo.getSdkName())&&mediationAdEcpmInfo.getSdkName().contains("pangle")){
                jsonObject1.put("fid",15);
            }
            if (!TextUtils.isEmpty(mediationAdEcpmInfo.getSdkName())&&mediationAdEcpmInfo.getSdkName().contains("gdt")){
                jsonObject1.put("fid",8);
            }
            if (!TextUtils.isEmpty(mediationAdEcpmInfo.getSdkName())&&mediationAdEcpmInfo.getSdkName().contains("baidu")){
                jsonObject1.put("fid",22);
            }
            if (!TextUtils.isEmpty(mediationAdEcpmInfo.getSdkName())&&mediationAdEcpmInfo.getSdkName().contains("ks")){
                jsonObject1.put("fid",28);
            }
            if (!TextUtils.isEmpty(mediationAdEcpmInfo.getSdkName())&&mediationAdEcpmInfo.getSdkName().contains("sigmob")){
                jsonObject1.put("fid",29);
            }
            jsonObject1.put("pid", tid);
            try {
                // The ecpm string is divided by 100 and printed with three decimals and a US
                // decimal point, e.g. "1234" gives "12.340". The first value ever formatted is
                // also kept under "em", guarded by the "emm" flag. A value that fails to parse is
                // caught, which leaves em out while sid, tat and tid are still set.
                if (!TextUtils.isEmpty(mediationAdEcpmInfo.getEcpm())) {
                    double em = Double.parseDouble(mediationAdEcpmInfo.getEcpm()) / 100;
                    DecimalFormat decimalFormat = new DecimalFormat("#0.000");
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
                    decimalFormat.setDecimalFormatSymbols(symbols);
                    String  ecpm = decimalFormat.format(em);
                    jsonObject1.put("em", ecpm);
                    if (!MmkvUtil.getBoolean("emm",false)){
                        MmkvUtil.setBoolean("emm",true);
                        MmkvUtil.setString("em",ecpm);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            jsonObject1.put("sid", mediationAdEcpmInfo.getRequestId());
            jsonObject1.put("tat", tat);
            jsonObject1.put("tid", tid);
        }else {
            jsonObject1.put("tat", tat);
            jsonObject1.put("tid", tid);
        }
        // Only sendAdErrorLog passes aor; an empty value is left out.
        if (!TextUtils.isEmpty(aor)){
            jsonObject1.put("aor", aor);
        }
        return jsonObject1;
    }

    /**
     * Reads the whole stored set, adds the event to a copy and writes the copy back; an identical
     * JSON string is kept only once.
     */
    public static void queueAdLog(Context context, JSONObject jsonObject) {
        Set<String> list1 = MmkvUtil.getList("adlog", null);
        Set<String> nlist;
        if (list1 != null) {
            nlist = new HashSet<>(list1);
        } else {
            nlist = new HashSet<>();
        }
        nlist.add(jsonObject.toJSONString());
        MmkvUtil.setList("adlog", nlist);
    }


    /**
     * Same batching as sendAppLog but without the battery event and with fewer device fields: no
     * brand, model, OS release, oaid or androidId.
     */
    public static void sendAdLog(Context context, JSONObject jsonObject) {
        JSONArray logList = new JSONArray();
        logList.add(jsonObject);
        Set<String> list = MmkvUtil.getList("adlog", null);
        if (list != null && list.size() > 0) {
            for (String str : list) {
                logList.add(JSON.parseObject(str));
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("appChannel", "wfyswgwn");
        params.put("appVersion", "5.3.0");
        params.put("mc", AppUtil.getChannelMc(WifiApp.getContext()));
        params.put("mcsub", AppUtil.getChannelMcSub(WifiApp.getContext()));
        params.put("appPackageName", "com.cshy.wfyswgwn");
        params.put("deviceId", UserUtil.getDeviceId(WifiApp.getContext()));
        params.put("imei", SystemUtils.getImei(WifiApp.getContext()));
        params.put("network", NetWorkUtils.getNetworkState(WifiApp.getContext()));
        params.put("netOperator", NetWorkUtils.getSimOperator(WifiApp.getContext()));
        params.put("uuid_s", UserUtil.getPhoneOpenTimeID());
        params.put("textSize", SystemUtils.getTextSize());
        params.put("logJson", logList);

        LogUtil.e("cccccc","sendAdLog------------>");
        LogModel.sendAdLog(Api.getRequestBody(params)).subscribe(new RxDefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse model) {
                LogUtil.e("cccccc","sendAdLog-onSuccess----------->");
                removeSent("adlog", list);
            }

            @Override
            public void onFailure(String msg) {
                // Only the new event is added to the stored set as it is now; queued entries keep
                // their place.
                LogUtil.e("cccccc","sendAdLog-onFailure----------->"+msg);
                Set<String> nlist;
                // As with app logs, queued entries sent in this failed batch stay stored and go
                // out again with the next ad batch.
                Set<String> stored = MmkvUtil.getList("adlog", null);
                if (stored != null) {
                    nlist = new HashSet<>(stored);
                } else {
                    nlist = new HashSet<>();
                }
                nlist.add(jsonObject.toJSONString());
                MmkvUtil.setList("adlog", nlist);
            }
        });
    }

    /**
     * Removes from the stored set under key only the entries read before the request, which were
     * part of its batch; entries stored meanwhile stay.
     */
    private static void removeSent(String key, Set<String> sent) {
        // The set is reread after the request. Example: stored {a, b} is sent, c is added
        // meanwhile, and the result is {c}. An empty result deletes the key instead of storing an
        // empty set.
        Set<String> nlist = new HashSet<>(MmkvUtil.getList(key, new HashSet<>()));
        if (sent != null) {
            nlist.removeAll(sent);
        }
        if (nlist.isEmpty()) {
            MmkvUtil.remove(key);
        } else {
            MmkvUtil.setList(key, nlist);
        }
    }
}
