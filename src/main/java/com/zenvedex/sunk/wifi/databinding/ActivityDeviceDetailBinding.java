/*
 * Binds the activity_device_detail layout: a scrolling root holding an ad container FrameLayout
 * and ten text views. inflate builds the view tree from the layout and hands its root to bind.
 * bind looks up each required child by ID and returns a binding holding them all, or throws naming
 * the first ID it could not find.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * View binding for activity_device_detail.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBatteryDetail;

    @NonNull
    public final TextView tvDeviceDetail;

    @NonNull
    public final TextView tvMemory;

    @NonNull
    public final TextView tvMemoryDetail;

    @NonNull
    public final TextView tvResolutionRatio;

    @NonNull
    public final TextView tvStorage;

    @NonNull
    public final TextView tvStorageDetail;

    @NonNull
    public final TextView tvWiFi;

    @NonNull
    public final TextView tvWiFiDetail;

    /**
     * Stores the views as given without checking them; bind is the path that checks each one is
     * present.
     */
    public ActivityDeviceDetailBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer, @NonNull TextView tvBattery, @NonNull TextView tvBatteryDetail, @NonNull TextView tvDeviceDetail, @NonNull TextView tvMemory, @NonNull TextView tvMemoryDetail, @NonNull TextView tvResolutionRatio, @NonNull TextView tvStorage, @NonNull TextView tvStorageDetail, @NonNull TextView tvWiFi, @NonNull TextView tvWiFiDetail) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.tvBattery = tvBattery;
        this.tvBatteryDetail = tvBatteryDetail;
        this.tvDeviceDetail = tvDeviceDetail;
        this.tvMemory = tvMemory;
        this.tvMemoryDetail = tvMemoryDetail;
        this.tvResolutionRatio = tvResolutionRatio;
        this.tvStorage = tvStorage;
        this.tvStorageDetail = tvStorageDetail;
        this.tvWiFi = tvWiFi;
        this.tvWiFiDetail = tvWiFiDetail;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here even when attachToParent is true; the explicit addView below does
        // that, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after an early exit it names the view that was missing.
        int id;
        // Each lookup breaks out of this labelled block on null; only when all eleven views are
        // found does the return inside it run.
        missingId: {
            id = R.id.adContainer;
            // Searches the root's children and their descendants, not the root itself; the order
            // of lookups decides which ID is reported when several are absent.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.tvBattery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tvBatteryDetail;
            TextView tvBatteryDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryDetail == null) {
                break missingId;
            }

            id = R.id.tvDeviceDetail;
            TextView tvDeviceDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceDetail == null) {
                break missingId;
            }

            id = R.id.tvMemory;
            TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvMemory == null) {
                break missingId;
            }

            id = R.id.tvMemoryDetail;
            TextView tvMemoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvMemoryDetail == null) {
                break missingId;
            }

            id = R.id.tvResolutionRatio;
            TextView tvResolutionRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvResolutionRatio == null) {
                break missingId;
            }

            id = R.id.tvStorage;
            TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
            if (tvStorage == null) {
                break missingId;
            }

            id = R.id.tvStorageDetail;
            TextView tvStorageDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvStorageDetail == null) {
                break missingId;
            }

            id = R.id.tvWiFi;
            TextView tvWiFi = ViewBindings.findChildViewById(rootView, id);
            if (tvWiFi == null) {
                break missingId;
            }

            // Checked last; if only this view is missing, its ID is the one the message reports.
            id = R.id.tvWiFiDetail;
            TextView tvWiFiDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvWiFiDetail == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // NestedScrollView.
            return new ActivityDeviceDetailBinding((NestedScrollView) rootView, adContainer, tvBattery, tvBatteryDetail, tvDeviceDetail, tvMemory, tvMemoryDetail, tvResolutionRatio, tvStorage, tvStorageDetail, tvWiFi, tvWiFiDetail);
        }
        // Reached only after a break; turns the numeric ID into its resource name, in
        // package:id/entry form such as one ending in id/tvMemory, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time instead of leaving a null field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
