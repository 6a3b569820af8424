/*
 * Turns the activity_main layout into typed, final view fields: a FloatView, three RadioButtons, a
 * RadioGroup and a ViewPager2. inflate builds the tree and passes the root to bind. bind finds the
 * six children by id in a fixed order and builds the binding only once all are found. The first
 * missing child ends the search with a NullPointerException that names its id.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.FloatView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the layout root to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatView floatView;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbTools;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns fields without checking; only bind guarantees that every view exists.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FloatView floatView,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbMine, @NonNull RadioButton rbTools,
      @NonNull RadioGroup rg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbTools = rbTools;
    this.rg = rg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires, even
    // when a parent is given for layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when this is true. The view is added before bind, so a failed bind
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On any null lookup, id keeps the failing resource id. For example, if rb_mine is missing, id
    // is R.id.rb_mine and rb_tools, rg and view_pager are not searched.
    missingId: {
      id = R.id.floatView;
      FloatView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_tools;
      RadioButton rbTools = ViewBindings.findChildViewById(rootView, id);
      if (rbTools == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, floatView, rbHome, rbMine, rbTools,
          rg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
