/*
 * Exposes a single public ConstraintLayout root filled in by callers. With no constructor or bind,
 * getRoot returns null before assignment.
 */
package com.zenvedex.sunk.wifi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterTrafficRankItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
