/*
 * Holds only a caller-assigned LinearLayoutCompat root. getRoot returns that field, which stays
 * null until it is set.
 */
package com.zenvedex.sunk.wifi.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogConnectedLoadingBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
