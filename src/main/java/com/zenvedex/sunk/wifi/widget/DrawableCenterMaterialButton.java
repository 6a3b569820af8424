/*
 * Centres a MaterialButton's left drawable and text together: content is laid out from the start
 * edge, then onDraw moves the canvas right by half the spare width before the normal drawing runs.
 */
package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * A MaterialButton whose left compound drawable and text are drawn together in the middle.
 */
public class DrawableCenterMaterialButton extends MaterialButton {

    public DrawableCenterMaterialButton(Context context) {
        this(context, null);
    }

    public DrawableCenterMaterialButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // translateToCenter assumes the content begins at the left padding; centre gravity here
        // would shift it twice.
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        DrawableCenterTextView.translateToCenter(this, canvas);
        super.onDraw(canvas);
        canvas.restore();
    }
}
