/*
 * Spring easing: a decaying sine wave around 1 that overshoots, then settles.
 */
package com.zenvedex.sunk.wifi.widget.dbview;

import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {
    // 张力系数
    public final float mTension;

    public SpringInterpolator() {
        mTension = .4f;
    }

    @Override
    public float getInterpolation(float input) {
        // At input 0 this is sin(-π/2) + 1 = 0; at input 1, 2^-10 leaves about 1.001.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - mTension / 4) * 2 * Math.PI / mTension) + 1);
    }
}
