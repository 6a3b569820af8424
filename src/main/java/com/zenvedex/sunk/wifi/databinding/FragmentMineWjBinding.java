/*
 * Binds the views of the fragment_mine_wj layout to fifteen final fields. It follows the same flow
 * as FragmentMineBinding, but for a layout that adds tvCancel and has no title, tvService or
 * userContainer. Both inflate methods inflate without attaching, optionally add the result to the
 * parent, and pass the root to bind. bind resolves each id in order under that root and constructs
 * the binding only if all fifteen are present; the first missing id is reported in a
 * NullPointerException. Nothing in the instance changes after construction.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.RoundImageView;

public final class FragmentMineWjBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the View handed to bind; any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout funContainer;

  /**
   * Declared as the app's RoundImageView, so the layout must use that widget for id image or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAboutMe;

  /**
   * Present only in this variant; FragmentMineBinding has no equivalent field.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvPrivateAgreement;

  @NonNull
  public final TextView tvProtect;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Assigns each view to its field without validation; the null checks live in bind, which is the
   * only caller shown here.
   */
  public FragmentMineWjBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout funContainer,
      @NonNull RoundImageView image, @NonNull RelativeLayout rlVersionUpdate,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAboutMe, @NonNull TextView tvCancel,
      @NonNull TextView tvDevice, @NonNull TextView tvFeedBack, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvPrivateAgreement, @NonNull TextView tvProtect,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.funContainer = funContainer;
    this.image = image;
    this.rlVersionUpdate = rlVersionUpdate;
    this.topLayout = topLayout;
    this.tvAboutMe = tvAboutMe;
    this.tvCancel = tvCancel;
    this.tvDevice = tvDevice;
    this.tvFeedBack = tvFeedBack;
    this.tvNetSpeed = tvNetSpeed;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvProtect = tvProtect;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  /**
   * Satisfies ViewBinding by returning the rootView field, the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWjBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment; the caller is then responsible for
    // placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching here would make it return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_mine_wj, parent, false);
    // With attachToParent true the parent is dereferenced unchecked, so a null parent is only
    // valid when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Ids are checked top to bottom, and only the first failure is reported; with adContainer
      // and tvCancel both absent, the message names adContainer.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fun_container;
      LinearLayout funContainer = ViewBindings.findChildViewById(rootView, id);
      if (funContainer == null) {
        break missingId;
      }

      id = R.id.image;
      // Lookup and cast are separate: an absent view breaks out to the NullPointerException, while
      // a view of the wrong class throws ClassCastException here.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rlVersionUpdate;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAboutMe;
      TextView tvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMe == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvNetSpeed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tvPrivateAgreement;
      TextView tvPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateAgreement == null) {
        break missingId;
      }

      id = R.id.tvProtect;
      TextView tvProtect = ViewBindings.findChildViewById(rootView, id);
      if (tvProtect == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionUpdate;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // Only reachable when none of the fifteen lookups returned null.
      return new FragmentMineWjBinding((NestedScrollView) rootView, adContainer, funContainer,
          image, rlVersionUpdate, topLayout, tvAboutMe, tvCancel, tvDevice, tvFeedBack, tvNetSpeed,
          tvPrivateAgreement, tvProtect, tvUserAgreement, tvVersion, tvVersionUpdate);
    }
    // Resolves the failing id to its resource name, such as package:id/tvCancel when that lookup
    // is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
