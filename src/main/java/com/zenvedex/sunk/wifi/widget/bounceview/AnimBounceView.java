/*
 * Runs property animations on a weakly held view: an endless diagonal float loop or a one-shot
 * scale-and-wobble shake. The constructor or static factory captures the view, the chainable
 * setters change stored values, and setFloatAnim, setFloatAnimRight and setShakeAnimToView read
 * animDuration at call time and pass it, with fixed offsets, delays and angles, into the public
 * final methods that build and start the animators.
 */
package com.zenvedex.sunk.wifi.widget.bounceview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AnimBounceView {
    public float pushInScale = 1.06f;
    public float animTranslate = 20f;

    public float animRotate = 20f;

    /**
     * Milliseconds for one full float cycle or one whole shake.
     */
    public int animDuration = 800;

    public int delay = 800;

    /**
     * Held weakly so this helper does not keep the view alive; get() returns null once the view is
     * collected.
     */
    public WeakReference<View> view;

    public AnimBounceView(View view) {
        this.view = new WeakReference<View>(view);
    }

    public static AnimBounceView addAnimToView(View view) {
        return new AnimBounceView(view);
    }

    public void setFloatAnim() {
        if (view != null) {
            // The start delay here is fixed at 600 ms (3 * 200); only the duration comes from the
            // field.
            floatAnimLeft(view.get(), 3 * 200, animDuration);
        }
    }

    public void setFloatAnimRight() {
        if (view != null) {
            floatAnimRight(view.get(), 3 * 200, animDuration);
        }
    }

    /**
     * Keyframes run -8, 8, -8 px, so each cycle ends where it began and repeats without a jump.
     */
    @SuppressLint("WrongConstant")
    public final void floatAnimLeft(View view, int delay, long duration){
        List<Animator> animatorList = new ArrayList<>();
        // X and Y share one duration, so X -8 pairs with Y -4 and X 8 with Y 4, moving the view
        // between upper-left and lower-right.
        ObjectAnimator trX = ObjectAnimator.ofFloat(view, "translationX", -8f,8f,-8f);
        trX.setDuration(duration);
        trX.setRepeatCount(ValueAnimator.INFINITE);
        trX.setRepeatMode(-1);
        trX.start();
        animatorList.add(trX);

        ObjectAnimator trY = ObjectAnimator.ofFloat(view, "translationY", -4f,4f,-4f);
        trY.setDuration(duration);
        trY.setRepeatCount(ValueAnimator.INFINITE);
        trY.setRepeatMode(-1);
        trY.start();
        animatorList.add(trY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }


    @SuppressLint("WrongConstant")
    public final void floatAnimRight(View view, int delay, long duration){
        List<Animator> animatorList = new ArrayList<>();
        // X runs opposite to floatAnimLeft while Y is the same, so X 8 pairs with Y -4 and the
        // path runs between upper-right and lower-left.
        ObjectAnimator trX = ObjectAnimator.ofFloat(view, "translationX", 8f,-8f,8f);
        trX.setDuration(duration);
        trX.setRepeatCount(ValueAnimator.INFINITE);
        trX.setRepeatMode(-1);
        trX.start();
        animatorList.add(trX);

        ObjectAnimator trY = ObjectAnimator.ofFloat(view, "translationY", -4f,4f,-4f);
        trY.setDuration(duration);
        trY.setRepeatCount(ValueAnimator.INFINITE);
        trY.setRepeatMode(-1);
        trY.start();
        animatorList.add(trY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }

    /**
     * 给视图添加抖动
     */
    public void setShakeAnimToView() {
        if (view != null) {
            // Shrinks to 0.9, grows to 1.1 and rocks by 12 degrees either way, all over
            // animDuration.
            startShakeByPropertyAnim(view.get(), 0.9f, 1.1f, 12, animDuration);
        }
    }


    /**
     * 缩放并抖动视图
     *
     * @param view 要执行动画的视图
     */
    public final void startShakeByPropertyAnim(View view, float scaleSmall,
                                          float scaleLarge, float shakeDegrees, long animTime) {
        // A null view, such as a cleared weak reference passed from setShakeAnimToView, ends here
        // without animating.
        if (null == view) {
            return;
        }

        // 缩放：1 -> scaleSmall -> scaleLarge -> scaleLarge -> 1
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f));

        // Same keyframes as X, so scaling stays uniform; with 800 ms the view is at scaleSmall by
        // 200 ms, holds scaleLarge from 400 to 600 ms and is back at 1 at 800 ms.
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall),
                Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1f));

        // 添加抖动属性
        PropertyValuesHolder pvhRotate = PropertyValuesHolder
                .ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -shakeDegrees),
                        Keyframe.ofFloat(.2f, shakeDegrees),
                        Keyframe.ofFloat(.3f, -shakeDegrees),
                        Keyframe.ofFloat(.4f, shakeDegrees),
                        Keyframe.ofFloat(.5f, -shakeDegrees),
                        Keyframe.ofFloat(.6f, shakeDegrees),
                        Keyframe.ofFloat(.7f, -shakeDegrees),
                        Keyframe.ofFloat(.8f, shakeDegrees),
                        Keyframe.ofFloat(.9f, -shakeDegrees),
                        Keyframe.ofFloat(1f, 0f));

        // One animator drives all three holders, so they stay in step; rotation flips sign every
        // tenth (80 ms at 800 ms) and ends at 0 as scale returns to 1.
        ObjectAnimator bouncer = ObjectAnimator.ofPropertyValuesHolder(view,
                pvhScaleX, pvhScaleY, pvhRotate);

        bouncer.setDuration(animTime);
        bouncer.start();
    }

    /**
     * Returns this for chaining; only animations started after this call use the new value.
     */
    public AnimBounceView setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    /**
     * Stores the delay and returns this for chaining.
     */
    public AnimBounceView setAnimDelay(int delay) {
        this.delay = delay;
        return this;
    }
}
