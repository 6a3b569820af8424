/*
 * Draws a dial gauge within the padded area: a grey track ring, a blue arc whose sweep is the
 * shown value's share of maxNum, a bold value text and a smaller unit line under it. setPercent
 * clamps the target and animates shownValue toward it over one second, redrawing on each frame.
 * The centre text does not follow the arc; it changes only through setText. Stroke, radius and
 * font sizes all scale from the smaller content side, so the gauge keeps its proportions at any
 * size.
 */
package com.zenvedex.sunk.wifi.widget.dbview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Dial gauge: a 270° grey arc with a blue arc for the value (0..maxNum), the value text in the
 * middle and the unit below it. Value changes swing to the new position with
 * {@link SpringInterpolator}.
 */
public class DashboardView extends View {

    /**
     * Android angles run clockwise from the right, so 135° starts the arc at the lower left, and a
     * 270° sweep ends it at the lower right, leaving a 90° gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int maxNum = 100;
    /**
     * Target value after clamping, on the 0..maxNum scale rather than 0..100.
     */
    private int percent;
    /** Value as drawn now; follows percent through the animation. */
    private float shownValue;
    private String text = "0";
    private String unit = "";
    private ValueAnimator animator;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setColor(Color.parseColor("#26ACFE"));
        textPaint.setColor(Color.parseColor("#26ACFE"));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(Color.parseColor("#7C7C7C"));
        unitPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent value on the dial scale, clamped to 0..maxNum
     */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(maxNum, percent));
        if (animator != null) {
            animator.cancel();
        }
        // Starting from shownValue rather than 0 lets a new value swing on from wherever a
        // cancelled run stopped.
        animator = ValueAnimator.ofFloat(shownValue, this.percent);
        animator.setDuration(1000);
        animator.setInterpolator(new SpringInterpolator());
        animator.addUpdateListener(animation -> {
            shownValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(contentWidth, contentHeight);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // Stroke is 8% of the side, and the radius is pulled in by half a stroke so the ring stays
        // inside the square: a 200 px side gives a 16 px stroke and radius 92.
        float stroke = size * 0.08f;
        float radius = (size - stroke) / 2;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        trackPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);

        // The spring overshoots; the arc stays within the dial.
        float fraction = maxNum > 0 ? Math.max(0f, Math.min(1f, shownValue / maxNum)) : 0f;
        // For example, shownValue 60 with maxNum 120 gives fraction 0.5 and a 135° blue sweep.
        if (fraction > 0) {
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, valuePaint);
        }

        textPaint.setTextSize(size * 0.22f);
        unitPaint.setTextSize(size * 0.08f);
        if (text != null) {
            // The baseline sits on cy, so the value text rises above the centre, and the unit
            // baseline is 16% of the side lower.
            canvas.drawText(text, cx, cy, textPaint);
        }
        if (unit != null) {
            canvas.drawText(unit, cx, cy + size * 0.16f, unitPaint);
        }
    }
}
