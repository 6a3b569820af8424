package com.zenvedex.sunk.wifi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose left drawable and text are drawn together in the middle of the view.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        translateToCenter(this, canvas);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * With start gravity the drawable and text sit at the left edge; this moves the canvas so that
     * drawable + padding + text are centred horizontally.
     */
    static void translateToCenter(TextView view, Canvas canvas) {
        Drawable left = view.getCompoundDrawables()[0];
        float bodyWidth = view.getPaint().measureText(view.getText().toString());
        if (left != null) {
            bodyWidth += left.getBounds().width() + view.getCompoundDrawablePadding();
        }
        float space = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - bodyWidth;
        if (space > 0) {
            canvas.translate(space / 2, 0);
        }
    }
}
