/*
 * Binds the fragment_tool_wj_hw layout with the same fields and lookup order as
 * FragmentToolWjBinding; only the inflated layout resource differs. inflate produces the view tree
 * and hands its root to bind, which resolves the eleven required children under the
 * NestedScrollView root and fails on the first one missing. A returned instance therefore always
 * has every field pointing into one inflated tree, and those references never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class FragmentToolWjHwBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout funcBodyguard;

  @NonNull
  public final LinearLayout funcCengwang;

  @NonNull
  public final LinearLayout funcDaily;

  @NonNull
  public final LinearLayout funcSpeed;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvVideo;

  /**
   * Copies each view into its final field without validation; bind guarantees the arguments are
   * non-null, but a direct caller must supply that itself.
   */
  public FragmentToolWjHwBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout funcBodyguard,
      @NonNull LinearLayout funcCengwang, @NonNull LinearLayout funcDaily,
      @NonNull LinearLayout funcSpeed, @NonNull TextView tvGame, @NonNull TextView tvLive,
      @NonNull TextView tvNews, @NonNull TextView tvPing, @NonNull TextView tvShop,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.funcBodyguard = funcBodyguard;
    this.funcCengwang = funcCengwang;
    this.funcDaily = funcDaily;
    this.funcSpeed = funcSpeed;
    this.tvGame = tvGame;
    this.tvLive = tvLive;
    this.tvNews = tvNews;
    this.tvPing = tvPing;
    this.tvShop = tvShop;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolWjHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unattached and without layout
    // parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolWjHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which then always returns the new root
    // rather than the parent; the parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_tool_wj_hw, parent, false);
    // Attaching by hand needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the fixed order adContainer, func_bodyguard, func_cengwang,
   * func_daily, func_speed, then tvGame through tvVideo; if both func_daily and tvNews are
   * missing, only func_daily is reported, because the search stops at the first null.
   */
  @NonNull
  public static FragmentToolWjHwBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each break leaves id holding the view that was not found, so the code after the block knows
    // which one to name.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.func_bodyguard;
      LinearLayout funcBodyguard = ViewBindings.findChildViewById(rootView, id);
      if (funcBodyguard == null) {
        break missingId;
      }

      id = R.id.func_cengwang;
      LinearLayout funcCengwang = ViewBindings.findChildViewById(rootView, id);
      if (funcCengwang == null) {
        break missingId;
      }

      id = R.id.func_daily;
      LinearLayout funcDaily = ViewBindings.findChildViewById(rootView, id);
      if (funcDaily == null) {
        break missingId;
      }

      id = R.id.func_speed;
      LinearLayout funcSpeed = ViewBindings.findChildViewById(rootView, id);
      if (funcSpeed == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvPing;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Runs only when no lookup broke out; the cast fails with ClassCastException if rootView is
      // some other view type.
      return new FragmentToolWjHwBinding((NestedScrollView) rootView, adContainer, funcBodyguard,
          funcCengwang, funcDaily, funcSpeed, tvGame, tvLive, tvNews, tvPing, tvShop, tvVideo);
    }
    // getResourceName yields the package:id/entry form, for instance ending in id/func_speed when
    // funcSpeed is absent, and throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
