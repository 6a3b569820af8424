/*
 * Draws an optional stroked centre circle and outline rings that grow outward from it and fade,
 * animated by a Handler message loop. Each onDraw paints the current rings and posts one delayed
 * message. handleMessage then advances the rings through flushRipple, may add a ring with
 * addRipple, and calls reDraw, which drops pending messages and invalidates so the next onDraw
 * posts again. onMeasure sets the geometry: it centres the rings and caps them at the smaller
 * half-dimension. Setters change a field and call reDraw.
 */
package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cshy.wfyswgwn.R;

import java.util.ArrayList;

public class RippleView extends View {


    public float x = 0;     //中心圆x值
    public float y = 0;     //中心圆y值

    public boolean centry = true;     //是否画出中心圆
    public boolean startRipple = true;     //是否扩散圆圈波纹

    public int centryColor = 0;       //中心圆颜色
    public int rippleColor = 0;       //波纹颜色

    public float minR = 25;     //中心圆半径
    public float maxR = 100;     //波纹半径
    public float speed = 2;     //波纹扩散速度  用秒
    public float spacing = 75;     //每个波纹之间的间距

    /**
     * Also the number of steps in a ring's life: each step fades alpha by 255/drawCount, and the
     * delay between steps is speed*1000/drawCount ms, e.g. 2*1000/400 = 5 ms.
     */
    public float drawCount = 400;   // 总共画多少帧

    /**
     * Created without a Looper, so it binds to the looper of the thread that constructs the view.
     * Each message is one animation step. When no ripples remain and rippling is off it returns
     * without redrawing, which ends the loop; with rippling on, the redraw starts a new ripple.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            flushRipple();
            if (ripples.size() == 0) {
                if (!startRipple) {
                    return;
                }
            } else if (ripples.get(ripples.size() - 1).r > minR + spacing) {
                if (startRipple) {
                    addRipple();
                }
            }
            reDraw();
        }
    };

    public ArrayList<Ripple> ripples = new ArrayList<>();   //存放波纹数组

    /**
     * maxR has no attribute and is set in onMeasure; getDimension returns pixels, so minR and
     * spacing may be given in dp. Both colours share one default.
     */
    public RippleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView);

        centry = typedArray.getBoolean(R.styleable.RippleView_centry, true);
        startRipple = typedArray.getBoolean(R.styleable.RippleView_startRipple, true);
        minR = typedArray.getDimension(R.styleable.RippleView_minR, 25);
        speed = typedArray.getFloat(R.styleable.RippleView_speed, 2);
        spacing = typedArray.getDimension(R.styleable.RippleView_spacing, 75);

        centryColor = typedArray.getColor(R.styleable.RippleView_centryColor, Color.parseColor("#FFA6A8"));
        rippleColor = typedArray.getColor(R.styleable.RippleView_rippleColor, Color.parseColor("#FFA6A8"));

        // Returns the attribute array to the pool; it must not be read after this.
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division runs before the float assignment, so odd sizes round down, e.g. 301x200
        // gives x=150, y=100 and maxR=100.
        x = MeasureSpec.getSize(widthMeasureSpec) / 2;
        y = MeasureSpec.getSize(heightMeasureSpec) / 2;
        maxR = x > y ? y : x;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //中心圆
        if (centry) {
            Paint cyPaint = new Paint();
            cyPaint.setColor(centryColor);
            cyPaint.setStyle(Paint.Style.STROKE);
            cyPaint.setAntiAlias(true);
            canvas.drawCircle(x, y, minR, cyPaint);
        }

        //波纹扩散
        if (ripples.size() == 0 && startRipple) {
            addRipple();
        }

        // Returning without posting a message ends the loop until the next invalidate.
        if (ripples.size() == 0) {
            return;
        }

        for (int i = 0; i < ripples.size(); i++) {
            Ripple ripple = ripples.get(i);
            canvas.drawCircle(x, y, ripple.r, ripple.paint);
        }

        // One message per frame; reDraw clears pending ones first so repeated invalidations do not
        // start parallel loops.
        handler.sendEmptyMessageDelayed(0, (long) (speed * 1000f / drawCount));
    }

    /**
     * Each ring starts at the centre circle's radius, fully opaque, with its own Paint so each
     * ring fades on its own.
     */
    public final void addRipple() {
        Ripple ripple = new Ripple();
        ripple.r = minR;

        Paint paint = new Paint();
        paint.setColor(rippleColor); //画笔颜色
        paint.setStyle(Paint.Style.STROKE);  //画笔模式 空心
        paint.setStrokeWidth(2);          //画笔宽度
        paint.setAntiAlias(true);       //抗锯齿
        ripple.paint = paint;

        ripple.alpha = 255;

        ripples.add(ripple);
    }

    public final void flushRipple() {
        for (int i = 0; i < ripples.size(); i++) {
            Ripple ripple = ripples.get(i);
            // Drops a ring once r*9/8 reaches maxR, i.e. at 8/9 of maxR; i-- keeps the index on
            // the element that shifted into this slot.
            if (ripple.r + ripple.r / 8 >= maxR) {
                ripples.remove(i);
                i--;
                continue;
            }

            ripple.alpha = ripple.alpha - 255f / drawCount;
            if (ripple.alpha < 0) {
                ripple.alpha = 0;
            }

            ripple.paint.setAlpha((int) ripple.alpha);

            // Grows by 8/9 of (maxR-minR) spread over drawCount steps, e.g. (100-25)*8/9/400 ≈
            // 0.167 px per step, so a ring from 25 px reaches removal near 88.9 px after about 384
            // steps, with alpha down to about 10.
            ripple.r = ripple.r + (maxR - minR) * 8 / 9 / drawCount;
            ripple.paint.setStrokeWidth(2);
        }
    }

    public void setCentry(boolean centry) {
        this.centry = centry;
        reDraw();
    }

    public void setStartRipple(boolean startRipple) {
        this.startRipple = startRipple;
        reDraw();
    }

    public int getCentryColor() {
        return centryColor;
    }

    public void setCentryColor(int centryColor) {
        this.centryColor = centryColor;
        reDraw();
    }

    public int getRippleColor() {
        return rippleColor;
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        reDraw();
    }

    public float getMinR() {
        return minR;
    }

    /**
     * Halves the argument before storing, so getMinR returns half of what was passed.
     */
    public void setMinR(float minR) {
        this.minR = minR / 2;
        reDraw();
    }

    public float getMaxR() {
        return maxR;
    }

    /**
     * Halves the argument as setMinR does; a later onMeasure replaces maxR with the smaller
     * half-dimension.
     */
    public void setMaxR(float maxR) {
        this.maxR = maxR / 2;
        reDraw();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        reDraw();
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        reDraw();
    }

    /**
     * Cancels every pending frame message before invalidating, so only the next onDraw resumes the
     * loop.
     */
    public final void reDraw() {
        handler.removeCallbacksAndMessages(null);
        invalidate();
    }

    /**
     * Per-ring state. alpha is a float kept apart from the Paint so fractional fade steps
     * accumulate before being truncated into it.
     */
    public static class Ripple {
        public float r = 0;
        public Paint paint;
        public float alpha;
    }
}
