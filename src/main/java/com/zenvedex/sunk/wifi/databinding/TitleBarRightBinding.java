/*
 * Binds an already inflated title bar whose root is a LinearLayoutCompat, with typed access to a
 * back icon, two further image icons, a centred title and a status view. bind looks up the
 * children in a fixed order and reuses the root itself as rootTitle. It either builds the binding
 * or throws, naming the first missing view.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * 标题布局
 */
public final class TitleBarRightBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivHistoryImage;

  @NonNull
  public final AppCompatImageView acivModifyImage;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  /**
   * rootTitle refers to the same LinearLayoutCompat as rootView.
   */
  @NonNull
  public final LinearLayoutCompat rootTitle;

  @NonNull
  public final View viewStatus;

  public TitleBarRightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivHistoryImage,
      @NonNull AppCompatImageView acivModifyImage, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull LinearLayoutCompat rootTitle, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivHistoryImage = acivHistoryImage;
    this.acivModifyImage = acivModifyImage;
    this.actvCenterTitle = actvCenterTitle;
    this.rootTitle = rootTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks to the throw with id naming that view, so only the first missing one
    // is reported and the rest go unchecked.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_history_image;
      AppCompatImageView acivHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (acivHistoryImage == null) {
        break missingId;
      }

      id = R.id.aciv_modify_image;
      AppCompatImageView acivModifyImage = ViewBindings.findChildViewById(rootView, id);
      if (acivModifyImage == null) {
        break missingId;
      }

      id = R.id.actv_center_title;
      AppCompatTextView actvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      // The root is reused as rootTitle by cast rather than by lookup, so it cannot be missing and
      // leaves id unchanged. A root that is not a LinearLayoutCompat fails here with
      // ClassCastException.
      LinearLayoutCompat rootTitle = (LinearLayoutCompat) rootView;

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new TitleBarRightBinding((LinearLayoutCompat) rootView, acivBack, acivHistoryImage,
          acivModifyImage, actvCenterTitle, rootTitle, viewStatus);
    }
    // Example: if aciv_modify_image is absent, id still holds R.id.aciv_modify_image and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
