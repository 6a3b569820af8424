/*
 * Holds typed references to the activity_wifi_protect layout: a ConstraintLayout root, an ad
 * FrameLayout, a centre image, a DrawableCenterMaterialButton and four TextViews. Both inflate
 * methods build the layout and pass its root to bind. bind looks up the seven children by id in a
 * fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent resource, so callers never get a partly filled
 * binding.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.DrawableCenterMaterialButton;

public final class ActivityWifiProtectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView aivCenterImage;

  @NonNull
  public final DrawableCenterMaterialButton dctvProtect;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  /**
   * Stores the views exactly as given, without checking them; only the bind path guarantees that
   * each one was actually found in the layout.
   */
  public ActivityWifiProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull AppCompatImageView aivCenterImage,
      @NonNull DrawableCenterMaterialButton dctvProtect, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.aivCenterImage = aivCenterImage;
    this.dctvProtect = dctvProtect;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiProtectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done separately below, so the returned root is the inflated view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_wifi_protect, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProtectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each break skips the return with id still holding the lookup that failed. For example, if
    // tv_text2 is absent, id equals R.id.tv_text2 and the error names that resource.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.aiv_center_image;
      AppCompatImageView aivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (aivCenterImage == null) {
        break missingId;
      }

      id = R.id.dctv_protect;
      DrawableCenterMaterialButton dctvProtect = ViewBindings.findChildViewById(rootView, id);
      if (dctvProtect == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ActivityWifiProtectBinding((ConstraintLayout) rootView, adContainer, aivCenterImage,
          dctvProtect, tvText1, tvText2, tvText3, tvText4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
