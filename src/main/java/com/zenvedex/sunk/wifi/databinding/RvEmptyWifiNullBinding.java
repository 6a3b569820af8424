/*
 * Binds the empty Wi-Fi list view: a RelativeLayout root with an AppCompat image, a
 * LinearLayoutCompat and a Material text view. Only the three-argument inflate exists, so callers
 * always state parent and attachToParent; parent may be null when not attaching. bind then
 * resolves the three children in icon, bottom layout, text order and builds the instance only if
 * all are found.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.textview.MaterialTextView;

public final class RvEmptyWifiNullBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivEmptyTipIcon;

  @NonNull
  public final LinearLayoutCompat llcBottom;

  @NonNull
  public final MaterialTextView mtvTextTipTwo;

  public RvEmptyWifiNullBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivEmptyTipIcon, @NonNull LinearLayoutCompat llcBottom,
      @NonNull MaterialTextView mtvTextTipTwo) {
    this.rootView = rootView;
    this.acivEmptyTipIcon = acivEmptyTipIcon;
    this.llcBottom = llcBottom;
    this.mtvTextTipTwo = mtvTextTipTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptyWifiNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.rv_empty_wifi_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptyWifiNullBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID name.
    int id;
    // A break from any check leaves id on the failed view, for example llc_bottom if the icon was
    // found but the bottom layout was not.
    missingId: {
      id = R.id.aciv_empty_tip_icon;
      // A child found under this ID must also be of the declared type, otherwise the assignment
      // throws ClassCastException rather than the missing-view error.
      AppCompatImageView acivEmptyTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivEmptyTipIcon == null) {
        break missingId;
      }

      id = R.id.llc_bottom;
      LinearLayoutCompat llcBottom = ViewBindings.findChildViewById(rootView, id);
      if (llcBottom == null) {
        break missingId;
      }

      id = R.id.mtv_text_tip_two;
      MaterialTextView mtvTextTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mtvTextTipTwo == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new RvEmptyWifiNullBinding((RelativeLayout) rootView, acivEmptyTipIcon, llcBottom,
          mtvTextTipTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
