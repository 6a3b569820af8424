/*
 * Binds a list item view tree rooted at a RelativeLayout, keeping typed references to its icon,
 * bottom container, two text views and button. inflate builds the tree from rv_item_empty_wifi2
 * and passes it to bind. bind looks up each required child in a fixed order and either returns a
 * fully populated binding or throws.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RvItemEmptyWifi2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivEmptyTipIcon;

  @NonNull
  public final LinearLayoutCompat llcBottom;

  @NonNull
  public final MaterialTextView mtvTextTip;

  @NonNull
  public final MaterialTextView mtvTextTipTwo;

  /**
   * rlScan is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final MaterialButton tvScan;

  public RvItemEmptyWifi2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivEmptyTipIcon, @NonNull LinearLayoutCompat llcBottom,
      @NonNull MaterialTextView mtvTextTip, @NonNull MaterialTextView mtvTextTipTwo,
      @NonNull RelativeLayout rlScan, @NonNull MaterialButton tvScan) {
    this.rootView = rootView;
    this.acivEmptyTipIcon = acivEmptyTipIcon;
    this.llcBottom = llcBottom;
    this.mtvTextTip = mtvTextTip;
    this.mtvTextTipTwo = mtvTextTipTwo;
    this.rlScan = rlScan;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemEmptyWifi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give root the parent's layout
    // params. addView then attaches it, so attachToParent being true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_empty_wifi2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemEmptyWifi2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Only the first missing view
    // is reported, and the lookups after it are never run.
    missingId: {
      id = R.id.aciv_empty_tip_icon;
      AppCompatImageView acivEmptyTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivEmptyTipIcon == null) {
        break missingId;
      }

      id = R.id.llc_bottom;
      LinearLayoutCompat llcBottom = ViewBindings.findChildViewById(rootView, id);
      if (llcBottom == null) {
        break missingId;
      }

      id = R.id.mtv_text_tip;
      MaterialTextView mtvTextTip = ViewBindings.findChildViewById(rootView, id);
      if (mtvTextTip == null) {
        break missingId;
      }

      id = R.id.mtv_text_tip_two;
      MaterialTextView mtvTextTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (mtvTextTipTwo == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so it can never be missing and id is left
      // unchanged. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlScan = (RelativeLayout) rootView;

      id = R.id.tv_scan;
      MaterialButton tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      return new RvItemEmptyWifi2Binding((RelativeLayout) rootView, acivEmptyTipIcon, llcBottom,
          mtvTextTip, mtvTextTipTwo, rlScan, tvScan);
    }
    // Example: if mtv_text_tip is absent, id equals R.id.mtv_text_tip here and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
