/*
 * Binds each WiFiSignalBean row to the adapter_wifi_signal layout, showing the network name and
 * its RSSI with a dbm suffix.
 */
package com.zenvedex.sunk.wifi.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.WiFiSignalBean;

public class WiFiSignalAdapter extends BaseQuickAdapter<WiFiSignalBean, BaseViewHolder> {

    public WiFiSignalAdapter() {
        super(R.layout.adapter_wifi_signal);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WiFiSignalBean item) {
        holder.setText(R.id.tvName, item.getName());
        // The RSSI is concatenated as-is, so a reading of -55 appears as "-55dbm".
        holder.setText(R.id.tvRssi, "" + item.getRssi() + "dbm");
    }
}
