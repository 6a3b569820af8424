// Stand-in for the Pangle ad SDK's full-screen (interstitial) video ad: shows a placeholder dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends PlaceholderAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Here closing the dialog calls only onAdClose. onVideoComplete and onSkippedVideo never fire,
     * unlike in the SDK.
     */
    public void showFullScreenVideoAd(Activity activity) {
        markShown();
        showPlaceholderDialog(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
