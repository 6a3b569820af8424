/*
 * Turns the activity_net_speed layout into typed, final fields: a ConstraintLayout root, a
 * DashboardView, a RoundCornerProgressBar, a MaterialButton, many TextViews, one plain View, and a
 * nested TitleBarBinding for an included layout. inflate builds the view tree and passes its root
 * to bind. bind resolves twenty-one children by id in a fixed order and wraps the included one in
 * its own binding as it goes. It calls the constructor only after every lookup succeeds. A missing
 * child stops the search and throws a NullPointerException naming that id, so no partly filled
 * binding is ever returned.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cshy.wfyswgwn.R;
import com.google.android.material.button.MaterialButton;
import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

public final class ActivityNetSpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so the layout must use
   * one at the top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashboardView dashboardView;

  /**
   * Holds a nested binding, not a View; views inside the included layout are reached through this
   * object.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final LinearLayoutCompat llcNetCheck;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvCheckNetText;

  @NonNull
  public final TextView tvChongLang;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvNetDelayName;

  @NonNull
  public final TextView tvNetDelayText;

  @NonNull
  public final TextView tvNetDownloadSpeedName;

  @NonNull
  public final TextView tvNetDownloadSpeedText;

  @NonNull
  public final TextView tvNetName;

  @NonNull
  public final TextView tvNetQaulity;

  @NonNull
  public final TextView tvNetQaulityText;

  @NonNull
  public final TextView tvNetSpeedText;

  @NonNull
  public final TextView tvNetUploadName;

  @NonNull
  public final TextView tvNetUploadText;

  /**
   * Despite its prefix, this is a MaterialButton, so MaterialButton methods apply without a cast.
   */
  @NonNull
  public final MaterialButton tvTesting;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed only as View, so bind accepts an element of any class with this id.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Copies each argument into its field without checks; a binding built by bind has every one
   * present.
   */
  public ActivityNetSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardView dashboardView, @NonNull TitleBarBinding includedTitle,
      @NonNull LinearLayoutCompat llcNetCheck, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView tvChatText, @NonNull TextView tvCheckNetText,
      @NonNull TextView tvChongLang, @NonNull TextView tvGame, @NonNull TextView tvNetDelayName,
      @NonNull TextView tvNetDelayText, @NonNull TextView tvNetDownloadSpeedName,
      @NonNull TextView tvNetDownloadSpeedText, @NonNull TextView tvNetName,
      @NonNull TextView tvNetQaulity, @NonNull TextView tvNetQaulityText,
      @NonNull TextView tvNetSpeedText, @NonNull TextView tvNetUploadName,
      @NonNull TextView tvNetUploadText, @NonNull MaterialButton tvTesting,
      @NonNull TextView tvVideo, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.includedTitle = includedTitle;
    this.llcNetCheck = llcNetCheck;
    this.progress = progress;
    this.tvChatText = tvChatText;
    this.tvCheckNetText = tvCheckNetText;
    this.tvChongLang = tvChongLang;
    this.tvGame = tvGame;
    this.tvNetDelayName = tvNetDelayName;
    this.tvNetDelayText = tvNetDelayText;
    this.tvNetDownloadSpeedName = tvNetDownloadSpeedName;
    this.tvNetDownloadSpeedText = tvNetDownloadSpeedText;
    this.tvNetName = tvNetName;
    this.tvNetQaulity = tvNetQaulity;
    this.tvNetQaulityText = tvNetQaulityText;
    this.tvNetSpeedText = tvNetSpeedText;
    this.tvNetUploadName = tvNetUploadName;
    this.tvNetUploadText = tvNetUploadText;
    this.tvTesting = tvTesting;
    this.tvVideo = tvVideo;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_net_speed, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching happens before bind, so a bind failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id naming the failing view. For example, if
    // tv_game is missing, id is R.id.tv_game and the eleven lookups after it never run.
    missingId: {
      id = R.id.dashboardView;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.included_title;
      // Looked up as a plain View, because only its presence is checked here before
      // TitleBarBinding.bind builds the nested binding from it.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view is missing, it
      // is discarded along with everything else when bind throws.
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.llc_net_check;
      LinearLayoutCompat llcNetCheck = ViewBindings.findChildViewById(rootView, id);
      if (llcNetCheck == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_check_net_text;
      TextView tvCheckNetText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNetText == null) {
        break missingId;
      }

      id = R.id.tv_chong_lang;
      TextView tvChongLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChongLang == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tv_net_delay_name;
      TextView tvNetDelayName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDelayName == null) {
        break missingId;
      }

      id = R.id.tv_net_delay_text;
      TextView tvNetDelayText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDelayText == null) {
        break missingId;
      }

      id = R.id.tv_net_download_speed_name;
      TextView tvNetDownloadSpeedName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDownloadSpeedName == null) {
        break missingId;
      }

      id = R.id.tv_net_download_speed_text;
      TextView tvNetDownloadSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDownloadSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_net_name;
      TextView tvNetName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetName == null) {
        break missingId;
      }

      id = R.id.tv_net_qaulity;
      TextView tvNetQaulity = ViewBindings.findChildViewById(rootView, id);
      if (tvNetQaulity == null) {
        break missingId;
      }

      id = R.id.tv_net_qaulity_text;
      TextView tvNetQaulityText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetQaulityText == null) {
        break missingId;
      }

      id = R.id.tv_net_speed_text;
      TextView tvNetSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_net_upload_name;
      TextView tvNetUploadName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetUploadName == null) {
        break missingId;
      }

      id = R.id.tv_net_upload_text;
      TextView tvNetUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetUploadText == null) {
        break missingId;
      }

      id = R.id.tv_testing;
      // findChildViewById is generic, so assigning to a MaterialButton inserts a cast. A view with
      // this id but another class throws ClassCastException instead of taking the missing-view
      // path.
      MaterialButton tvTesting = ViewBindings.findChildViewById(rootView, id);
      if (tvTesting == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The constructor is positional, and most parameters are TextViews. Swapping two of them
      // here would still compile but wire the wrong views, so this order must match the
      // constructor's exactly. The cast throws if the layout root is not a ConstraintLayout.
      return new ActivityNetSpeedBinding((ConstraintLayout) rootView, dashboardView,
          binding_includedTitle, llcNetCheck, progress, tvChatText, tvCheckNetText, tvChongLang,
          tvGame, tvNetDelayName, tvNetDelayText, tvNetDownloadSpeedName, tvNetDownloadSpeedText,
          tvNetName, tvNetQaulity, tvNetQaulityText, tvNetSpeedText, tvNetUploadName,
          tvNetUploadText, tvTesting, tvVideo, viewTopBg);
    }
    // Resolves the failing id to its resource name, so the message names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
