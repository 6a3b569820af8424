/*
 * Fills rows of item_cengwang_layout from CengWangBean items, showing each item's name, its Wi-Fi
 * IP and a two-way type label.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.CengWangBean;

public class CengwangAdapter extends BaseQuickAdapter<CengWangBean, BaseViewHolder> {

    public CengwangAdapter(){
        super(R.layout.item_cengwang_layout,null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CengWangBean item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.ip_desc,item.getWifiIp());
        // A type of 1 gets the generic-device label; any other value, including 0 or a negative
        // one, gets the unknown label.
        helper.setText(R.id.desc,item.getType() == 1 ? "通用设备" : "未知");
    }
}
