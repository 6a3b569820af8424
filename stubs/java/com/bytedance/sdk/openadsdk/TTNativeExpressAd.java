// Stand-in for the Pangle ad SDK's native express (feed) ad: a small "广告" placeholder view; render()
// reports success asynchronously and onAdShow fires when the view is attached to a window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd extends PlaceholderAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** interaction type reported with show/click events */
    private static final int INTERACTION_TYPE = 0;

    private final AdSlot adSlot;
    private final TextView expressView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        expressView = new TextView(context);
        expressView.setText("广告");
        expressView.setGravity(Gravity.CENTER);
        expressView.setPadding(16, 16, 16, 16);
        expressView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
        });
        expressView.addOnAttachStateChangeListener(onFirstAttach(() -> {
            markShown();
            if (listener != null) listener.onAdShow(expressView, INTERACTION_TYPE);
        }));
    }

    public View getExpressAdView() {
        return expressView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub render always succeeds and never calls onRenderFail, as the SDK can. It reports
     * the slot's accepted express size as the rendered size.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressView, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight());
            }
        });
    }
}
