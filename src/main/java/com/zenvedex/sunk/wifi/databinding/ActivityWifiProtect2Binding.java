/*
 * Binds the layout R.layout.activity_wifi_protect2 into a holder of final fields: fourteen plain
 * views plus a nested TitleBarRightTextImageBinding for the included title bar. inflate creates
 * the tree and delegates to bind. bind finds each id in order and wraps the included view in its
 * own binding as soon as that view is found. The holder is constructed only when nothing is
 * missing; otherwise bind throws with the missing id's resource name.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityWifiProtect2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView aivCenterImage;

  /**
   * Not a view but a child binding, built by TitleBarRightTextImageBinding.bind from the view
   * found under R.id.included_title.
   */
  @NonNull
  public final TitleBarRightTextImageBinding includedTitle;

  @NonNull
  public final ImageView ivFun1Finish;

  @NonNull
  public final ImageView ivFun2Finish;

  @NonNull
  public final ImageView ivFun3Finish;

  /**
   * Uses the resource name pb_fun1, the same as the inspect screen's progress bar, so both
   * bindings look up the same R.id constant, each in its own tree.
   */
  @NonNull
  public final ProgressBar pbFun1;

  @NonNull
  public final ProgressBar pbFun2;

  @NonNull
  public final ProgressBar pbFun3;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvFun3;

  @NonNull
  public final TextView tvNextLoginTime;

  @NonNull
  public final TextView tvNextLoginTimeTip;

  @NonNull
  public final TextView tvProtectDayNum;

  @NonNull
  public final View viewTopBg;

  /**
   * Keeps every argument as given; bind is the path that guarantees all of them, including the
   * child binding, came from one inflated tree.
   */
  public ActivityWifiProtect2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView aivCenterImage,
      @NonNull TitleBarRightTextImageBinding includedTitle, @NonNull ImageView ivFun1Finish,
      @NonNull ImageView ivFun2Finish, @NonNull ImageView ivFun3Finish,
      @NonNull ProgressBar pbFun1, @NonNull ProgressBar pbFun2, @NonNull ProgressBar pbFun3,
      @NonNull TextView tvFun1, @NonNull TextView tvFun2, @NonNull TextView tvFun3,
      @NonNull TextView tvNextLoginTime, @NonNull TextView tvNextLoginTimeTip,
      @NonNull TextView tvProtectDayNum, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.aivCenterImage = aivCenterImage;
    this.includedTitle = includedTitle;
    this.ivFun1Finish = ivFun1Finish;
    this.ivFun2Finish = ivFun2Finish;
    this.ivFun3Finish = ivFun3Finish;
    this.pbFun1 = pbFun1;
    this.pbFun2 = pbFun2;
    this.pbFun3 = pbFun3;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvNextLoginTime = tvNextLoginTime;
    this.tvNextLoginTimeTip = tvNextLoginTimeTip;
    this.tvProtectDayNum = tvProtectDayNum;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiProtect2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiProtect2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent so layout params come from it without attaching; attaching
    // happens only on the next line if requested.
    View root = inflater.inflate(R.layout.activity_wifi_protect2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiProtect2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code below the block with id naming the view that was absent;
    // success returns from inside.
    missingId: {
      id = R.id.aiv_center_image;
      AppCompatImageView aivCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (aivCenterImage == null) {
        break missingId;
      }

      id = R.id.included_title;
      // Looked up as a plain View, with only a non-null check here; the included layout's
      // structure is left to the child binding.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the child binding's own checks
      // surfaces ahead of a later id missing in this layout.
      TitleBarRightTextImageBinding binding_includedTitle = TitleBarRightTextImageBinding.bind(includedTitle);

      id = R.id.iv_fun1_finish;
      ImageView ivFun1Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun1Finish == null) {
        break missingId;
      }

      id = R.id.iv_fun2_finish;
      ImageView ivFun2Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun2Finish == null) {
        break missingId;
      }

      id = R.id.iv_fun3_finish;
      ImageView ivFun3Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun3Finish == null) {
        break missingId;
      }

      id = R.id.pb_fun1;
      ProgressBar pbFun1 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun1 == null) {
        break missingId;
      }

      id = R.id.pb_fun2;
      ProgressBar pbFun2 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun2 == null) {
        break missingId;
      }

      id = R.id.pb_fun3;
      ProgressBar pbFun3 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun3 == null) {
        break missingId;
      }

      id = R.id.tv_fun1;
      TextView tvFun1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun1 == null) {
        break missingId;
      }

      id = R.id.tv_fun2;
      TextView tvFun2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun2 == null) {
        break missingId;
      }

      id = R.id.tv_fun3;
      TextView tvFun3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_next_login_time;
      TextView tvNextLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLoginTime == null) {
        break missingId;
      }

      id = R.id.tv_next_login_time_tip;
      TextView tvNextLoginTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLoginTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_protect_day_num;
      TextView tvProtectDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectDayNum == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's top-level view to
      // be a ConstraintLayout.
      return new ActivityWifiProtect2Binding((ConstraintLayout) rootView, aivCenterImage,
          binding_includedTitle, ivFun1Finish, ivFun2Finish, ivFun3Finish, pbFun1, pbFun2, pbFun3,
          tvFun1, tvFun2, tvFun3, tvNextLoginTime, tvNextLoginTimeTip, tvProtectDayNum, viewTopBg);
    }
    // Turns the failing id into its package:id/name form, so a missing view_top_bg gives a message
    // ending in id/view_top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
