/*
 * Carries just a mutable root ConstraintLayout set by callers. No layout lookup happens here, so
 * getRoot stays null until assignment.
 */
package com.zenvedex.sunk.wifi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterRedPacketBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
