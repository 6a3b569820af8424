/*
 * Binds the fragment_tool_wj layout: after inflation, bind finds the eleven required child views
 * under the NestedScrollView root and stores them in final public fields. Callers use either
 * inflate overload, which inflates and then delegates to bind, or call bind on a root they
 * inflated themselves. If any child is absent, no binding object is created and bind throws
 * instead, so each instance bind returns holds eleven non-null views plus the root.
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

public final class FragmentToolWjBinding implements ViewBinding {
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
   * Assigns the twelve references exactly as given; only bind has checked that they all came from
   * one inflated fragment_tool_wj tree.
   */
  public FragmentToolWjBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentToolWjBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters from, so the root
    // element's layout attributes are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolWjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, so it returns the layout root itself; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_tool_wj, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up adContainer, then the four func_ containers, then the six TextViews; the first lookup
   * that returns null ends the search, so only one missing id is ever reported per call.
   */
  @NonNull
  public static FragmentToolWjBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the error path below, with id
    // still set to the view just looked up.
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

      // All eleven lookups succeeded by this point; a root that is not a NestedScrollView causes a
      // ClassCastException at this cast.
      return new FragmentToolWjBinding((NestedScrollView) rootView, adContainer, funcBodyguard,
          funcCengwang, funcDaily, funcSpeed, tvGame, tvLive, tvNews, tvPing, tvShop, tvVideo);
    }
    // Turns the failed id into its resource name, so a missing tvPing gives a message ending in
    // id/tvPing; Resources.NotFoundException is thrown instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
