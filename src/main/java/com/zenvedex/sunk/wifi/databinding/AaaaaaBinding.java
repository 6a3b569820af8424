/*
 * Binding whose root view is a NestedScrollView exposed through getRoot. It has no inflate or bind
 * helpers and no child view fields.
 */
package com.zenvedex.sunk.wifi.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class AaaaaaBinding implements ViewBinding {
    @NonNull
    public NestedScrollView rootView;

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

}
