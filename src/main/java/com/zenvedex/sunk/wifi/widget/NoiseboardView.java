/*
 * Reuses the DashboardView dial for noise levels: the constructor sets a 0..120 scale and the unit
 * label dB, so setPercent clamps values to that range.
 */
package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

/**
 * Noise gauge: the dial of {@link DashboardView} on a 0..120 dB scale.
 */
public class NoiseboardView extends DashboardView {

    private static final int MAX_DB = 120;

    public NoiseboardView(Context context) {
        this(context, null);
    }

    public NoiseboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setMaxNum(MAX_DB);
        setUnit("dB");
    }
}
