/*
 * Binds the views of the fragment_mine layout to seventeen final, non-null fields. The flow
 * matches the other bindings in this package: an inflate call inflates the layout without
 * attaching it, optionally adds it to the parent, and then delegates to bind. bind looks up each
 * child id in turn under the given root and, if any is absent, throws with the name of the first
 * missing id. Because fields are assigned only in the constructor and never reassigned, a binding
 * stays tied to the one view tree it was built from. Callers that already hold an inflated tree
 * can call bind directly and skip inflation.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.RoundImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's root; it must be a NestedScrollView, since bind casts the incoming view to that
   * type when building the instance.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout funContainer;

  /**
   * Typed as the app's own RoundImageView; the generic lookup's result is cast on assignment, so a
   * view with id image of another class fails with ClassCastException inside bind.
   */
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
  public final TextView tvService;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, matching the layout's declared widget; a
   * plain LinearLayout with this id would fail the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat userContainer;

  /**
   * Plain field assignment in parameter order; passing views out of order compiles whenever their
   * types match, so bind remains the expected way to build an instance.
   */
  public FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout funContainer, @NonNull RoundImageView image,
      @NonNull RelativeLayout rlVersionUpdate, @NonNull TextView title,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAboutMe, @NonNull TextView tvDevice,
      @NonNull TextView tvFeedBack, @NonNull TextView tvNetSpeed,
      @NonNull TextView tvPrivateAgreement, @NonNull TextView tvProtect,
      @NonNull TextView tvService, @NonNull TextView tvUserAgreement, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionUpdate, @NonNull LinearLayoutCompat userContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.funContainer = funContainer;
    this.image = image;
    this.rlVersionUpdate = rlVersionUpdate;
    this.title = title;
    this.topLayout = topLayout;
    this.tvAboutMe = tvAboutMe;
    this.tvDevice = tvDevice;
    this.tvFeedBack = tvFeedBack;
    this.tvNetSpeed = tvNetSpeed;
    this.tvPrivateAgreement = tvPrivateAgreement;
    this.tvProtect = tvProtect;
    this.tvService = tvService;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionUpdate = tvVersionUpdate;
    this.userContainer = userContainer;
  }

  /**
   * Part of the ViewBinding contract; returns the rootView field unchanged.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that the inflater returns the layout's own root;
    // attaching is done separately below, which keeps bind working on the right view in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, because
    // nothing here guards against it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // adContainer is checked first, so a root missing all seventeen views is reported as missing
      // adContainer.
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
      // The view is found by id first and cast afterwards, so a wrong-class view throws
      // ClassCastException rather than the missing-view NullPointerException below.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rlVersionUpdate;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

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

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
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
      // Last lookup; if only user_container is absent, all sixteen earlier views were found, yet
      // the method still fails and reports user_container.
      LinearLayoutCompat userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Runs only after every lookup in the block succeeded, so the constructor never receives
      // null.
      return new FragmentMineBinding((NestedScrollView) rootView, adContainer, funContainer, image,
          rlVersionUpdate, title, topLayout, tvAboutMe, tvDevice, tvFeedBack, tvNetSpeed,
          tvPrivateAgreement, tvProtect, tvService, tvUserAgreement, tvVersion, tvVersionUpdate,
          userContainer);
    }
    // The id still holds the value from the lookup that broke out; getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a layout and binding that have drifted apart are caught when the
    // view is bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
