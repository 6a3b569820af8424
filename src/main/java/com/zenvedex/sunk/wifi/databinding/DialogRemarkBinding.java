/*
 * Wraps a FrameLayout root for ViewBinding; getRoot returns the public rootView field, which any
 * caller may reassign.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRemarkBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
