/*
 * Wraps the red packet screen's inflated layout and hands callers typed references to its
 * twenty-one child views plus the ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up every child by resource id in a fixed order and builds the binding only once all
 * lookups succeed. The first lookup that comes back null stops the search, and bind throws with
 * that view's resource name. The fields are final and are set once in the constructor, so a
 * binding always points at the one view tree it was built from.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.marquee.SimpleMarqueeView;

/**
 * Callers normally get an instance from inflate or bind rather than the constructor, because only
 * bind checks that each child exists before the fields are filled.
 */
public final class ActivityRedPacketBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it so an
   * activity can pass it to setContentView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btmLine;

  @NonNull
  public final ImageView centerBg;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivHintBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llLb;

  @NonNull
  public final SimpleMarqueeView noticeView;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBtmTitle;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintBtm;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Stores the given references as they are and checks none of them, so any null or mismatched
   * view passed here goes straight into the public fields.
   */
  public ActivityRedPacketBinding(@NonNull ConstraintLayout rootView, @NonNull View btmLine,
      @NonNull ImageView centerBg, @NonNull RelativeLayout headLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivBtn, @NonNull ImageView ivHintBg, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llLb, @NonNull SimpleMarqueeView noticeView,
      @NonNull RoundCornerProgressBar progress, @NonNull RelativeLayout recyclerLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAmount, @NonNull TextView tvBtmTitle,
      @NonNull TextView tvBtn, @NonNull TextView tvBubble, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvHint, @NonNull TextView tvHintBtm, @NonNull TextView tvRule,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.btmLine = btmLine;
    this.centerBg = centerBg;
    this.headLayout = headLayout;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
    this.ivHintBg = ivHintBg;
    this.ivTitle = ivTitle;
    this.llLb = llLb;
    this.noticeView = noticeView;
    this.progress = progress;
    this.recyclerLayout = recyclerLayout;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvBtmTitle = tvBtmTitle;
    this.tvBtn = tvBtn;
    this.tvBubble = tvBubble;
    this.tvCenterTitle = tvCenterTitle;
    this.tvHint = tvHint;
    this.tvHintBtm = tvHintBtm;
    this.tvRule = tvRule;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to resolve against;
    // use the three-argument form when the view goes into an existing container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but not the attach flag, so the parent can supply layout params
    // while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every null check breaks out of this labeled block and skips the return, so control only
    // reaches the code after the block when a view is missing.
    missingId: {
      // Lookups run in the order written and stop at the first null, so only one missing view is
      // reported: if both tvHint and tvRule are absent, the message names tvHint, and tvRule is
      // not looked up.
      id = R.id.btmLine;
      View btmLine = ViewBindings.findChildViewById(rootView, id);
      if (btmLine == null) {
        break missingId;
      }

      id = R.id.centerBg;
      ImageView centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivHintBg;
      ImageView ivHintBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHintBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_lb;
      LinearLayout llLb = ViewBindings.findChildViewById(rootView, id);
      if (llLb == null) {
        break missingId;
      }

      id = R.id.notice_view;
      SimpleMarqueeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBtmTitle;
      TextView tvBtmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtmTitle == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvBubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintBtm;
      TextView tvHintBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBtm == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null; a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new ActivityRedPacketBinding((ConstraintLayout) rootView, btmLine, centerBg,
          headLayout, ivBack, ivBtn, ivHintBg, ivTitle, llLb, noticeView, progress, recyclerLayout,
          recyclerView, tvAmount, tvBtmTitle, tvBtn, tvBubble, tvCenterTitle, tvHint, tvHintBtm,
          tvRule, tvWithdrawal);
    }
    // Turns the int id into its full resource name, so the message shows which layout entry is
    // absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
