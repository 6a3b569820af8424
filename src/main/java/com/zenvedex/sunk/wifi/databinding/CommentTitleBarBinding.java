/*
 * Holds typed references to the comment_title_bar layout. Its LinearLayoutCompat root contains
 * back and right-side groups, two image views, three text views and a status view. bind finds
 * eight children by id in a fixed order and takes rootTitle from the root itself rather than from
 * a lookup. The first absent id stops bind with a NullPointerException naming that resource. Both
 * inflate methods funnel into bind, so every instance they return has all fields set.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class CommentTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatImageView acivRightIv;

  @NonNull
  public final AppCompatTextView actvBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  @NonNull
  public final AppCompatTextView actvRightText;

  @NonNull
  public final LinearLayoutCompat llcBack;

  @NonNull
  public final LinearLayoutCompat llcRight;

  /**
   * Not a separate child: bind assigns the root view here, so in bindings built by bind it is the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat rootTitle;

  /**
   * A plain View, because bind only checks that view_status exists and never narrows its type.
   */
  @NonNull
  public final View viewStatus;

  public CommentTitleBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatImageView acivRightIv,
      @NonNull AppCompatTextView actvBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull AppCompatTextView actvRightText, @NonNull LinearLayoutCompat llcBack,
      @NonNull LinearLayoutCompat llcRight, @NonNull LinearLayoutCompat rootTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.acivRightIv = acivRightIv;
    this.actvBack = actvBack;
    this.actvCenterTitle = actvCenterTitle;
    this.actvRightText = actvRightText;
    this.llcBack = llcBack;
    this.llcRight = llcRight;
    this.rootTitle = rootTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the title bar gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the bar's own root; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.comment_title_bar, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // After a break, id still holds the failed lookup. For example, with llc_right missing, id is
    // R.id.llc_right and the message names it.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.aciv_right_iv;
      AppCompatImageView acivRightIv = ViewBindings.findChildViewById(rootView, id);
      if (acivRightIv == null) {
        break missingId;
      }

      id = R.id.actv_back;
      AppCompatTextView actvBack = ViewBindings.findChildViewById(rootView, id);
      if (actvBack == null) {
        break missingId;
      }

      id = R.id.actv_center_title;
      AppCompatTextView actvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      id = R.id.actv_right_text;
      AppCompatTextView actvRightText = ViewBindings.findChildViewById(rootView, id);
      if (actvRightText == null) {
        break missingId;
      }

      id = R.id.llc_back;
      LinearLayoutCompat llcBack = ViewBindings.findChildViewById(rootView, id);
      if (llcBack == null) {
        break missingId;
      }

      id = R.id.llc_right;
      LinearLayoutCompat llcRight = ViewBindings.findChildViewById(rootView, id);
      if (llcRight == null) {
        break missingId;
      }

      // The cast runs before view_status is checked. A root that is not a LinearLayoutCompat
      // therefore throws ClassCastException even if view_status is also missing.
      LinearLayoutCompat rootTitle = (LinearLayoutCompat) rootView;

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootTitle end up as the same
      // object.
      return new CommentTitleBarBinding((LinearLayoutCompat) rootView, acivBack, acivRightIv,
          actvBack, actvCenterTitle, actvRightText, llcBack, llcRight, rootTitle, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
