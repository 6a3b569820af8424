/*
 * Gives typed access to the views of the fragment_home_wj_hw layout through one final field per
 * view, so callers never look up ids themselves. There are two entry points. Callers either
 * inflate the layout with one of the two inflate methods, both of which end in bind, or hand an
 * already inflated root straight to bind. bind resolves each required child by id in a fixed order
 * and builds an instance only when all twelve are found; otherwise it throws, naming the first
 * absent id. An instance holds no other state, and its fields never change after construction.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class FragmentHomeWjHwBinding implements ViewBinding {
  /**
   * Top of the layout and the view under which every other field was found; bind casts the
   * supplied view to NestedScrollView, so a layout with a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout funcBodyguard;

  @NonNull
  public final FrameLayout funcCengwang;

  @NonNull
  public final FrameLayout funcDaily;

  @NonNull
  public final TextView funcNetworkTest;

  @NonNull
  public final TextView funcNoise;

  @NonNull
  public final TextView funcPing;

  @NonNull
  public final TextView funcSignal;

  @NonNull
  public final FrameLayout funcSpeed;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final LinearLayout safeContainer;

  @NonNull
  public final TextView tvNetStatus;

  /**
   * Stores the views as given and checks nothing itself; the non-null guarantee on every field
   * comes from bind, which only calls this after all lookups succeed.
   */
  public FragmentHomeWjHwBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout funcBodyguard,
      @NonNull FrameLayout funcCengwang, @NonNull FrameLayout funcDaily,
      @NonNull TextView funcNetworkTest, @NonNull TextView funcNoise, @NonNull TextView funcPing,
      @NonNull TextView funcSignal, @NonNull FrameLayout funcSpeed,
      @NonNull RecyclerView rvWifi, @NonNull LinearLayout safeContainer,
      @NonNull TextView tvNetStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.funcBodyguard = funcBodyguard;
    this.funcCengwang = funcCengwang;
    this.funcDaily = funcDaily;
    this.funcNetworkTest = funcNetworkTest;
    this.funcNoise = funcNoise;
    this.funcPing = funcPing;
    this.funcSignal = funcSignal;
    this.funcSpeed = funcSpeed;
    this.rvWifi = rvWifi;
    this.safeContainer = safeContainer;
    this.tvNetStatus = tvNetStatus;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a child.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWjHwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is attached
    // nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWjHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so the parent only supplies layout params; with
    // true, inflate would return the parent itself, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_home_wj_hw, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWjHwBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order decides what gets reported: if both func_bodyguard and rv_wifi are
      // absent, the failure names func_bodyguard, and rv_wifi is never checked.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.func_bodyguard;
      FrameLayout funcBodyguard = ViewBindings.findChildViewById(rootView, id);
      if (funcBodyguard == null) {
        break missingId;
      }

      id = R.id.func_cengwang;
      FrameLayout funcCengwang = ViewBindings.findChildViewById(rootView, id);
      if (funcCengwang == null) {
        break missingId;
      }

      id = R.id.func_daily;
      FrameLayout funcDaily = ViewBindings.findChildViewById(rootView, id);
      if (funcDaily == null) {
        break missingId;
      }

      id = R.id.func_network_test;
      TextView funcNetworkTest = ViewBindings.findChildViewById(rootView, id);
      if (funcNetworkTest == null) {
        break missingId;
      }

      id = R.id.func_noise;
      TextView funcNoise = ViewBindings.findChildViewById(rootView, id);
      if (funcNoise == null) {
        break missingId;
      }

      id = R.id.func_ping;
      TextView funcPing = ViewBindings.findChildViewById(rootView, id);
      if (funcPing == null) {
        break missingId;
      }

      id = R.id.func_signal;
      TextView funcSignal = ViewBindings.findChildViewById(rootView, id);
      if (funcSignal == null) {
        break missingId;
      }

      id = R.id.func_speed;
      FrameLayout funcSpeed = ViewBindings.findChildViewById(rootView, id);
      if (funcSpeed == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.safe_container;
      LinearLayout safeContainer = ViewBindings.findChildViewById(rootView, id);
      if (safeContainer == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of rootView happens here,
      // after the children were found.
      return new FragmentHomeWjHwBinding((NestedScrollView) rootView, adContainer, funcBodyguard,
          funcCengwang, funcDaily, funcNetworkTest, funcNoise, funcPing, funcSignal, funcSpeed,
          rvWifi, safeContainer, tvNetStatus);
    }
    // Converts the numeric id of the failing lookup into its full resource name, of the form
    // package:id/entry, so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException instead of leaving a null
    // field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
