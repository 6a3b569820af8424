/*
 * Holds the views of the Wi-Fi inspect screen so callers can reach twenty named children and the
 * ConstraintLayout root through final fields. Both inflate overloads load
 * R.layout.activity_wifi_inspect and hand the result to bind. bind searches the tree for each id
 * in a fixed order and stops at the first one that is absent. It builds the holder only when all
 * twenty are found, so a caller never receives a binding with a null field. Otherwise it throws
 * with the missing id's resource name.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityWifiInspectBinding implements ViewBinding {
  /**
   * The object bind received, cast to ConstraintLayout; getRoot hands it back so it can be
   * attached to a window or container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btmView;

  @NonNull
  public final ImageView ivRouter;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWiFi;

  @NonNull
  public final ProgressBar pbFun1;

  /**
   * A nested ConstraintLayout found by id under the root; it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout routerLayout;

  @NonNull
  public final RelativeLayout shieldLayout;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvFishingStatus;

  @NonNull
  public final TextView tvForgeStatus;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvJumpStatus;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvRouterTitle;

  @NonNull
  public final TextView tvShieldTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWiFiName;

  @NonNull
  public final TextView tvWiFiTitle;

  /**
   * Assigns each argument to its field without checks; bind passes arguments only after confirming
   * each one is non-null.
   */
  public ActivityWifiInspectBinding(@NonNull ConstraintLayout rootView, @NonNull View btmView,
      @NonNull ImageView ivRouter, @NonNull ImageView ivShield, @NonNull ImageView ivTop,
      @NonNull ImageView ivWiFi, @NonNull ProgressBar pbFun1,
      @NonNull ConstraintLayout routerLayout, @NonNull RelativeLayout shieldLayout,
      @NonNull View topBg, @NonNull TextView tvDeviceNum, @NonNull TextView tvFishingStatus,
      @NonNull TextView tvForgeStatus, @NonNull TextView tvIP, @NonNull TextView tvJumpStatus,
      @NonNull TextView tvMac, @NonNull TextView tvRouterTitle, @NonNull TextView tvShieldTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvWiFiName, @NonNull TextView tvWiFiTitle) {
    this.rootView = rootView;
    this.btmView = btmView;
    this.ivRouter = ivRouter;
    this.ivShield = ivShield;
    this.ivTop = ivTop;
    this.ivWiFi = ivWiFi;
    this.pbFun1 = pbFun1;
    this.routerLayout = routerLayout;
    this.shieldLayout = shieldLayout;
    this.topBg = topBg;
    this.tvDeviceNum = tvDeviceNum;
    this.tvFishingStatus = tvFishingStatus;
    this.tvForgeStatus = tvForgeStatus;
    this.tvIP = tvIP;
    this.tvJumpStatus = tvJumpStatus;
    this.tvMac = tvMac;
    this.tvRouterTitle = tvRouterTitle;
    this.tvShieldTitle = tvShieldTitle;
    this.tvStatus = tvStatus;
    this.tvWiFiName = tvWiFiName;
    this.tvWiFiTitle = tvWiFiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is left detached for the caller to
   * place.
   */
  @NonNull
  public static ActivityWifiInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; when
    // requested, attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_wifi_inspect, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiInspectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break lands after this block with id set to the lookup that failed; the return inside is
    // reached only when every view was found.
    missingId: {
      id = R.id.btmView;
      View btmView = ViewBindings.findChildViewById(rootView, id);
      if (btmView == null) {
        break missingId;
      }

      id = R.id.ivRouter;
      ImageView ivRouter = ViewBindings.findChildViewById(rootView, id);
      if (ivRouter == null) {
        break missingId;
      }

      id = R.id.ivShield;
      ImageView ivShield = ViewBindings.findChildViewById(rootView, id);
      if (ivShield == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWiFi;
      ImageView ivWiFi = ViewBindings.findChildViewById(rootView, id);
      if (ivWiFi == null) {
        break missingId;
      }

      // The field is named pbFun1 but the resource id is pb_fun1; the id name is what the
      // exception message shows if this lookup fails.
      id = R.id.pb_fun1;
      ProgressBar pbFun1 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun1 == null) {
        break missingId;
      }

      id = R.id.routerLayout;
      // The declared type drives the cast of the found view: a view with this id but of an
      // unrelated type fails with a ClassCastException here, not with the missing-view message.
      ConstraintLayout routerLayout = ViewBindings.findChildViewById(rootView, id);
      if (routerLayout == null) {
        break missingId;
      }

      id = R.id.shieldLayout;
      RelativeLayout shieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (shieldLayout == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvDeviceNum;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tvFishingStatus;
      TextView tvFishingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFishingStatus == null) {
        break missingId;
      }

      id = R.id.tvForgeStatus;
      TextView tvForgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvForgeStatus == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvJumpStatus;
      TextView tvJumpStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpStatus == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvRouterTitle;
      TextView tvRouterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouterTitle == null) {
        break missingId;
      }

      id = R.id.tvShieldTitle;
      TextView tvShieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShieldTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWiFiName;
      TextView tvWiFiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiName == null) {
        break missingId;
      }

      id = R.id.tvWiFiTitle;
      TextView tvWiFiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's top-level
      // view to be a ConstraintLayout.
      return new ActivityWifiInspectBinding((ConstraintLayout) rootView, btmView, ivRouter, ivShield,
          ivTop, ivWiFi, pbFun1, routerLayout, shieldLayout, topBg, tvDeviceNum, tvFishingStatus,
          tvForgeStatus, tvIP, tvJumpStatus, tvMac, tvRouterTitle, tvShieldTitle, tvStatus,
          tvWiFiName, tvWiFiTitle);
    }
    // Converts the numeric id left by the failed lookup into its package:id/name text; for
    // example, a missing tvMac yields a name ending in id/tvMac.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException whose message names the absent id, and no
    // partial binding is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
