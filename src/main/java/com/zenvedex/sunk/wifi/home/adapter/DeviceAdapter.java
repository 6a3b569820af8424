/*
 * Binds CengWangBean items to item_device_layout rows, showing only the IP and a label derived
 * from the type.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.CengWangBean;

public class DeviceAdapter extends BaseQuickAdapter<CengWangBean, BaseViewHolder> {

    public DeviceAdapter() {
        super(R.layout.item_device_layout, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CengWangBean item) {
        helper.setText(R.id.tv_ip, item.getWifiIp());
        // Type 1 marks the local device; every other type value gets the "other" label.
        helper.setText(R.id.tv_desc, item.getType() == 1 ? "本机" : "其他");
    }
}
