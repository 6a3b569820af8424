/*
 * Gives ViewBinding callers a LinearLayout root; getRoot returns the current value of the public
 * rootView field.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNextDayBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
