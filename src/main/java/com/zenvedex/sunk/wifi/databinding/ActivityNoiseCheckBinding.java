/*
 * Gives typed access to the views of the activity_noise_check layout: a DashboardView, ten
 * TextViews, two background views, an ad container and an included title bar. inflate builds the
 * tree from R.layout.activity_noise_check, bind looks up each required child by ID in a fixed
 * order, and the constructor stores the results. A missing child ends bind with a
 * NullPointerException naming the first absent ID. The root must be a ConstraintLayout because
 * bind casts it and reuses it as csl.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

public final class ActivityNoiseCheckBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind supplies the same cast object here and in csl.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ConstraintLayout csl;

    /**
     * bind fills this from the descendant with ID dashboardView. A view with that ID but a
     * different class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final DashboardView dashboardView;

    /**
     * Holds a nested binding rather than a View: bind finds the included layout's root by
     * included_title and passes it to TitleBarBinding.bind.
     */
    @NonNull
    public final TitleBarBinding includedTitle;

    @NonNull
    public final TextView tvNoiseLeve2Text;

    @NonNull
    public final TextView tvNoiseLeve3Text;

    @NonNull
    public final TextView tvNoiseLeve4Text;

    @NonNull
    public final TextView tvNoiseLeve5Text;

    @NonNull
    public final TextView tvNoiseLevel1;

    @NonNull
    public final TextView tvNoiseLevel2;

    @NonNull
    public final TextView tvNoiseLevel3;

    @NonNull
    public final TextView tvNoiseLevel4;

    @NonNull
    public final TextView tvNoiseLevel5;

    @NonNull
    public final TextView tvNoiseLevelText;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewTopBg;

    /**
     * Stores each argument as given, with no null check. The parameter order is the order in which
     * bind passes the views, so the two must change together.
     */
    public ActivityNoiseCheckBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull ConstraintLayout csl,
            @NonNull DashboardView dashboardView, @NonNull TitleBarBinding includedTitle,
            @NonNull TextView tvNoiseLeve2Text, @NonNull TextView tvNoiseLeve3Text,
            @NonNull TextView tvNoiseLeve4Text, @NonNull TextView tvNoiseLeve5Text,
            @NonNull TextView tvNoiseLevel1, @NonNull TextView tvNoiseLevel2,
            @NonNull TextView tvNoiseLevel3, @NonNull TextView tvNoiseLevel4,
            @NonNull TextView tvNoiseLevel5, @NonNull TextView tvNoiseLevelText,
            @NonNull View viewBottomBg, @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.csl = csl;
        this.dashboardView = dashboardView;
        this.includedTitle = includedTitle;
        this.tvNoiseLeve2Text = tvNoiseLeve2Text;
        this.tvNoiseLeve3Text = tvNoiseLeve3Text;
        this.tvNoiseLeve4Text = tvNoiseLeve4Text;
        this.tvNoiseLeve5Text = tvNoiseLeve5Text;
        this.tvNoiseLevel1 = tvNoiseLevel1;
        this.tvNoiseLevel2 = tvNoiseLevel2;
        this.tvNoiseLevel3 = tvNoiseLevel3;
        this.tvNoiseLevel4 = tvNoiseLevel4;
        this.tvNoiseLevel5 = tvNoiseLevel5;
        this.tvNoiseLevelText = tvNoiseLevelText;
        this.viewBottomBg = viewBottomBg;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoiseCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attach, so the root gets no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoiseCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that LayoutInflater returns the inflated root rather than
        // parent, and the root is the view bind must receive; parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_noise_check, parent, false);
        if (attachToParent) {
            // Manual attach, so parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoiseCheckBinding bind(@NonNull View rootView) {
        // Last ID attempted, read by the throw below after any break.
        int id;
        // Any null lookup leaves this block early, so reaching the return means every required
        // view exists. For example, a layout lacking tv_noise_level3 passes the first nine lookups
        // and fails with id equal to R.id.tv_noise_level3.
        missingId: {
            id = R.id.adContainer;
            FrameLayout AdContainer = ViewBindings.findChildViewById(rootView, id);
            if (AdContainer == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so id keeps the adContainer value. A root that is not
            // a ConstraintLayout fails here with ClassCastException rather than the missing-ID
            // message.
            ConstraintLayout csl = (ConstraintLayout) rootView;

            id = R.id.dashboardView;
            DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
            if (dashboardView == null) {
                break missingId;
            }

            id = R.id.included_title;
            View includedTitle = ViewBindings.findChildViewById(rootView, id);
            if (includedTitle == null) {
                break missingId;
            }
            // Anything thrown inside TitleBarBinding.bind leaves this method directly, not through
            // the missingId path.
            TitleBarBinding binding = TitleBarBinding.bind(includedTitle);

            id = R.id.tv_noise_leve2_text;
            TextView tvNoiseLeve2Text = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLeve2Text == null) {
                break missingId;
            }

            id = R.id.tv_noise_leve3_text;
            TextView tvNoiseLeve3Text = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLeve3Text == null) {
                break missingId;
            }

            id = R.id.tv_noise_leve4_text;
            TextView tvNoiseLeve4Text = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLeve4Text == null) {
                break missingId;
            }

            id = R.id.tv_noise_leve5_text;
            TextView tvNoiseLeve5Text = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLeve5Text == null) {
                break missingId;
            }

            id = R.id.tv_noise_level1;
            TextView tvNoiseLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevel1 == null) {
                break missingId;
            }

            id = R.id.tv_noise_level2;
            TextView tvNoiseLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevel2 == null) {
                break missingId;
            }

            id = R.id.tv_noise_level3;
            TextView tvNoiseLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevel3 == null) {
                break missingId;
            }

            id = R.id.tv_noise_level4;
            TextView tvNoiseLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevel4 == null) {
                break missingId;
            }

            id = R.id.tv_noise_level5;
            TextView tvNoiseLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevel5 == null) {
                break missingId;
            }

            id = R.id.tv_noise_level_text;
            TextView tvNoiseLevelText = ViewBindings.findChildViewById(rootView, id);
            if (tvNoiseLevelText == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The order must match the constructor's parameters. Ten of the arguments are
            // TextViews, so a swap compiles but binds the wrong view.
            return new ActivityNoiseCheckBinding((ConstraintLayout) rootView, AdContainer, csl,
                    dashboardView, binding, tvNoiseLeve2Text, tvNoiseLeve3Text, tvNoiseLeve4Text,
                    tvNoiseLeve5Text, tvNoiseLevel1, tvNoiseLevel2, tvNoiseLevel3, tvNoiseLevel4,
                    tvNoiseLevel5, tvNoiseLevelText, viewBottomBg, viewTopBg);
        }
        // Converts the failing numeric ID to its package:type/entry name, so a missing view_top_bg
        // is reported by its resource name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
