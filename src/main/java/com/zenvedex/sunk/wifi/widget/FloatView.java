/*
 * Draws a clickable round badge: a filled circle sized to the smaller side of the view and centred
 * in it, with the two-character label 红包 centred inside in bold text scaled to the circle.
 */
package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Floating red-packet button: a red circle with the word 红包.
 */
public class FloatView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#F2483B"));
        textPaint.setColor(Color.parseColor("#FFE3A3"));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        // Text size follows the radius; for example, a 100 px square view gives radius 50 and 30
        // px text.
        textPaint.setTextSize(radius * 0.6f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs' vertical
        // middle on cy.
        canvas.drawText("红包", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
