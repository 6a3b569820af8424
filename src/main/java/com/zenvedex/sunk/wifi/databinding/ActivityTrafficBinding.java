/*
 * Holds the views of the traffic screen so callers reach them through final fields instead of
 * repeated lookups. Both inflate overloads load R.layout.activity_traffic and pass the new tree to
 * bind. Callers may also call bind directly on a tree already inflated from the same layout. bind
 * searches for seventeen child ids in a fixed order and builds the holder only when every one is
 * found. The root must be a NestedScrollView, and any missing id makes bind throw rather than
 * return a holder with a null field.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cshy.wfyswgwn.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityTrafficBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as the layout's top-level NestedScrollView; getRoot returns
   * this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View leftLine;

  @NonNull
  public final SlidingTabLayout paperTab;

  @NonNull
  public final SlidingTabLayout rankPaperTab;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final View secondView;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDownLoadSpeed;

  @NonNull
  public final TextView tvLLNowTitle;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view as given and checks nothing itself; bind is the path that guarantees every
   * argument was found under the same root.
   */
  public ActivityTrafficBinding(@NonNull NestedScrollView rootView, @NonNull View leftLine,
      @NonNull SlidingTabLayout paperTab, @NonNull SlidingTabLayout rankPaperTab,
      @NonNull ViewPager rankViewPager, @NonNull View secondView, @NonNull View topLine,
      @NonNull View topView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvDownLoadSpeed, @NonNull TextView tvLLNowTitle, @NonNull TextView tvMobile,
      @NonNull TextView tvRank, @NonNull TextView tvTotal, @NonNull TextView tvUploadSpeed,
      @NonNull TextView tvWifi, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.leftLine = leftLine;
    this.paperTab = paperTab;
    this.rankPaperTab = rankPaperTab;
    this.rankViewPager = rankViewPager;
    this.secondView = secondView;
    this.topLine = topLine;
    this.topView = topView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDownLoadSpeed = tvDownLoadSpeed;
    this.tvLLNowTitle = tvLLNowTitle;
    this.tvMobile = tvMobile;
    this.tvRank = tvRank;
    this.tvTotal = tvTotal;
    this.tvUploadSpeed = tvUploadSpeed;
    this.tvWifi = tvWifi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root itself,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted, so parent only supplies layout
    // params and the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_traffic, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block, where id still holds the
    // failing id; only full success returns from inside.
    missingId: {
      id = R.id.leftLine;
      // findChildViewById returns null instead of throwing when no view carries the id, and every
      // null check below relies on that.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.paperTab;
      SlidingTabLayout paperTab = ViewBindings.findChildViewById(rootView, id);
      if (paperTab == null) {
        break missingId;
      }

      id = R.id.rankPaperTab;
      SlidingTabLayout rankPaperTab = ViewBindings.findChildViewById(rootView, id);
      if (rankPaperTab == null) {
        break missingId;
      }

      id = R.id.rankViewPager;
      ViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvDownLoadSpeed;
      TextView tvDownLoadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoadSpeed == null) {
        break missingId;
      }

      id = R.id.tvLLNowTitle;
      TextView tvLLNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLLNowTitle == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUploadSpeed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of another type fails here
      // with a ClassCastException even after all lookups succeed.
      return new ActivityTrafficBinding((NestedScrollView) rootView, leftLine, paperTab,
          rankPaperTab, rankViewPager, secondView, topLine, topView, tv1, tv2, tvDownLoadSpeed,
          tvLLNowTitle, tvMobile, tvRank, tvTotal, tvUploadSpeed, tvWifi, viewPager);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:id/name
    // form, so a missing tvWifi gives a message ending in id/tvWifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
