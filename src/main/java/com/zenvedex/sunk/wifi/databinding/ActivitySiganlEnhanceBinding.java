/*
 * Holds direct references to the id-bearing views of the activity_siganl_enhance layout, so
 * callers read fields instead of searching the view tree. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a root they already have. bind
 * looks up each required id under that root, wraps the included title bar in its own
 * TitleBarBinding and passes everything to the constructor. Any missing id stops binding with a
 * NullPointerException naming that id, so a returned instance has every field set and stays tied
 * to the one tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.google.android.material.textview.MaterialTextView;
import com.zenvedex.sunk.wifi.widget.RippleView;

/**
 * All fields are final and set once by the constructor, and the class is final, so an instance's
 * set of views never changes after bind returns it.
 */
public final class ActivitySiganlEnhanceBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the given root to ConstraintLayout, so binding a root
   * of any other type fails with a ClassCastException after all lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appNum;

  /**
   * A nested binding rather than a View: bind finds the included title bar's root by this id and
   * hands it to TitleBarBinding.bind, so the title bar's own children are reached through this
   * object.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  /**
   * The seven ivFunNFinish images match by number the pbFunN progress bars and tvFunN labels
   * below, giving seven parallel rows of views that callers address by the digit in the field
   * name.
   */
  @NonNull
  public final ImageView ivFun1Finish;

  @NonNull
  public final ImageView ivFun2Finish;

  @NonNull
  public final ImageView ivFun3Finish;

  @NonNull
  public final ImageView ivFun4Finish;

  @NonNull
  public final ImageView ivFun5Finish;

  @NonNull
  public final ImageView ivFun6Finish;

  @NonNull
  public final ImageView ivFun7Finish;

  @NonNull
  public final ImageView ivWifiCheckImage;

  @NonNull
  public final ImageView ivWifiNetCheckImage;

  @NonNull
  public final MaterialTextView mtvPrecent;

  /**
   * pbFun1 to pbFun7 are plain ProgressBar references; their ranges and values come from the
   * layout and from callers, since this class never sets them.
   */
  @NonNull
  public final ProgressBar pbFun1;

  @NonNull
  public final ProgressBar pbFun2;

  @NonNull
  public final ProgressBar pbFun3;

  @NonNull
  public final ProgressBar pbFun4;

  @NonNull
  public final ProgressBar pbFun5;

  @NonNull
  public final ProgressBar pbFun6;

  @NonNull
  public final ProgressBar pbFun7;

  /**
   * The generic lookup in bind casts at the assignment, so a layout holding a view of another
   * class under this id fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final RippleView rippleview;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager on this
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvCheckNetAppText;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvFun3;

  @NonNull
  public final TextView tvFun4;

  @NonNull
  public final TextView tvFun5;

  @NonNull
  public final TextView tvFun6;

  @NonNull
  public final TextView tvFun7;

  @NonNull
  public final TextView tvWifiCheckNum;

  @NonNull
  public final TextView tvWifiCheckText;

  @NonNull
  public final TextView tvWifiNetCheckNum;

  @NonNull
  public final TextView tvWifiNetCheckText;

  @NonNull
  public final TextView tvYouhuaFunName;

  /**
   * Typed as a bare View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopBg;

  public ActivitySiganlEnhanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNum, @NonNull TitleBarBinding includedTitle,
      @NonNull ImageView ivFun1Finish, @NonNull ImageView ivFun2Finish,
      @NonNull ImageView ivFun3Finish, @NonNull ImageView ivFun4Finish,
      @NonNull ImageView ivFun5Finish, @NonNull ImageView ivFun6Finish,
      @NonNull ImageView ivFun7Finish, @NonNull ImageView ivWifiCheckImage,
      @NonNull ImageView ivWifiNetCheckImage, @NonNull MaterialTextView mtvPrecent,
      @NonNull ProgressBar pbFun1, @NonNull ProgressBar pbFun2, @NonNull ProgressBar pbFun3,
      @NonNull ProgressBar pbFun4, @NonNull ProgressBar pbFun5, @NonNull ProgressBar pbFun6,
      @NonNull ProgressBar pbFun7, @NonNull RippleView rippleview, @NonNull RecyclerView rvApp,
      @NonNull TextView tvCheckNetAppText, @NonNull TextView tvFun1, @NonNull TextView tvFun2,
      @NonNull TextView tvFun3, @NonNull TextView tvFun4, @NonNull TextView tvFun5,
      @NonNull TextView tvFun6, @NonNull TextView tvFun7, @NonNull TextView tvWifiCheckNum,
      @NonNull TextView tvWifiCheckText, @NonNull TextView tvWifiNetCheckNum,
      @NonNull TextView tvWifiNetCheckText, @NonNull TextView tvYouhuaFunName,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.appNum = appNum;
    this.includedTitle = includedTitle;
    this.ivFun1Finish = ivFun1Finish;
    this.ivFun2Finish = ivFun2Finish;
    this.ivFun3Finish = ivFun3Finish;
    this.ivFun4Finish = ivFun4Finish;
    this.ivFun5Finish = ivFun5Finish;
    this.ivFun6Finish = ivFun6Finish;
    this.ivFun7Finish = ivFun7Finish;
    this.ivWifiCheckImage = ivWifiCheckImage;
    this.ivWifiNetCheckImage = ivWifiNetCheckImage;
    this.mtvPrecent = mtvPrecent;
    this.pbFun1 = pbFun1;
    this.pbFun2 = pbFun2;
    this.pbFun3 = pbFun3;
    this.pbFun4 = pbFun4;
    this.pbFun5 = pbFun5;
    this.pbFun6 = pbFun6;
    this.pbFun7 = pbFun7;
    this.rippleview = rippleview;
    this.rvApp = rvApp;
    this.tvCheckNetAppText = tvCheckNetAppText;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvFun5 = tvFun5;
    this.tvFun6 = tvFun6;
    this.tvFun7 = tvFun7;
    this.tvWifiCheckNum = tvWifiCheckNum;
    this.tvWifiCheckText = tvWifiCheckText;
    this.tvWifiNetCheckNum = tvWifiNetCheckNum;
    this.tvWifiNetCheckText = tvWifiNetCheckText;
    this.tvYouhuaFunName = tvYouhuaFunName;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the same root passed to the constructor, typed as ConstraintLayout rather than View so
   * callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params come only from the XML and nothing is
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySiganlEnhanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then passed to
   * parent.addView.
   */
  @NonNull
  public static ActivitySiganlEnhanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout params for the
    // root from the parent, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_siganl_enhance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing-view failure leaves the root already attached to
    // the parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout; the order of the lookups below decides
   * which id is reported when several are absent.
   */
  @NonNull
  public static ActivitySiganlEnhanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id just
    // tried, while success returns from inside it, so the code after the block runs only on a
    // failure. For example, if app_num is found but included_title is not, id equals
    // R.id.included_title when control leaves the block.
    missingId: {
      id = R.id.app_num;
      // findChildViewById searches the views below rootView and yields null when none of them
      // carries the id.
      TextView appNum = ViewBindings.findChildViewById(rootView, id);
      if (appNum == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The included view is bound right away, so any exception thrown by TitleBarBinding.bind
      // surfaces before the remaining ids are checked.
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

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

      id = R.id.iv_fun4_finish;
      ImageView ivFun4Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun4Finish == null) {
        break missingId;
      }

      id = R.id.iv_fun5_finish;
      ImageView ivFun5Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun5Finish == null) {
        break missingId;
      }

      id = R.id.iv_fun6_finish;
      ImageView ivFun6Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun6Finish == null) {
        break missingId;
      }

      id = R.id.iv_fun7_finish;
      ImageView ivFun7Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivFun7Finish == null) {
        break missingId;
      }

      id = R.id.iv_wifi_check_image;
      ImageView ivWifiCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiCheckImage == null) {
        break missingId;
      }

      id = R.id.iv_wifi_net_check_image;
      ImageView ivWifiNetCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiNetCheckImage == null) {
        break missingId;
      }

      id = R.id.mtv_precent;
      MaterialTextView mtvPrecent = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecent == null) {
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

      id = R.id.pb_fun4;
      ProgressBar pbFun4 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun4 == null) {
        break missingId;
      }

      id = R.id.pb_fun5;
      ProgressBar pbFun5 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun5 == null) {
        break missingId;
      }

      id = R.id.pb_fun6;
      ProgressBar pbFun6 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun6 == null) {
        break missingId;
      }

      id = R.id.pb_fun7;
      ProgressBar pbFun7 = ViewBindings.findChildViewById(rootView, id);
      if (pbFun7 == null) {
        break missingId;
      }

      id = R.id.rippleview;
      RippleView rippleview = ViewBindings.findChildViewById(rootView, id);
      if (rippleview == null) {
        break missingId;
      }

      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.tv_check_net_app_text;
      TextView tvCheckNetAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNetAppText == null) {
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

      id = R.id.tv_fun4;
      TextView tvFun4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun4 == null) {
        break missingId;
      }

      id = R.id.tv_fun5;
      TextView tvFun5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun5 == null) {
        break missingId;
      }

      id = R.id.tv_fun6;
      TextView tvFun6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun6 == null) {
        break missingId;
      }

      id = R.id.tv_fun7;
      TextView tvFun7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun7 == null) {
        break missingId;
      }

      id = R.id.tv_wifi_check_num;
      TextView tvWifiCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_wifi_check_text;
      TextView tvWifiCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiCheckText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_net_check_num;
      TextView tvWifiNetCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNetCheckNum == null) {
        break missingId;
      }

      id = R.id.tv_wifi_net_check_text;
      TextView tvWifiNetCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNetCheckText == null) {
        break missingId;
      }

      id = R.id.tv_youhua_fun_name;
      TextView tvYouhuaFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvYouhuaFunName == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The arguments follow the constructor's parameter
      // order exactly, so adding a view means changing the field, parameter, assignment, lookup
      // and this call together.
      return new ActivitySiganlEnhanceBinding((ConstraintLayout) rootView, appNum,
          binding_includedTitle, ivFun1Finish, ivFun2Finish, ivFun3Finish, ivFun4Finish,
          ivFun5Finish, ivFun6Finish, ivFun7Finish, ivWifiCheckImage, ivWifiNetCheckImage,
          mtvPrecent, pbFun1, pbFun2, pbFun3, pbFun4, pbFun5, pbFun6, pbFun7, rippleview, rvApp,
          tvCheckNetAppText, tvFun1, tvFun2, tvFun3, tvFun4, tvFun5, tvFun6, tvFun7, tvWifiCheckNum,
          tvWifiCheckText, tvWifiNetCheckNum, tvWifiNetCheckText, tvYouhuaFunName, viewTopBg);
    }
    // getResourceName turns the numeric id back into a package:type/name string, so the message
    // names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
