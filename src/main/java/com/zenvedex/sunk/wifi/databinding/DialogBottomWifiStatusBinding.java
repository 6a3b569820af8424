/*
 * Holds a single caller-assigned LinearLayoutCompat root with no lookups. getRoot is null until
 * the field is set.
 */
package com.zenvedex.sunk.wifi.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomWifiStatusBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
