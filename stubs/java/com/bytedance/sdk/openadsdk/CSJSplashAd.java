// Stand-in for the Pangle ad SDK's splash ad: its view is a placeholder with a close control; the listener
// hears onSplashAdShow when the view is attached and onSplashAdClose when it is closed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class CSJSplashAd extends PlaceholderAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** closeType passed when the user taps the close control */
    private static final int CLOSE_TYPE_CLICK_SKIP = 1;

    private final Context context;
    private SplashAdListener listener;
    private View splashView;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = placeholderView(context, () -> {
                if (listener != null) listener.onSplashAdClose(this, CLOSE_TYPE_CLICK_SKIP);
            });
            splashView.addOnAttachStateChangeListener(onFirstAttach(() -> {
                markShown();
                if (listener != null) listener.onSplashAdShow(this);
            }));
        }
        return splashView;
    }
}
