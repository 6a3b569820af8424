/*
 * Binds the activity_feed_back layout: a LinearLayout root with two editable text fields and one
 * text view. inflate builds the tree and passes its root to bind. bind looks up the three children
 * by ID in order and either returns the binding or throws naming the first ID not found.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * View binding for activity_feed_back.
 */
public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final AppCompatEditText etSuggestionContent;

    @NonNull
    public final TextView tvCommitInfo;

    public ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etSuggestionContent, @NonNull TextView tvCommitInfo) {
        this.rootView = rootView;
        this.etAddress = etAddress;
        this.etSuggestionContent = etSuggestionContent;
        this.tvCommitInfo = tvCommitInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; with attachToParent true the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding the ID that failed; the
        // return inside runs only when all three views exist.
        missingId: {
            // Resource IDs here use the layout's underscore names, such as et_address, while the
            // fields use the camel-case form.
            id = R.id.et_address;
            AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_suggestion_content;
            AppCompatEditText etSuggestionContent = ViewBindings.findChildViewById(rootView, id);
            if (etSuggestionContent == null) {
                break missingId;
            }

            id = R.id.tv_commit_info;
            TextView tvCommitInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitInfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityFeedBackBinding((LinearLayout) rootView, etAddress, etSuggestionContent, tvCommitInfo);
        }
        // Converts the failing ID to its resource name for the message; for example, if only
        // tv_commit_info is absent, the name ends in id/tv_commit_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
