/*
 * Binds each RewardBean row of a list to the adapter_red_packet layout. Title, formatted time and
 * amount go into text views, and the amount also picks which of two drawables Glide loads into the
 * row's image.
 */
package com.zenvedex.sunk.wifi.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.RewardBean;
import com.zenvedex.sunk.wifi.utils.AmountUtils;

public class RedPacketAdapter extends BaseQuickAdapter<RewardBean, BaseViewHolder> {
    public Context context;

    public RedPacketAdapter(Context context) {
        super(R.layout.adapter_red_packet);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RewardBean item) {
        ImageView iv = holder.getView(R.id.iv);
        holder.setText(R.id.tvTitle, item.title);
        holder.setText(R.id.tvTime, AmountUtils.getYmdhms(item.time));
        // Concatenating with an empty string turns the amount into text before the 元 suffix is
        // added, so an amount of 66 shows as "66元".
        holder.setText(R.id.tvAmount, "" + item.amount + "元");
        // Only an amount equal to exactly 66 gets the "first" image; every other amount, including
        // zero, gets the "other" image.
        if (item.amount == 66) {
            Glide.with(context).load(R.drawable.iv_red_packet_first).into(iv);
        } else {
            Glide.with(context).load(R.drawable.iv_red_packet_other).into(iv);
        }
    }
}
