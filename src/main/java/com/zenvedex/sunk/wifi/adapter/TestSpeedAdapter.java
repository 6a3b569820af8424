/*
 * Binds each TestSpeedBean row to the adapter_test_speed layout, loading its icon with Glide and
 * filling in the name and speed. A placeholder is shown when no speed has been recorded yet.
 */
package com.zenvedex.sunk.wifi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.TestSpeedBean;

public class TestSpeedAdapter extends BaseQuickAdapter<TestSpeedBean, BaseViewHolder> {
    public Context context;

    public TestSpeedAdapter(Context context) {
        super(R.layout.adapter_test_speed);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TestSpeedBean item) {
        ImageView iv = holder.getView(R.id.iv);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvSpeed = holder.getView(R.id.tvSpeed);
        // Glide takes whatever type getIcon returns, so the icon can be any source Glide accepts.
        Glide.with(context).load(item.getIcon()).into(iv);
        tvName.setText(item.getName());
        // TextUtils.isEmpty is true for both null and "", so rows with either value show the "-ms"
        // placeholder instead of a blank field.
        if (!TextUtils.isEmpty(item.getSpeed())) {
            tvSpeed.setText(item.getSpeed());
        } else {
            tvSpeed.setText("-ms");
        }
    }
}
