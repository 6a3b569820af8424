package com.zenvedex.sunk.wifi.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.zenvedex.sunk.wifi.entity.UsableWifiBean;
import com.zenvedex.sunk.wifi.frame.BaseViewModel;
import com.zenvedex.sunk.wifi.frame.net.ResultErrorObserver;
import com.zenvedex.sunk.wifi.utils.Logs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ViewModel shared by MainActivity and its tabs.
 */
public class MainShareVM extends BaseViewModel {

    /**
     * Asks the backend for shared passwords of the router with this BSSID. The returned LiveData
     * gets the list once; an error or no data gives an empty list.
     */
    public MutableLiveData<List<UsableWifiBean>> getUsableWifiList(String bssid, Lifecycle lifecycle) {
        MutableLiveData<List<UsableWifiBean>> usableWifiData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("bssid", bssid);

        requestHttpResult(lifecycle, apiService.getUsableWifiList(toRequestBody(params)), new ResultErrorObserver<List<UsableWifiBean>>() {
            @Override
            public void handlerResult(List<UsableWifiBean> result) {
                usableWifiData.setValue(result == null ? new ArrayList<>() : result);
            }

            @Override
            public void handlerError(int errorCode, String errorMsg) {
                Logs.e("-main-", "getUsableWifiList error " + errorCode + " " + errorMsg);
                usableWifiData.setValue(new ArrayList<>());
            }
        });
        return usableWifiData;
    }

    /**
     * Shares a password that connected successfully.
     */
    public MutableLiveData<Integer> saveWifiPwd(String bssid, String ssid, String password, Lifecycle lifecycle) {
        MutableLiveData<Integer> saveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("bssid", bssid);
        params.put("ssid", ssid);
        params.put("password", password);

        requestHttpResult(lifecycle, apiService.saveWifiPwd(toRequestBody(params)), new ResultErrorObserver<Integer>() {
            @Override
            public void handlerResult(Integer result) {
                saveData.setValue(result);
            }

            @Override
            public void handlerError(int errorCode, String errorMsg) {
                Logs.e("-main-", "saveWifiPwd error " + errorCode + " " + errorMsg);
            }
        });
        return saveData;
    }
}
