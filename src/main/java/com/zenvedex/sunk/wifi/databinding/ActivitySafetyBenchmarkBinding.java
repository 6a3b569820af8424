/*
 * Gives typed access to the views of one screen layout whose root is a scroll view. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up each required view by
 * id, one after another. The lookups stop at the first id with no match, and bind then throws an
 * exception naming that id. When every lookup succeeds, the results go to the constructor and are
 * held in final fields. The included title bar is kept as its own nested binding rather than as a
 * bare view.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

/**
 * Each field is set once in the constructor and never reassigned, so a binding always points at
 * the single view tree it was built from.
 */
public final class ActivitySafetyBenchmarkBinding implements ViewBinding {
  /**
   * bind casts the inflated root to NestedScrollView, so a layout whose root element has another
   * type fails with a ClassCastException before any field is set.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView acivCenterIv;

  @NonNull
  public final AppCompatImageView acivSaferyCheckNetSpeed;

  @NonNull
  public final AppCompatImageView acivSafetyScratchingDetection;

  @NonNull
  public final AppCompatImageView acivSafetySignalEnhance;

  @NonNull
  public final AppCompatImageView acivSafetyWifiBodyguard;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatTextView cengwangTest;

  /**
   * Holds a nested binding, not a View; the title bar's own children are reached through it.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final TextView mtvChecking;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView speedTest;

  @NonNull
  public final TextView tvCengwang;

  @NonNull
  public final TextView tvSaferyCheckNetSpeed;

  @NonNull
  public final TextView tvSaferyCheckNetSpeedCheck;

  /**
   * Holds a ProgressBar even though its name starts like the text fields around it.
   */
  @NonNull
  public final ProgressBar tvSaferyCheckNetSpeedProgressBar;

  @NonNull
  public final TextView tvSafetyScratchingDetection;

  @NonNull
  public final ProgressBar tvSafetyScratchingDetectionProgressBar;

  @NonNull
  public final TextView tvSafetySignalEnhance;

  @NonNull
  public final TextView tvSafetySignalEnhanceCheck;

  @NonNull
  public final TextView tvSafetyWifiBodyguard;

  @NonNull
  public final TextView tvSafetyWifiBodyguardCheck;

  @NonNull
  public final ProgressBar tvSafetyWifiBodyguardProgressBar;

  @NonNull
  public final LinearLayoutCompat viewFunLayout;

  @NonNull
  public final TextView wifiGreat;

  @NonNull
  public final AppCompatTextView wifiSafe;

  @NonNull
  public final AppCompatTextView wifiStrogh;

