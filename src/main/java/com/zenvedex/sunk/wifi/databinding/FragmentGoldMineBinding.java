/*
 * Turns the fragment_gold_mine layout into a typed holder for its root ConstraintLayout and
 * nineteen child views. The no-parent inflate delegates to the three-argument one, which inflates
 * the layout, optionally attaches it to a parent, and then hands the root to bind. bind resolves
 * each child by R.id in a fixed order and builds an instance only when every view is found.
 * Otherwise it throws NullPointerException carrying the resource name of the first id that was
 * absent.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.RoundImageView;

public final class FragmentGoldMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout funContainer;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final TextView title;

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

  @NonNull
  public final LinearLayoutCompat userContainer;

  @NonNull
  public final AppCompatTextView userTitle;

  /**
   * Assigns each view to its final field without checks. Instances from bind are guaranteed to be
   * complete, but a caller using this constructor directly is responsible for passing non-null
   * views that belong to this layout.
   */
  public FragmentGoldMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView btnLogout,
      @NonNull LinearLayout funContainer, @NonNull RoundImageView image,
      @NonNull RelativeLayout rlVersionUpdate, @NonNull TextView title,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAboutMe, @NonNull TextView tvCancel,
      @NonNull TextView tvDevice, @NonNull TextView tvFeedBack, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvPrivateAgreement, @NonNull TextView tvProtect,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionUpdate, @NonNull LinearLayoutCompat userContainer,
      @NonNull AppCompatTextView userTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnLogout = btnLogout;
    this.funContainer = funContainer;
    this.image = image;
    this.rlVersionUpdate = rlVersionUpdate;
    this.title = title;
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
    this.userContainer = userContainer;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams, and the
    // returned root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind needs, rather than the
    // parent. The parent, when given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_gold_mine, parent, false);
    // With attachToParent true, parent must be non-null, or addView on null throws
    // NullPointerException. The root is added exactly once, here, because inflate itself did not
    // attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child view leaves the root attached to
    // parent when the exception escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentGoldMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every null check breaks out of this labeled block. The return inside it is reached only
    // after all nineteen lookups succeed, so falling out of the block always leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches beneath rootView for a view with this id and returns null when
      // none exists, which sends control to the error code after the block.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fun_container;
      LinearLayout funContainer = ViewBindings.findChildViewById(rootView, id);
      if (funContainer == null) {
        break missingId;
      }

      id = R.id.image;
      // The target class comes from the variable's type. A view with id image that is not a
      // RoundImageView therefore throws ClassCastException at this assignment instead of taking
      // the missing-view path.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rlVersionUpdate;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

      // This id also comes from R. It must match the id in the layout, or the lookup
      // returns null and binding fails.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.user_container;
      LinearLayoutCompat userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first miss. For example, if tvCancel and
      // user_title were both absent, the error would name tvCancel and never reach this lookup.
      id = R.id.user_title;
      AppCompatTextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found. A root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentGoldMineBinding((ConstraintLayout) rootView, adContainer, btnLogout,
          funContainer, image, rlVersionUpdate, title, topLayout, tvAboutMe, tvCancel, tvDevice,
          tvFeedBack, tvNetSpeed, tvPrivateAgreement, tvProtect, tvUserAgreement, tvVersion,
          tvVersionUpdate, userContainer, userTitle);
    }
    // getResourceName converts the int id into its package:type/entry name so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate methods are not forced to
    // handle it, and it propagates to them unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
