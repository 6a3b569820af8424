/*
 * Gives typed access to the five id-bearing views of activity_siganl_enhance_result under a
 * LinearLayout root, following an inflate-then-bind path: inflate builds the tree, and bind looks
 * up adContainer, aiv_result, the included title bar, mtv_finsh and mtv_precent in that order. A
 * missing id ends binding with a NullPointerException naming it, so any returned instance has all
 * fields set.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySiganlEnhanceResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only a FrameLayout reference is kept; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView aivResult;

  /**
   * bind wraps the included title bar in a TitleBarBinding rather than keeping it as a raw View.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final MaterialTextView mtvFinsh;

  @NonNull
  public final MaterialTextView mtvPrecent;

  public ActivitySiganlEnhanceResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView aivResult,
      @NonNull TitleBarBinding includedTitle, @NonNull MaterialTextView mtvFinsh,
      @NonNull MaterialTextView mtvPrecent) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.aivResult = aivResult;
    this.includedTitle = includedTitle;
    this.mtvFinsh = mtvFinsh;
    this.mtvPrecent = mtvPrecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiganlEnhanceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiganlEnhanceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, then attached explicitly
    // only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_siganl_enhance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiganlEnhanceResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If mtv_finsh is absent, the block is left with id equal to R.id.mtv_finsh and the
    // mtv_precent lookup never runs, so only the first missing id is reported.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.aiv_result;
      AppCompatImageView aivResult = ViewBindings.findChildViewById(rootView, id);
      if (aivResult == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.mtv_finsh;
      MaterialTextView mtvFinsh = ViewBindings.findChildViewById(rootView, id);
      if (mtvFinsh == null) {
        break missingId;
      }

      id = R.id.mtv_precent;
      MaterialTextView mtvPrecent = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose outermost view is another type fails
      // here after all lookups have passed.
      return new ActivitySiganlEnhanceResultBinding((LinearLayout) rootView, adContainer,
          aivResult, binding_includedTitle, mtvFinsh, mtvPrecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
