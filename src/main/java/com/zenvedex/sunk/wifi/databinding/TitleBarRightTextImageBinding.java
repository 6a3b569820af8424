/*
 * Binds an already inflated title bar rooted at a LinearLayoutCompat, giving typed access to a
 * back icon, a centred title, a DrawableCenterTextView under dctv_cancle, an inner RelativeLayout
 * title container and a status view. bind finds these five children in a fixed order. It either
 * constructs the binding or throws, naming the first one that is absent.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.DrawableCenterTextView;

public final class TitleBarRightTextImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivBack;

  @NonNull
  public final AppCompatTextView actvCenterTitle;

  /**
   * dctvCancle uses the widget package's DrawableCenterTextView, so the view under dctv_cancle
   * must be of that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView dctvCancle;

  @NonNull
  public final RelativeLayout rootTitle;

  @NonNull
  public final View viewStatus;

  public TitleBarRightTextImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivBack, @NonNull AppCompatTextView actvCenterTitle,
      @NonNull DrawableCenterTextView dctvCancle, @NonNull RelativeLayout rootTitle,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.acivBack = acivBack;
    this.actvCenterTitle = actvCenterTitle;
    this.dctvCancle = dctvCancle;
    this.rootTitle = rootTitle;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarRightTextImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks to the throw with id still naming that view, and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.aciv_back;
      AppCompatImageView acivBack = ViewBindings.findChildViewById(rootView, id);
      if (acivBack == null) {
        break missingId;
      }

      id = R.id.actv_center_title;
      AppCompatTextView actvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvCenterTitle == null) {
        break missingId;
      }

      id = R.id.dctv_cancle;
      DrawableCenterTextView dctvCancle = ViewBindings.findChildViewById(rootView, id);
      if (dctvCancle == null) {
        break missingId;
      }

      id = R.id.root_title;
      RelativeLayout rootTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootTitle == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayoutCompat.
      return new TitleBarRightTextImageBinding((LinearLayoutCompat) rootView, acivBack,
          actvCenterTitle, dctvCancle, rootTitle, viewStatus);
    }
    // Example: if view_status is the only absent child, the four earlier lookups pass and the
    // message ends with view_status's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
