/*
 * Draws each PingCheckBean as a vertical bar whose height follows its progress value, with the
 * number shown as text beside it. The Context kept by the constructor is needed only to turn the
 * dp scale into pixels.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.PingCheckBean;
import com.zenvedex.sunk.wifi.utils.Util;

public class PingCheckAdapter extends BaseQuickAdapter<PingCheckBean, BaseViewHolder> {

    public Context context;

    public PingCheckAdapter(Context context) {
        super(R.layout.adapter_ping_check);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PingCheckBean item) {
        View progressView = helper.getView(R.id.progress);
        TextView tvContent = helper.getView(R.id.tv);
        tvContent.setText(item.getProgress() + "");
        // Progress 80 maps to the full 120 dp, converted by dip2px. For example, progress 40 gives
        // half of that height and progress 20 a quarter, while values above 80 make the bar taller
        // than 120 dp.
        int height = Math.round(item.getProgress() / 80f * Util.dip2px(context, 120));
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        // The height is written back through setLayoutParams so that the view lays itself out
        // again with the new height.
        params.height = height;
        progressView.setLayoutParams(params);
    }
}
