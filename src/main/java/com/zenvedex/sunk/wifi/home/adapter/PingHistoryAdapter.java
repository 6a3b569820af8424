/*
 * Shows one saved ping run per row: its time, target URL, loss, sent and received counts, and a
 * single delay summary line.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.SavePingBean;

public class PingHistoryAdapter extends BaseQuickAdapter<SavePingBean, BaseViewHolder> {


    public PingHistoryAdapter() {
        super(R.layout.rv_item_ping_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SavePingBean item) {
        helper.setText(R.id.tv_ping_time, item.getTime());
        helper.setText(R.id.tv_ping_addtess, item.getUrl());
        // Appending "" turns each number into a String before setText, so the value is shown as
        // text.
        helper.setText(R.id.tv_net_loss, item.getLoss() + "");
        helper.setText(R.id.tv_net_send, item.getSendPing() + "");
        helper.setText(R.id.tv_net_recive, item.getReceivePing() + "");
        // The order is max, then average, then minimum. For example, 120, 80 and 40 give "120ms
        // 80ms 40ms".
        helper.setText(R.id.tvDelay, item.getMax() + "ms " + item.getAvg() + "ms " + item.getMin() + "ms");
    }
}
