/*
 * Wraps the fragment_home layout as typed fields: an image, an ad container, four text views, five
 * LinearLayouts, a RecyclerView and a status TextView. Either inflate overload builds the tree and
 * passes its root to bind. bind finds the thirteen required children by id in a fixed order and
 * then calls the constructor. Binding stops with an exception at the first child that is missing
 * or of the wrong class, or when the root is not a FrameLayout.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.DrawableCenterTextView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The View passed to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView acivDashboard;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView dctvCheck;

    /**
     * Typed as DrawableCenterTextView, so the view at this id must be of that class or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final DrawableCenterTextView dctvNetTesting;

    @NonNull
    public final DrawableCenterTextView dctvScratchingDetection;

    @NonNull
    public final DrawableCenterTextView dctvWifiProtect;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final LinearLayout llcNetCheck;

    @NonNull
    public final LinearLayout llcNoiseCheck;

    @NonNull
    public final LinearLayout llcPingNet;

    @NonNull
    public final LinearLayout llcSignalEnhance;

    /**
     * Stored as found; bind sets no adapter or layout manager, so the caller must set them before
     * items show.
     */
    @NonNull
    public final RecyclerView rvWifi;

    @NonNull
    public final TextView tvNetStatus;

    /**
     * Plain assignment with no checks; only bind verifies that each view exists before calling
     * this.
     */
    public FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView acivDashboard,
            @NonNull FrameLayout adContainer, @NonNull TextView dctvCheck,
            @NonNull DrawableCenterTextView dctvNetTesting,
            @NonNull DrawableCenterTextView dctvScratchingDetection,
            @NonNull DrawableCenterTextView dctvWifiProtect, @NonNull LinearLayout llCheck,
            @NonNull LinearLayout llcNetCheck, @NonNull LinearLayout llcNoiseCheck,
            @NonNull LinearLayout llcPingNet, @NonNull LinearLayout llcSignalEnhance,
            @NonNull RecyclerView rvWifi, @NonNull TextView tvNetStatus) {
        this.rootView = rootView;
        this.acivDashboard = acivDashboard;
        this.adContainer = adContainer;
        this.dctvCheck = dctvCheck;
        this.dctvNetTesting = dctvNetTesting;
        this.dctvScratchingDetection = dctvScratchingDetection;
        this.dctvWifiProtect = dctvWifiProtect;
        this.llCheck = llCheck;
        this.llcNetCheck = llcNetCheck;
        this.llcNoiseCheck = llcNoiseCheck;
        this.llcPingNet = llcPingNet;
        this.llcSignalEnhance = llcSignalEnhance;
        this.rvWifi = rvWifi;
        this.tvNetStatus = tvNetStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a parent and is not attached; the caller places
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root, not parent; parent
        // only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Manual attachment; a null parent with attachToParent true fails here with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one not found is reported by its id.
        int id;
        // Each failed lookup breaks to the code after this block, with id still holding the id
        // just tried, so the error names that id.
        missingId: {
            id = R.id.aciv_dashboard;
            ImageView acivDashboard = ViewBindings.findChildViewById(rootView, id);
            if (acivDashboard == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.dctv_check;
            // Typed as plain TextView, unlike the three DrawableCenterTextView lookups after it,
            // so any TextView subclass at this id is accepted.
            TextView dctvCheck = ViewBindings.findChildViewById(rootView, id);
            if (dctvCheck == null) {
                break missingId;
            }

            id = R.id.dctv_net_testing;
            DrawableCenterTextView dctvNetTesting = ViewBindings.findChildViewById(rootView, id);
            if (dctvNetTesting == null) {
                break missingId;
            }

            id = R.id.dctv_scratching_detection;
            DrawableCenterTextView dctvScratchingDetection = ViewBindings.findChildViewById(rootView, id);
            if (dctvScratchingDetection == null) {
                break missingId;
            }

            id = R.id.dctv_wifi_protect;
            DrawableCenterTextView dctvWifiProtect = ViewBindings.findChildViewById(rootView, id);
            if (dctvWifiProtect == null) {
                break missingId;
            }

            id = R.id.llCheck;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.llc_net_check;
            LinearLayout llcNetCheck = ViewBindings.findChildViewById(rootView, id);
            if (llcNetCheck == null) {
                break missingId;
            }

            id = R.id.llc_noise_check;
            LinearLayout llcNoiseCheck = ViewBindings.findChildViewById(rootView, id);
            if (llcNoiseCheck == null) {
                break missingId;
            }

            id = R.id.llc_ping_net;
            LinearLayout llcPingNet = ViewBindings.findChildViewById(rootView, id);
            if (llcPingNet == null) {
                break missingId;
            }

            id = R.id.llc_signal_enhance;
            LinearLayout llcSignalEnhance = ViewBindings.findChildViewById(rootView, id);
            if (llcSignalEnhance == null) {
                break missingId;
            }

            id = R.id.rv_wifi;
            RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
            if (rvWifi == null) {
                break missingId;
            }

            id = R.id.tv_net_status;
            TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetStatus == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups returned non-null; a root of another class than
            // FrameLayout throws ClassCastException here.
            return new FragmentHomeBinding((FrameLayout) rootView, acivDashboard, adContainer, dctvCheck, dctvNetTesting, dctvScratchingDetection, dctvWifiProtect, llCheck, llcNetCheck, llcNoiseCheck, llcPingNet, llcSignalEnhance, rvWifi, tvNetStatus);
        }
        // The order is alphabetical by id name, so with both aciv_dashboard and tv_net_status
        // absent, only aciv_dashboard is reported, as a name ending in id/aciv_dashboard.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
