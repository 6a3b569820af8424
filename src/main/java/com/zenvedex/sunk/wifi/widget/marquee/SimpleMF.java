/*
 * Builds the item views for SimpleMarqueeView: setData turns each item into a styled single-line
 * TextView, ellipsised at the end, and keeps them in data order. Once a marquee has taken this
 * factory through setMarqueeFactory, which calls attach, each later setData pushes the new views
 * to it straight away.
 */
package com.zenvedex.sunk.wifi.widget.marquee;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Marquee item factory: one single-line TextView per data item (CharSequence items keep their
 * spans, others show their toString()).
 */
public class SimpleMF<T> {

    private final Context context;
    private final List<TextView> views = new ArrayList<>();
    private SimpleMarqueeView<T> marqueeView;

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // Old views are dropped, so each setData replaces the list instead of adding to it; once
        // attached, an empty list leaves the marquee with no children.
        views.clear();
        for (T item : data) {
            TextView textView = new TextView(context);
            textView.setText(item instanceof CharSequence ? (CharSequence) item : String.valueOf(item));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            views.add(textView);
        }
        if (marqueeView != null) {
            marqueeView.setMarqueeFactory(this);
        }
    }

    List<TextView> getMarqueeViews() {
        return views;
    }

    void attach(SimpleMarqueeView<T> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
