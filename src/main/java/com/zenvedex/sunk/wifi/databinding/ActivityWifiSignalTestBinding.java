/*
 * Holds typed references to the activity_wifi_signal_test layout: a DashboardView, a title bar, a
 * divider view, two ConstraintLayout sections, a RecyclerView and seven TextViews. inflate builds
 * the layout and passes its root to bind. bind looks up the thirteen children by id in a fixed
 * order and constructs the object only after every lookup succeeds. The title bar is the one child
 * kept as another binding rather than a raw view. The first absent id ends the lookup and raises a
 * NullPointerException that names that resource.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.dbview.DashboardView;

public final class ActivityWifiSignalTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashboardView dashboardView;

  /**
   * Wraps the included title layout, so its inner views are reached through that binding instead
   * of being repeated as fields here.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  /**
   * A plain View, because bind only needs the id to exist and never narrows its type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout noWiFiLayout;

  @NonNull
  public final ConstraintLayout openWifiLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvOpenWiFi;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvWiFi;

  @NonNull
  public final TextView tvWiFiSignal;

  public ActivityWifiSignalTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashboardView dashboardView, @NonNull TitleBarBinding includedTitle,
      @NonNull View line1, @NonNull ConstraintLayout noWiFiLayout,
      @NonNull ConstraintLayout openWifiLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv, @NonNull TextView tvOpenWiFi, @NonNull TextView tvRecord,
      @NonNull TextView tvStart, @NonNull TextView tvStop, @NonNull TextView tvWiFi,
      @NonNull TextView tvWiFiSignal) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.includedTitle = includedTitle;
    this.line1 = line1;
    this.noWiFiLayout = noWiFiLayout;
    this.openWifiLayout = openWifiLayout;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tvOpenWiFi = tvOpenWiFi;
    this.tvRecord = tvRecord;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvWiFi = tvWiFi;
    this.tvWiFiSignal = tvWiFiSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSignalTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSignalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_wifi_signal_test, parent, false);
    // A true attachToParent with a null parent makes the addView call fail with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSignalTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break leaves id set to the lookup that failed. For example, if recyclerView is missing,
    // the earlier ids succeeded, id holds R.id.recyclerView, and the message names it.
    missingId: {
      id = R.id.dashboardView;
      DashboardView dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.included_title;
      // The included layout is located as a plain View first, so a missing include is reported
      // through the same missingId path as other children.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Binding happens as soon as the include is found, before the remaining lookups. Anything
      // TitleBarBinding.bind rejects surfaces here, ahead of checks on later children.
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.noWiFiLayout;
      ConstraintLayout noWiFiLayout = ViewBindings.findChildViewById(rootView, id);
      if (noWiFiLayout == null) {
        break missingId;
      }

      id = R.id.openWifiLayout;
      ConstraintLayout openWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (openWifiLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvOpenWiFi;
      TextView tvOpenWiFi = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWiFi == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvWiFi;
      TextView tvWiFi = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFi == null) {
        break missingId;
      }

      id = R.id.tvWiFiSignal;
      TextView tvWiFiSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvWiFiSignal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityWifiSignalTestBinding((ConstraintLayout) rootView, dashboardView,
          binding_includedTitle, line1, noWiFiLayout, openWifiLayout, recyclerView, tv, tvOpenWiFi,
          tvRecord, tvStart, tvStop, tvWiFi, tvWiFiSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
