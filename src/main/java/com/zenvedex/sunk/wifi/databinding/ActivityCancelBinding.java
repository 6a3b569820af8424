/*
 * View binding for the activity_cancel layout, holding the ConstraintLayout root and one text
 * view. That view is looked up by the underscored id cancel_acc and stored as the camel-case field
 * cancelAcc.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityCancelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelAcc;

    public ActivityCancelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelAcc) {
        this.rootView = rootView;
        this.cancelAcc = cancelAcc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind always receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_cancel, parent, false);
        if (attachToParent) {
            // Manual attachment keeps the returned root identical whether or not it was attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Renaming the id in the layout without updating this line makes every bind call
            // throw.
            id = R.id.cancel_acc;
            TextView cancelAcc = ViewBindings.findChildViewById(rootView, id);
            if (cancelAcc == null) {
                break missingId;
            }

            // A root element other than ConstraintLayout fails here with ClassCastException.
            return new ActivityCancelBinding((ConstraintLayout) rootView, cancelAcc);
        }
        // Only the break path arrives here, with id holding the cancel_acc id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
