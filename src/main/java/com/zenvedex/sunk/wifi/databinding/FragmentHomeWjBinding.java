/*
 * Wraps the fragment_home_wj layout, whose root is a NestedScrollView, as typed fields for twelve
 * child views. Either inflate overload builds the tree and passes its root to bind. bind finds
 * each required child by id in alphabetical order of the id names and hands them all to the
 * constructor. The ids func_bodyguard, func_cengwang, func_daily and func_speed are read here as
 * FrameLayouts, while FragmentGoldToolBinding reads them as TextViews, so each binding fits only
 * its own layout. A missing or mistyped child, or a root of another class, stops binding with an
 * exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class FragmentHomeWjBinding implements ViewBinding {
    /**
     * The View passed to bind, cast to NestedScrollView; this is also what getRoot returns.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Read as a FrameLayout container here, so the view at func_bodyguard in this layout must be a
     * FrameLayout or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout funcBodyguard;

    @NonNull
    public final FrameLayout funcCengwang;

    @NonNull
    public final FrameLayout funcDaily;

    @NonNull
    public final TextView funcNetworkTest;

    @NonNull
    public final TextView funcNoise;

    @NonNull
    public final TextView funcPing;

    @NonNull
    public final TextView funcSignal;

    @NonNull
    public final FrameLayout funcSpeed;

    @NonNull
    public final RecyclerView rvWifi;

    @NonNull
    public final LinearLayout safeContainer;

    @NonNull
    public final TextView tvNetStatus;

    /**
     * Stores references without checks; bind is the path that ensures none is null.
     */
    public FragmentHomeWjBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout adContainer, @NonNull FrameLayout funcBodyguard,
            @NonNull FrameLayout funcCengwang, @NonNull FrameLayout funcDaily,
            @NonNull TextView funcNetworkTest, @NonNull TextView funcNoise,
            @NonNull TextView funcPing, @NonNull TextView funcSignal,
            @NonNull FrameLayout funcSpeed, @NonNull RecyclerView rvWifi,
            @NonNull LinearLayout safeContainer, @NonNull TextView tvNetStatus) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.funcBodyguard = funcBodyguard;
        this.funcCengwang = funcCengwang;
        this.funcDaily = funcDaily;
        this.funcNetworkTest = funcNetworkTest;
        this.funcNoise = funcNoise;
        this.funcPing = funcPing;
        this.funcSignal = funcSignal;
        this.funcSpeed = funcSpeed;
        this.rvWifi = rvWifi;
        this.safeContainer = safeContainer;
        this.tvNetStatus = tvNetStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeWjBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is neither attached nor given a parent's layout params; the caller must add
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeWjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the NestedScrollView root and not
        // parent; parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_home_wj, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeWjBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one not found is reported by its id.
        int id;
        // A failed lookup jumps past this labelled block, and id keeps the last id tried so the
        // error can name it.
        missingId: {
            id = R.id.adContainer;
            // Null when no view under rootView carries this id; a view of the wrong class throws
            // ClassCastException on assignment.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.func_bodyguard;
            FrameLayout funcBodyguard = ViewBindings.findChildViewById(rootView, id);
            if (funcBodyguard == null) {
                break missingId;
            }

            id = R.id.func_cengwang;
            FrameLayout funcCengwang = ViewBindings.findChildViewById(rootView, id);
            if (funcCengwang == null) {
                break missingId;
            }

            id = R.id.func_daily;
            FrameLayout funcDaily = ViewBindings.findChildViewById(rootView, id);
            if (funcDaily == null) {
                break missingId;
            }

            id = R.id.func_network_test;
            TextView funcNetworkTest = ViewBindings.findChildViewById(rootView, id);
            if (funcNetworkTest == null) {
                break missingId;
            }

            id = R.id.func_noise;
            TextView funcNoise = ViewBindings.findChildViewById(rootView, id);
            if (funcNoise == null) {
                break missingId;
            }

            id = R.id.func_ping;
            TextView funcPing = ViewBindings.findChildViewById(rootView, id);
            if (funcPing == null) {
                break missingId;
            }

            id = R.id.func_signal;
            TextView funcSignal = ViewBindings.findChildViewById(rootView, id);
            if (funcSignal == null) {
                break missingId;
            }

            id = R.id.func_speed;
            FrameLayout funcSpeed = ViewBindings.findChildViewById(rootView, id);
            if (funcSpeed == null) {
                break missingId;
            }

            id = R.id.rv_wifi;
            RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
            if (rvWifi == null) {
                break missingId;
            }

            id = R.id.safe_container;
            LinearLayout safeContainer = ViewBindings.findChildViewById(rootView, id);
            if (safeContainer == null) {
                break missingId;
            }

            id = R.id.tv_net_status;
            TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetStatus == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast fails if the inflated root
            // is not a NestedScrollView.
            return new FragmentHomeWjBinding((NestedScrollView) rootView, adContainer, funcBodyguard, funcCengwang, funcDaily, funcNetworkTest, funcNoise, funcPing, funcSignal, funcSpeed, rvWifi, safeContainer, tvNetStatus);
        }
        // With both adContainer and tv_net_status absent, adContainer is checked first and is the
        // only one reported, as a name ending in id/adContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
