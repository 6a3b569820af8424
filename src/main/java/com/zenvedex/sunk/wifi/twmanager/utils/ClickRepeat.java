package com.zenvedex.sunk.wifi.twmanager.utils;

import android.view.View;

import com.zenvedex.sunk.wifi.utils.ClickDelay;

/**
 * Passes a click on to the wrapped listener only when ClickDelay lets it through.
 */
public class ClickRepeat implements View.OnClickListener {

    private final View.OnClickListener listener;

    public ClickRepeat(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ClickDelay.isClickAllowed(v.getId())) {
            listener.onClick(v);
        }
    }
}
