/*
 * View binding for the activity_agreement layout, exposing its ConstraintLayout root and one
 * WebView. inflate delegates to bind, which fails fast when the WebView id is absent.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView web;

    public ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull WebView web) {
        this.rootView = rootView;
        this.web = web;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachment happens in the next step when
        // requested.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            // Assumes a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Setting id before the lookup is what lets the error below name this view when it is
            // missing.
            id = R.id.web;
            WebView web = ViewBindings.findChildViewById(rootView, id);
            if (web == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so the layout's root element must be that type.
            return new ActivityAgreementBinding((ConstraintLayout) rootView, web);
        }
        // Reached only through the break, turning the stored id into a readable resource name for
        // the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
