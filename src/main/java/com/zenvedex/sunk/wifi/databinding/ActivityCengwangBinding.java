/*
 * View binding for the activity_cengwang layout. It holds two text views, a RecyclerView, a
 * CardView, an image view, a plain background view and an included title bar. bind checks the
 * children in a fixed order and throws on the first absent one, naming its id. The included layout
 * is wrapped in its own TitleBarBinding so its inner views are reachable through includedTitle.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityCengwangBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView deviceNum;

    @NonNull
    public final RecyclerView deviceRecycle;

    /**
     * Nested binding for the included title bar rather than a raw view, created during bind.
     */
    @NonNull
    public final TitleBarBinding includedTitle;

    @NonNull
    public final CardView llcNetCheck;

    @NonNull
    public final AppCompatImageView scanCengwang;

    /**
     * Typed as plain View because only the generic view is needed from this element.
     */
    @NonNull
    public final View viewTopBg;

    @NonNull
    public final AppCompatTextView wifiName;

    public ActivityCengwangBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView deviceNum, @NonNull RecyclerView deviceRecycle,
            @NonNull TitleBarBinding includedTitle, @NonNull CardView llcNetCheck,
            @NonNull AppCompatImageView scanCengwang, @NonNull View viewTopBg,
            @NonNull AppCompatTextView wifiName) {
        this.rootView = rootView;
        this.deviceNum = deviceNum;
        this.deviceRecycle = deviceRecycle;
        this.includedTitle = includedTitle;
        this.llcNetCheck = llcNetCheck;
        this.scanCengwang = scanCengwang;
        this.viewTopBg = viewTopBg;
        this.wifiName = wifiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCengwangBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCengwangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the root returned to bind the layout's own root.
        View root = inflater.inflate(R.layout.activity_cengwang, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCengwangBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The lookups run in a fixed order, so when several views are missing only the first one
        // is reported.
        missingId: {
            id = R.id.device_num;
            AppCompatTextView deviceNum = ViewBindings.findChildViewById(rootView, id);
            if (deviceNum == null) {
                break missingId;
            }

            id = R.id.device_recycle;
            RecyclerView deviceRecycle = ViewBindings.findChildViewById(rootView, id);
            if (deviceRecycle == null) {
                break missingId;
            }

            id = R.id.included_title;
            // The include tag is found as a plain View because its type depends on the included
            // layout's root.
            View includedTitle = ViewBindings.findChildViewById(rootView, id);
            if (includedTitle == null) {
                break missingId;
            }
            // TitleBarBinding.bind runs its own checks on the included layout, so a missing view
            // inside the title bar surfaces from that call.
            TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

            id = R.id.llc_net_check;
            CardView llcNetCheck = ViewBindings.findChildViewById(rootView, id);
            if (llcNetCheck == null) {
                break missingId;
            }

            id = R.id.scan_cengwang;
            AppCompatImageView scanCengwang = ViewBindings.findChildViewById(rootView, id);
            if (scanCengwang == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            // A null here means the background view is absent from the layout, which aborts the
            // whole bind.
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            id = R.id.wifi_name;
            AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            // Only reached once all seven lookups succeeded. The root must be a ConstraintLayout
            // or the cast throws.
            return new ActivityCengwangBinding((ConstraintLayout) rootView, deviceNum, deviceRecycle,
                    binding_includedTitle, llcNetCheck, scanCengwang, viewTopBg, wifiName);
        }
        // getResourceName turns the last id tried into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
