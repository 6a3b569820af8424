/*
 * Binds each TrafficRankBean row to the adapter_traffic_rank_item layout. It shows the icon
 * through Glide, the name, the traffic amount as a readable size, and a rounded progress bar set
 * from the bean's progress value.
 */
package com.zenvedex.sunk.wifi.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.entity.TrafficRankBean;

public class TrafficRankAdapter extends BaseQuickAdapter<TrafficRankBean, BaseViewHolder> {
    public Context context;

    public TrafficRankAdapter(Context context) {
        super(R.layout.adapter_traffic_rank_item);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TrafficRankBean item) {
        ImageView iv = holder.getView(R.id.iv);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvTraffic = holder.getView(R.id.tvTraffic);
        RoundCornerProgressBar progress = holder.getView(R.id.progress);
        Glide.with(context).load(item.getIcon()).into(iv);
        tvName.setText(item.getName());
        // Formatter.formatFileSize treats the value as a byte count and renders it in the device
        // locale with a unit suffix, so raw totals never reach the screen.
        tvTraffic.setText(Formatter.formatFileSize(context, item.getTraffic()));
        // The progress value is passed straight through with no scaling here, so it must already
        // fit the bar's configured range.
        progress.setProgress(item.getProgress());
    }
}
