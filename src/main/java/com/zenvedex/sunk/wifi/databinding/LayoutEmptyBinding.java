/*
 * Binds the empty-state layout: a ConstraintLayout root holding one image and one text view. The
 * inflate overloads load layout_empty and hand it to bind. bind looks up the image before the text
 * and builds the instance only when both exist.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultEmptyImage;

  @NonNull
  public final TextView tvDefaultEmptyText;

  public LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultEmptyImage, @NonNull TextView tvDefaultEmptyText) {
    this.rootView = rootView;
    this.ivDefaultEmptyImage = ivDefaultEmptyImage;
    this.tvDefaultEmptyText = tvDefaultEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind needs. The
    // separate addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID name.
    int id;
    // If the image is missing, the message names iv_default_empty_image even when the text is also
    // missing, because the image check runs first.
    missingId: {
      id = R.id.iv_default_empty_image;
      ImageView ivDefaultEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_default_empty_text;
      TextView tvDefaultEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultEmptyText == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      return new LayoutEmptyBinding((ConstraintLayout) rootView, ivDefaultEmptyImage,
          tvDefaultEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
