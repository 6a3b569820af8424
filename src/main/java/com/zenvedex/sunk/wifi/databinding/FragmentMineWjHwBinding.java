/*
 * Wraps the inflated fragment_mine_wj_hw layout so callers get typed, final references to its
 * NestedScrollView root and fifteen child views instead of calling findViewById themselves. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up each child in a fixed order and builds the
 * object only when every one is found, so an instance made through bind has all its fields set.
 * Nothing changes after construction; the fields just point into the view tree owned by whoever
 * holds the root.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this is.
 */
public final class FragmentMineWjHwBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout funContainer;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAboutMe;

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
   * Stores the given views with no checks of its own; bind is what ensures each argument was found
   * under the root, so code calling this directly must keep that rule itself.
   */
  public FragmentMineWjHwBinding(@NonNull NestedScrollView rootView,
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWjHwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not resolved against any
    // container, and the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWjHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than the parent, while
    // a non-null parent still lets it build matching layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_mine_wj_hw, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in declaration order and reports only the first one absent; for example, if
   * tvCancel and tvDevice are both gone from the layout, the exception names tvCancel, since
   * tvDevice is never looked up.
   */
  @NonNull
  public static FragmentMineWjHwBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed, which
    // the code after the block turns into a name.
    missingId: {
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a NestedScrollView.
      return new FragmentMineWjHwBinding((NestedScrollView) rootView, adContainer, funContainer,
          image, rlVersionUpdate, topLayout, tvAboutMe, tvCancel, tvDevice, tvFeedBack, tvNetSpeed,
          tvPrivateAgreement, tvProtect, tvUserAgreement, tvVersion, tvVersionUpdate);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing funContainer
    // yields a name ending in id/fun_container; it throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
