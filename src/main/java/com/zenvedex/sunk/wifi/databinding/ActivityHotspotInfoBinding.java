/*
 * Binds the activity_hotspot_info layout: a LinearLayout root holding an ad container FrameLayout
 * and four text views. inflate creates the tree from the layout and passes the root to bind. bind
 * finds each of the five children by ID in a fixed order, returns the binding when all are present
 * and otherwise throws naming the first missing ID.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * View binding for activity_hotspot_info.
 */
public final class ActivityHotspotInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiSafetyText;

    @NonNull
    public final TextView tvWifiSignalIntensityText;

    /**
     * Takes views already found and does not check them, so code that builds a binding directly
     * must pass the right views.
     */
    public ActivityHotspotInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView tvOk, @NonNull TextView tvWifiName, @NonNull TextView tvWifiSafetyText, @NonNull TextView tvWifiSignalIntensityText) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tvOk = tvOk;
        this.tvWifiName = tvWifiName;
        this.tvWifiSafetyText = tvWifiSafetyText;
        this.tvWifiSignalIntensityText = tvWifiSignalIntensityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotspotInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotspotInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is false so the inflater does not attach; attaching happens below only
        // on request, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hotspot_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotspotInfoBinding bind(@NonNull View rootView) {
        // The last ID tried; after a break it is the one whose view was not found.
        int id;
        // Labelled block: each null lookup leaves it early and skips the return.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Mixed naming: adContainer keeps its camel-case ID, while the text views use
            // underscore IDs such as tv_ok.
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_safety_text;
            TextView tvWifiSafetyText = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSafetyText == null) {
                break missingId;
            }

            id = R.id.tv_wifi_signal_intensity_text;
            TextView tvWifiSignalIntensityText = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSignalIntensityText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ActivityHotspotInfoBinding((LinearLayout) rootView, adContainer, tvOk, tvWifiName, tvWifiSafetyText, tvWifiSignalIntensityText);
        }
        // For example, if adContainer and tv_ok are found but tv_wifi_name is absent, this yields
        // the name ending in id/tv_wifi_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
