/*
 * Turns the fragment_gold_home layout into a typed holder for its root ConstraintLayout and
 * thirteen child views. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up each child by its R.id in a fixed order. It either builds an
 * instance with every field set or throws NullPointerException naming the first id it could not
 * find.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.NestedRecyclerView;

public final class FragmentGoldHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatTextView funcBodyguard;

  @NonNull
  public final AppCompatTextView funcCengwang;

  @NonNull
  public final AppCompatTextView funcDaily;

  @NonNull
  public final AppCompatTextView funcNetworkTest;

  @NonNull
  public final AppCompatTextView funcNoise;

  @NonNull
  public final AppCompatTextView funcPing;

  @NonNull
  public final AppCompatTextView funcSignal;

  @NonNull
  public final AppCompatTextView funcSpeed;

  @NonNull
  public final NestedRecyclerView rvWifi;

  @NonNull
  public final FrameLayout safeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvNetStatus;

  /**
   * Stores the views as given, without checking them. Only bind guarantees that each view was
   * found under the root, so direct callers must pass non-null views from this layout themselves.
   */
  public FragmentGoldHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatTextView funcBodyguard,
      @NonNull AppCompatTextView funcCengwang, @NonNull AppCompatTextView funcDaily,
      @NonNull AppCompatTextView funcNetworkTest, @NonNull AppCompatTextView funcNoise,
      @NonNull AppCompatTextView funcPing, @NonNull AppCompatTextView funcSignal,
      @NonNull AppCompatTextView funcSpeed, @NonNull NestedRecyclerView rvWifi,
      @NonNull FrameLayout safeContainer, @NonNull TextView title,
      @NonNull AppCompatTextView tvNetStatus) {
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
    this.title = title;
    this.tvNetStatus = tvNetStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies LayoutParams, the addView below
    // does any attaching, and inflate returns the layout root itself, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_gold_home, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView is called on null and
    // throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGoldHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block. The return inside the block runs only
    // when all thirteen lookups succeed, so the code after the block is reached only while id
    // holds the id of a missing view.
    missingId: {
      id = R.id.adContainer;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException here rather than taking the null path. Lookups stop at the
      // first miss: if func_ping and title were both absent, only func_ping would be named.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.func_bodyguard;
      AppCompatTextView funcBodyguard = ViewBindings.findChildViewById(rootView, id);
      if (funcBodyguard == null) {
        break missingId;
      }

      id = R.id.func_cengwang;
      AppCompatTextView funcCengwang = ViewBindings.findChildViewById(rootView, id);
      if (funcCengwang == null) {
        break missingId;
      }

      id = R.id.func_daily;
      AppCompatTextView funcDaily = ViewBindings.findChildViewById(rootView, id);
      if (funcDaily == null) {
        break missingId;
      }

      id = R.id.func_network_test;
      AppCompatTextView funcNetworkTest = ViewBindings.findChildViewById(rootView, id);
      if (funcNetworkTest == null) {
        break missingId;
      }

      id = R.id.func_noise;
      AppCompatTextView funcNoise = ViewBindings.findChildViewById(rootView, id);
      if (funcNoise == null) {
        break missingId;
      }

      id = R.id.func_ping;
      AppCompatTextView funcPing = ViewBindings.findChildViewById(rootView, id);
      if (funcPing == null) {
        break missingId;
      }

      id = R.id.func_signal;
      AppCompatTextView funcSignal = ViewBindings.findChildViewById(rootView, id);
      if (funcSignal == null) {
        break missingId;
      }

      id = R.id.func_speed;
      AppCompatTextView funcSpeed = ViewBindings.findChildViewById(rootView, id);
      if (funcSpeed == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      NestedRecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.safe_container;
      FrameLayout safeContainer = ViewBindings.findChildViewById(rootView, id);
      if (safeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      AppCompatTextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException, even though
      // all children were found.
      return new FragmentGoldHomeBinding((ConstraintLayout) rootView, adContainer, funcBodyguard,
          funcCengwang, funcDaily, funcNetworkTest, funcNoise, funcPing, funcSignal, funcSpeed,
          rvWifi, safeContainer, title, tvNetStatus);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, with
    // id as the type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
