/*
 * Flips through the TextViews of a SimpleMF. setMarqueeFactory links the factory back to this view
 * and replaces all children with the factory's views. The ViewFlipper then shows one at a time:
 * the incoming view slides up from one view height below, and the outgoing one slides up out of
 * sight, each over 500 ms.
 */
package com.zenvedex.sunk.wifi.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

/**
 * Vertical marquee: shows the items of a {@link SimpleMF} one at a time, the next one scrolling
 * up from below every 3 s while flipping.
 */
public class SimpleMarqueeView<T> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(scroll(1f, 0f));
        setOutAnimation(scroll(0f, -1f));
    }

    public void setMarqueeFactory(SimpleMF<T> factory) {
        factory.attach(this);
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            // A view can have only one parent, and addView throws if the factory's views are still
            // in another container.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private static Animation scroll(float fromY, float toY) {
        // Y offsets are fractions of the view's own height: 1 to 0 enters from below, and 0 to -1
        // leaves upward.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
