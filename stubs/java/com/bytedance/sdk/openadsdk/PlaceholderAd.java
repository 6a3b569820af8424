// Part of the Pangle ad SDK stand-in: shared state of a placeholder ad (ready until shown, eCPM info after
// show) and the placeholder views/dialog that stand in for the ad creative.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

abstract class PlaceholderAd {

    private volatile MediationAdEcpmInfo showEcpm;

    private final MediationBaseManager mediationManager = new MediationBaseManager() {
        @Override
        public boolean isReady() {
            return showEcpm == null;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return showEcpm;
        }
    };

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    final void markShown() {
        if (showEcpm == null) {
            showEcpm = new MediationAdEcpmInfo("pangle", "0", UUID.randomUUID().toString());
        }
    }

    /** "广告" in the middle and a "关闭" control at the top right that runs onClose. */
    static FrameLayout placeholderView(Context context, final Runnable onClose) {
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.BLACK);
        TextView text = new TextView(context);
        text.setText("广告");
        text.setTextColor(Color.WHITE);
        layout.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> onClose.run());
        layout.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return layout;
    }

    /** Full-screen dialog with the placeholder; onShow runs once it is shown, onClose once it is dismissed. */
    static Dialog showPlaceholderDialog(Activity activity, final Runnable onShow, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholderView(activity, dialog::dismiss));
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    static View.OnAttachStateChangeListener onFirstAttach(final Runnable action) {
        return new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
    }
}
