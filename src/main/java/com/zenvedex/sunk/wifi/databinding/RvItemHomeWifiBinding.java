/*
 * Exposes the RelativeLayout stored in the public, mutable rootView field as this binding's root
 * through getRoot.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RvItemHomeWifiBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
