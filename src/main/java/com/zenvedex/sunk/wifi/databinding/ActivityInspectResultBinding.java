/*
 * Binds the activity_inspect_result layout: a LinearLayout root with an ad container, two text
 * views (device_desc and wifi_name) and a RecyclerView (device_recycle). inflate builds the tree
 * and hands its root to bind. bind finds the four children by ID in order and throws naming the
 * first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * View binding for activity_inspect_result.
 */
public final class ActivityInspectResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView deviceDesc;

    /**
     * The binding only holds this view; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView deviceRecycle;

    @NonNull
    public final TextView wifiName;

    public ActivityInspectResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView deviceDesc, @NonNull RecyclerView deviceRecycle, @NonNull TextView wifiName) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.deviceDesc = deviceDesc;
        this.deviceRecycle = deviceRecycle;
        this.wifiName = wifiName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInspectResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, the parent must be non-null for
        // the addView below.
        View root = inflater.inflate(R.layout.activity_inspect_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInspectResultBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the missing view's ID; all four views must
        // be found for the return inside to run.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.device_desc;
            TextView deviceDesc = ViewBindings.findChildViewById(rootView, id);
            if (deviceDesc == null) {
                break missingId;
            }

            id = R.id.device_recycle;
            // Searches the root's children and their descendants, not the root itself, so the list
            // view need not be a direct child.
            RecyclerView deviceRecycle = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecycle == null) {
                break missingId;
            }

            id = R.id.wifi_name;
            TextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityInspectResultBinding((LinearLayout) rootView, adContainer, deviceDesc, deviceRecycle, wifiName);
        }
        // Maps the failing numeric ID to its resource name for the message, such as one ending in
        // id/device_recycle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
