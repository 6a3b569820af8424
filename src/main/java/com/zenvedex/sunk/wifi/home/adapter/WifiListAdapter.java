/*
 * Renders scanned Wi-Fi networks into a layout chosen by the caller. Each row maps the signal
 * level to one of four icons and derives a status line from the connected, saved and password
 * state. Taps on the info button reach the adapter's child-click listener. changeConnectState
 * clears the saved flag on one row and redraws only that row.
 */
package com.zenvedex.sunk.wifi.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cshy.wfyswgwn.R;
import com.google.android.material.textview.MaterialTextView;
import com.zenvedex.sunk.wifi.entity.WifiEntity;
import com.zenvedex.sunk.wifi.utils.Elvis;

public class WifiListAdapter extends BaseQuickAdapter<WifiEntity, BaseViewHolder> {
    public WifiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WifiEntity item) {
        Elvis.of(item).ifPresent(wifi -> {
            int level = wifi.getLevel();

            AppCompatImageView signal = helper.getView(R.id.aciv_signal_iv);
            MaterialTextView wifiName = helper.getView(R.id.tv_wifi_name);
            MaterialTextView wifiConnected = helper.getView(R.id.tv_wifi_connected);
            // Registering this child view is what routes taps on the info button to the adapter's
            // item-child click listener.
            helper.addOnClickListener(R.id.aciv_bottom_wifi_info);

            // A level of exactly -50, -70 or -80 takes the weaker icon, and -80 and below the
            // weakest; only a level of 0 or above sets no icon here.
            if (level > -50 && level < 0) {
                signal.setImageResource(R.drawable.ic_wifi_signal_level_full);
            } else if (level > -70 && level <= -50) {
                signal.setImageResource(R.drawable.ic_wifi_signal_triple_level);
            } else if (level > -80 && level <= -70) {
                signal.setImageResource(R.drawable.ic_wifi_signal_double_level);
            } else if (level <= -80) {
                signal.setImageResource(R.drawable.ic_wifi_signal_first_level);
            }

            // Connected takes priority: a network that is both connected and saved shows only the
            // connected text.
            if (wifi.isConnected()) {
                wifiConnected.setVisibility(View.VISIBLE);
                wifiConnected.setText("已连接");
            } else {
                // Saved takes priority over having a password. A row with neither is hidden with
                // GONE, so its space collapses. Every branch sets the visibility explicitly, so a
                // recycled row never keeps the state of the previous item.
                if (wifi.isSaved()) {
                    wifiConnected.setText("已连接过，可直接安全连接");
                    wifiConnected.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(wifi.getPassword())) {
                    wifiConnected.setText("当前wifi可连接");
                    wifiConnected.setVisibility(View.VISIBLE);
                } else {
                    wifiConnected.setVisibility(View.GONE);
                }
            }
            wifiName.setText(wifi.getName());
        });
    }

    /**
     * Clears the saved flag only when the row at index still has the same BSSID as the given
     * entity, which guards against the list having changed since the index was found. An index of
     * -1 means no row and is skipped. notifyItemChanged reruns convert for that one row, so its
     * status line is recomputed.
     */
    public void changeConnectState(int index, WifiEntity wifiEntity) {
        if (index != -1) {
            WifiEntity entity = getData().get(index);
            if (wifiEntity.getBssid().equals(entity.getBssid())) {
                entity.setSaved(false);
                notifyItemChanged(index);
            }
        }
    }
}
