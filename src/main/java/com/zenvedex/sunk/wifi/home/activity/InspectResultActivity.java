/*
 * Shows the online devices a caller passes in: the "device_count" parcelable list and the
 * "wifi_name" string. onInitView binds a DeviceAdapter to the list, and onInitData reads both
 * extras, shows the name and the count as "设备连接数量N台", and hands the list to the adapter. Both ad
 * kinds load when the data is shown, and onRefresh reloads only the native ad.
 */
package com.zenvedex.sunk.wifi.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvedex.sunk.wifi.ad.ADCommonManager;
import com.zenvedex.sunk.wifi.databinding.ActivityInspectResultBinding;
import com.zenvedex.sunk.wifi.entity.CengWangBean;
import com.zenvedex.sunk.wifi.frame.BaseDiffActivity;
import com.zenvedex.sunk.wifi.home.adapter.DeviceAdapter;
import com.zenvedex.sunk.wifi.home.vm.InspectResultVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线设备页
 */

public class InspectResultActivity extends BaseDiffActivity<ActivityInspectResultBinding, InspectResultVM> {

    public DeviceAdapter deviceAdapter;
    public List<CengWangBean> beanList;
    public String wifiName;

    @Override
    public ActivityInspectResultBinding setViewBinding() {
        return ActivityInspectResultBinding.inflate(layoutInflater);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        setCenterMainTitle("在线设备");
        deviceAdapter = new DeviceAdapter();
        mBinding.deviceRecycle.setLayoutManager(new LinearLayoutManager(this));
        mBinding.deviceRecycle.setAdapter(deviceAdapter);
    }

    @Override
    public void onInitData() {
        // The empty default keeps beanList non-null, so a missing extra shows "设备连接数量0台" and an
        // empty list.
        beanList = new ArrayList<>();
        ArrayList<CengWangBean> arrayList = getIntent().getParcelableArrayListExtra("device_count");
        if (arrayList != null) {
            beanList = arrayList;//WiFi网络在线设备列表
        }
        wifiName = getIntent().getStringExtra("wifi_name");//WiFi名称
        mBinding.wifiName.setText(wifiName);
        // The count is the list size at load time; it is not updated if the adapter's data changes
        // later.
        mBinding.deviceDesc.setText("设备连接数量" + beanList.size() + "台");
        deviceAdapter.setNewData(beanList);
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
        ADCommonManager.getInstance().oneKeyLoadInterstitial(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the native ad is reloaded here; the interstitial loads once, in onInitData.
        ADCommonManager.getInstance().oneKeyLoadNative(this, mBinding.adContainer);
    }

    @Override
    public Class<InspectResultVM> viewModelClass() {
        return InspectResultVM.class;
    }
}