  /**
   * Only assigns its arguments; the NonNull annotations are not checked at runtime, so the
   * non-null guarantee comes from bind, which checks every lookup before calling here.
   */
  public ActivitySafetyBenchmarkBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView acivCenterIv, @NonNull AppCompatImageView acivSaferyCheckNetSpeed,
      @NonNull AppCompatImageView acivSafetyScratchingDetection,
      @NonNull AppCompatImageView acivSafetySignalEnhance,
      @NonNull AppCompatImageView acivSafetyWifiBodyguard, @NonNull FrameLayout adContainer,
      @NonNull AppCompatTextView cengwangTest, @NonNull TitleBarBinding includedTitle,
      @NonNull TextView mtvChecking, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView speedTest, @NonNull TextView tvCengwang,
      @NonNull TextView tvSaferyCheckNetSpeed, @NonNull TextView tvSaferyCheckNetSpeedCheck,
      @NonNull ProgressBar tvSaferyCheckNetSpeedProgressBar,
      @NonNull TextView tvSafetyScratchingDetection,
      @NonNull ProgressBar tvSafetyScratchingDetectionProgressBar,
      @NonNull TextView tvSafetySignalEnhance, @NonNull TextView tvSafetySignalEnhanceCheck,
      @NonNull TextView tvSafetyWifiBodyguard, @NonNull TextView tvSafetyWifiBodyguardCheck,
      @NonNull ProgressBar tvSafetyWifiBodyguardProgressBar,
      @NonNull LinearLayoutCompat viewFunLayout, @NonNull TextView wifiGreat,
      @NonNull AppCompatTextView wifiSafe, @NonNull AppCompatTextView wifiStrogh) {
    // Many parameters share a type, so passing two TextViews in swapped order still compiles; the
    // order here and at the call in bind must stay in step.
    this.rootView = rootView;
    this.acivCenterIv = acivCenterIv;
    this.acivSaferyCheckNetSpeed = acivSaferyCheckNetSpeed;
    this.acivSafetyScratchingDetection = acivSafetyScratchingDetection;
    this.acivSafetySignalEnhance = acivSafetySignalEnhance;
    this.acivSafetyWifiBodyguard = acivSafetyWifiBodyguard;
    this.adContainer = adContainer;
    this.cengwangTest = cengwangTest;
    this.includedTitle = includedTitle;
    this.mtvChecking = mtvChecking;
    this.progressBar = progressBar;
    this.speedTest = speedTest;
    this.tvCengwang = tvCengwang;
    this.tvSaferyCheckNetSpeed = tvSaferyCheckNetSpeed;
    this.tvSaferyCheckNetSpeedCheck = tvSaferyCheckNetSpeedCheck;
    this.tvSaferyCheckNetSpeedProgressBar = tvSaferyCheckNetSpeedProgressBar;
    this.tvSafetyScratchingDetection = tvSafetyScratchingDetection;
    this.tvSafetyScratchingDetectionProgressBar = tvSafetyScratchingDetectionProgressBar;
    this.tvSafetySignalEnhance = tvSafetySignalEnhance;
    this.tvSafetySignalEnhanceCheck = tvSafetySignalEnhanceCheck;
    this.tvSafetyWifiBodyguard = tvSafetyWifiBodyguard;
    this.tvSafetyWifiBodyguardCheck = tvSafetyWifiBodyguardCheck;
    this.tvSafetyWifiBodyguardProgressBar = tvSafetyWifiBodyguardProgressBar;
    this.viewFunLayout = viewFunLayout;
    this.wifiGreat = wifiGreat;
    this.wifiSafe = wifiSafe;
    this.wifiStrogh = wifiStrogh;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same scroll view on every call; every other view field lies inside this tree.
    return rootView;
  }

  @NonNull
  public static ActivitySafetyBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetyBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. With true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_safety_benchmark, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise the addView call on the next
    // line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the inflated tree makes this call throw, so inflate never
    // returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivitySafetyBenchmarkBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed and can be reported.
    int id;
    // Each break jumps past the return to the throw at the end; only a run in which every lookup
    // finds its view reaches the constructor call.
    missingId: {
      id = R.id.aciv_center_iv;
      // The result takes the declared type through a generic cast, so a view that has this id but
      // a different class throws a ClassCastException instead of taking the missing-view path.
      ImageView acivCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (acivCenterIv == null) {
        break missingId;
      }

      id = R.id.aciv_safery_check_net_speed;
      AppCompatImageView acivSaferyCheckNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (acivSaferyCheckNetSpeed == null) {
        break missingId;
      }

      id = R.id.aciv_safety_scratching_detection;
      AppCompatImageView acivSafetyScratchingDetection = ViewBindings.findChildViewById(rootView, id);
      if (acivSafetyScratchingDetection == null) {
        break missingId;
      }

      id = R.id.aciv_safety_signal_enhance;
      AppCompatImageView acivSafetySignalEnhance = ViewBindings.findChildViewById(rootView, id);
      if (acivSafetySignalEnhance == null) {
        break missingId;
      }

      id = R.id.aciv_safety_wifi_bodyguard;
      AppCompatImageView acivSafetyWifiBodyguard = ViewBindings.findChildViewById(rootView, id);
      if (acivSafetyWifiBodyguard == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cengwang_test;
      AppCompatTextView cengwangTest = ViewBindings.findChildViewById(rootView, id);
      if (cengwangTest == null) {
        break missingId;
      }

      id = R.id.included_title;
      // The include is looked up as a plain View because only its id matters here; its inner views
      // are bound on the next step.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so TitleBarBinding.bind always receives an existing view.
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.mtv_checking;
      TextView mtvChecking = ViewBindings.findChildViewById(rootView, id);
      if (mtvChecking == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both mtv_checking and progressBar are
      // absent, the message names mtv_checking, because that check runs first.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_test;
      AppCompatTextView speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.tv_cengwang;
      TextView tvCengwang = ViewBindings.findChildViewById(rootView, id);
      if (tvCengwang == null) {
        break missingId;
      }

      id = R.id.tv_safery_check_net_speed;
      TextView tvSaferyCheckNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSaferyCheckNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_safery_check_net_speed_check;
      TextView tvSaferyCheckNetSpeedCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSaferyCheckNetSpeedCheck == null) {
        break missingId;
      }

      id = R.id.tv_safery_check_net_speed_progressBar;
      ProgressBar tvSaferyCheckNetSpeedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSaferyCheckNetSpeedProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_safety_scratching_detection;
      TextView tvSafetyScratchingDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyScratchingDetection == null) {
        break missingId;
      }

      id = R.id.tv_safety_scratching_detection_progressBar;
      ProgressBar tvSafetyScratchingDetectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyScratchingDetectionProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_safety_signal_enhance;
      TextView tvSafetySignalEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySignalEnhance == null) {
        break missingId;
      }

      id = R.id.tv_safety_signal_enhance_check;
      TextView tvSafetySignalEnhanceCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySignalEnhanceCheck == null) {
        break missingId;
      }

      id = R.id.tv_safety_wifi_bodyguard;
      TextView tvSafetyWifiBodyguard = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyWifiBodyguard == null) {
        break missingId;
      }

      id = R.id.tv_safety_wifi_bodyguard_check;
      TextView tvSafetyWifiBodyguardCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyWifiBodyguardCheck == null) {
        break missingId;
      }

      id = R.id.tv_safety_wifi_bodyguard_progressBar;
      ProgressBar tvSafetyWifiBodyguardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyWifiBodyguardProgressBar == null) {
        break missingId;
      }

      id = R.id.view_fun_layout;
      LinearLayoutCompat viewFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFunLayout == null) {
        break missingId;
      }

      id = R.id.wifi_great;
      TextView wifiGreat = ViewBindings.findChildViewById(rootView, id);
      if (wifiGreat == null) {
        break missingId;
      }

      id = R.id.wifi_safe;
      AppCompatTextView wifiSafe = ViewBindings.findChildViewById(rootView, id);
      if (wifiSafe == null) {
        break missingId;
      }

      id = R.id.wifi_strogh;
      AppCompatTextView wifiStrogh = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrogh == null) {
        break missingId;
      }

      // The cast is unchecked until it runs; the argument order must match the constructor's
      // parameter list exactly.
      return new ActivitySafetyBenchmarkBinding((NestedScrollView) rootView, acivCenterIv,
          acivSaferyCheckNetSpeed, acivSafetyScratchingDetection, acivSafetySignalEnhance,
          acivSafetyWifiBodyguard, adContainer, cengwangTest, binding_includedTitle, mtvChecking,
          progressBar, speedTest, tvCengwang, tvSaferyCheckNetSpeed, tvSaferyCheckNetSpeedCheck,
          tvSaferyCheckNetSpeedProgressBar, tvSafetyScratchingDetection,
          tvSafetyScratchingDetectionProgressBar, tvSafetySignalEnhance, tvSafetySignalEnhanceCheck,
          tvSafetyWifiBodyguard, tvSafetyWifiBodyguardCheck, tvSafetyWifiBodyguardProgressBar,
          viewFunLayout, wifiGreat, wifiSafe, wifiStrogh);
    }
    // Converts the failing numeric id back to its resource name, in the form package:id/entry. For
    // example, if only wifi_strogh is missing, every earlier check passes and the name ends in
    // id/wifi_strogh.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this same exception, because both end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
