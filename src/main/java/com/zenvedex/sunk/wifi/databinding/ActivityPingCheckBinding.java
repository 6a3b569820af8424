/*
 * Holds direct references to the views of the activity_ping_check layout in final fields,
 * including an input field, a button, a RecyclerView and several text and divider views. A caller
 * gets an instance from inflate, which builds the layout and passes its root to bind, or from bind
 * on a tree it already holds. bind looks up each required ID in a fixed order and wraps the
 * included title in a TitleBarRightBinding. It constructs the binding only when every lookup
 * succeeds and otherwise throws, naming the first missing ID.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.button.MaterialButton;
import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

public final class ActivityPingCheckBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton btnPingCheck;

  @NonNull
  public final DashboardView dashboardView;

  @NonNull
  public final EditText edUrl;

  /**
   * Typed as TitleBarRightBinding, not as a view: bind wraps the view with ID included_title, and
   * this nested binding is how the title's contents are reached.
   */
  @NonNull
  public final TitleBarRightBinding includedTitle;

  @NonNull
  public final LinearLayoutCompat inputUrlLayout;

  @NonNull
  public final LinearLayoutCompat llcPing;

  @NonNull
  public final LinearLayoutCompat llcPingLayout;

  @NonNull
  public final RecyclerView rvPing;

  @NonNull
  public final TextView tvNetLoss;

  @NonNull
  public final TextView tvNetLossName;

  @NonNull
  public final TextView tvNetRecive;

  @NonNull
  public final TextView tvNetReciveName;

  @NonNull
  public final TextView tvNetSend;

  @NonNull
  public final TextView tvNetSendName;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewTopBg;

  /**
   * Assigns each argument unchecked, so values passed directly here bypass the missing-view checks
   * that bind performs.
   */
  public ActivityPingCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btnPingCheck,
      @NonNull DashboardView dashboardView, @NonNull EditText edUrl,
      @NonNull TitleBarRightBinding includedTitle, @NonNull LinearLayoutCompat inputUrlLayout,
      @NonNull LinearLayoutCompat llcPing, @NonNull LinearLayoutCompat llcPingLayout,
      @NonNull RecyclerView rvPing, @NonNull TextView tvNetLoss, @NonNull TextView tvNetLossName,
      @NonNull TextView tvNetRecive, @NonNull TextView tvNetReciveName, @NonNull TextView tvNetSend,
      @NonNull TextView tvNetSendName, @NonNull TextView tvUrl, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnPingCheck = btnPingCheck;
    this.dashboardView = dashboardView;
    this.edUrl = edUrl;
    this.includedTitle = includedTitle;
    this.inputUrlLayout = inputUrlLayout;
    this.llcPing = llcPing;
    this.llcPingLayout = llcPingLayout;
    this.rvPing = rvPing;
    this.tvNetLoss = tvNetLoss;
    this.tvNetLossName = tvNetLossName;
    this.tvNetRecive = tvNetRecive;
    this.tvNetReciveName = tvNetReciveName;
    this.tvNetSend = tvNetSend;
    this.tvNetSendName = tvNetSendName;
    this.tvUrl = tvUrl;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Hands back the stored root typed as ConstraintLayout, narrower than the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static ActivityPingCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving LayoutInflater the parent lets it derive layout parameters, while the false flag
    // keeps it from attaching, so the result is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_ping_check, parent, false);
    // Attaching is done by hand when requested, which requires a non-null parent; the view is
    // already in the parent before bind runs, so a bind failure leaves it there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains every required ID, and that root must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityPingCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both rv_ping and view_line1 are absent, only rv_ping
      // is reported because it is checked first.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_ping_check;
      MaterialButton btnPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnPingCheck == null) {
        break missingId;
      }

      id = R.id.dashboardView;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.edUrl;
      EditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Runs after adContainer, btn_ping_check, dashboardView, edUrl and included_title have been
      // found; an exception from TitleBarRightBinding.bind propagates from here, before
      // inputUrlLayout and the later IDs are checked.
      TitleBarRightBinding binding_includedTitle = TitleBarRightBinding.bind(includedTitle);

      id = R.id.inputUrlLayout;
      LinearLayoutCompat inputUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputUrlLayout == null) {
        break missingId;
      }

      id = R.id.llc_ping;
      LinearLayoutCompat llcPing = ViewBindings.findChildViewById(rootView, id);
      if (llcPing == null) {
        break missingId;
      }

      id = R.id.llc_ping_layout;
      LinearLayoutCompat llcPingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llcPingLayout == null) {
        break missingId;
      }

      id = R.id.rv_ping;
      RecyclerView rvPing = ViewBindings.findChildViewById(rootView, id);
      if (rvPing == null) {
        break missingId;
      }

      id = R.id.tv_net_loss;
      TextView tvNetLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvNetLoss == null) {
        break missingId;
      }

      id = R.id.tv_net_loss_name;
      TextView tvNetLossName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetLossName == null) {
        break missingId;
      }

      id = R.id.tv_net_recive;
      TextView tvNetRecive = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRecive == null) {
        break missingId;
      }

      id = R.id.tv_net_recive_name;
      TextView tvNetReciveName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetReciveName == null) {
        break missingId;
      }

      id = R.id.tv_net_send;
      TextView tvNetSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSend == null) {
        break missingId;
      }

      id = R.id.tv_net_send_name;
      TextView tvNetSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSendName == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityPingCheckBinding((ConstraintLayout) rootView, adContainer, btnPingCheck,
          dashboardView, edUrl, binding_includedTitle, inputUrlLayout, llcPing, llcPingLayout,
          rvPing, tvNetLoss, tvNetLossName, tvNetRecive, tvNetReciveName, tvNetSend, tvNetSendName,
          tvUrl, viewLine1, viewLine2, viewTopBg);
    }
    // Only a break reaches this point, with id set to the failing ID; getResourceName converts it
    // to its package:type/entry name, so the message names the view instead of showing a numeric
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
