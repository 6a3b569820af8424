/*
 * Holds direct references to the views of the activity_noise_gold layout in final fields, so
 * callers avoid repeated lookups. An instance comes either from inflate, which builds the layout
 * and then hands the root to bind, or from bind on a view tree the caller already has. bind
 * resolves every required ID in a fixed order and wraps the included title bar in its own
 * TitleBarBinding. Only after all lookups succeed does it call the constructor; if any lookup
 * fails it throws, so no partly filled binding is ever returned.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;
import com.zenvedex.sunk.wifi.widget.NoiseboardView;

public final class ActivityNoiseGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds a TitleBarBinding that bind builds from the view with ID included_title, not that raw
   * view, so the title bar's contents are reached through this nested binding.
   */
  @NonNull
  public final TitleBarBinding includedTitle;

  @NonNull
  public final AppCompatTextView noiseText;

  @NonNull
  public final AppCompatTextView noiseUnit;

  @NonNull
  public final NoiseboardView noiseboardView;

  @NonNull
  public final TextView tvNoiseLeve2Text;

  @NonNull
  public final TextView tvNoiseLeve3Text;

  @NonNull
  public final TextView tvNoiseLeve4Text;

  @NonNull
  public final TextView tvNoiseLeve5Text;

  @NonNull
  public final TextView tvNoiseLevel1;

  @NonNull
  public final TextView tvNoiseLevel2;

  @NonNull
  public final TextView tvNoiseLevel3;

  @NonNull
  public final TextView tvNoiseLevel4;

  @NonNull
  public final TextView tvNoiseLevel5;

  @NonNull
  public final TextView tvNoiseLevelText;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewTopBg;

  public ActivityNoiseGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TitleBarBinding includedTitle,
      @NonNull AppCompatTextView noiseText, @NonNull AppCompatTextView noiseUnit,
      @NonNull NoiseboardView noiseboardView, @NonNull TextView tvNoiseLeve2Text,
      @NonNull TextView tvNoiseLeve3Text, @NonNull TextView tvNoiseLeve4Text,
      @NonNull TextView tvNoiseLeve5Text, @NonNull TextView tvNoiseLevel1,
      @NonNull TextView tvNoiseLevel2, @NonNull TextView tvNoiseLevel3,
      @NonNull TextView tvNoiseLevel4, @NonNull TextView tvNoiseLevel5,
      @NonNull TextView tvNoiseLevelText, @NonNull View viewBottomBg, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.includedTitle = includedTitle;
    this.noiseText = noiseText;
    this.noiseUnit = noiseUnit;
    this.noiseboardView = noiseboardView;
    this.tvNoiseLeve2Text = tvNoiseLeve2Text;
    this.tvNoiseLeve3Text = tvNoiseLeve3Text;
    this.tvNoiseLeve4Text = tvNoiseLeve4Text;
    this.tvNoiseLeve5Text = tvNoiseLeve5Text;
    this.tvNoiseLevel1 = tvNoiseLevel1;
    this.tvNoiseLevel2 = tvNoiseLevel2;
    this.tvNoiseLevel3 = tvNoiseLevel3;
    this.tvNoiseLevel4 = tvNoiseLevel4;
    this.tvNoiseLevel5 = tvNoiseLevel5;
    this.tvNoiseLevelText = tvNoiseLevelText;
    this.viewBottomBg = viewBottomBg;
    this.viewTopBg = viewTopBg;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, a narrower return type than the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the caller must place getRoot() into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityNoiseGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater so it can build layout parameters for the root, but
    // attaching is always false here, so the returned view is the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_noise_gold, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // view is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, but that root must be a
   * ConstraintLayout because it is cast once all lookups pass.
   */
  @NonNull
  public static ActivityNoiseGoldBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first null ends the chain, so the exception names the earliest missing ID in this
      // sequence even when later ones are missing too; reordering these blocks changes which ID is
      // reported.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // Any exception from TitleBarBinding.bind propagates from this call directly, before the IDs
      // after it are checked.
      TitleBarBinding binding_includedTitle = TitleBarBinding.bind(includedTitle);

      id = R.id.noise_text;
      AppCompatTextView noiseText = ViewBindings.findChildViewById(rootView, id);
      if (noiseText == null) {
        break missingId;
      }

      id = R.id.noise_unit;
      AppCompatTextView noiseUnit = ViewBindings.findChildViewById(rootView, id);
      if (noiseUnit == null) {
        break missingId;
      }

      id = R.id.noiseboardView;
      NoiseboardView noiseboardView = ViewBindings.findChildViewById(rootView, id);
      if (noiseboardView == null) {
        break missingId;
      }

      id = R.id.tv_noise_leve2_text;
      TextView tvNoiseLeve2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLeve2Text == null) {
        break missingId;
      }

      id = R.id.tv_noise_leve3_text;
      TextView tvNoiseLeve3Text = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLeve3Text == null) {
        break missingId;
      }

      id = R.id.tv_noise_leve4_text;
      TextView tvNoiseLeve4Text = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLeve4Text == null) {
        break missingId;
      }

      id = R.id.tv_noise_leve5_text;
      TextView tvNoiseLeve5Text = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLeve5Text == null) {
        break missingId;
      }

      id = R.id.tv_noise_level1;
      TextView tvNoiseLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_noise_level2;
      TextView tvNoiseLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_noise_level3;
      TextView tvNoiseLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_noise_level4;
      TextView tvNoiseLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel4 == null) {
        break missingId;
      }

      id = R.id.tv_noise_level5;
      TextView tvNoiseLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_noise_level_text;
      TextView tvNoiseLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseLevelText == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the missing-view
      // exception.
      return new ActivityNoiseGoldBinding((ConstraintLayout) rootView, adContainer,
          binding_includedTitle, noiseText, noiseUnit, noiseboardView, tvNoiseLeve2Text,
          tvNoiseLeve3Text, tvNoiseLeve4Text, tvNoiseLeve5Text, tvNoiseLevel1, tvNoiseLevel2,
          tvNoiseLevel3, tvNoiseLevel4, tvNoiseLevel5, tvNoiseLevelText, viewBottomBg, viewTopBg);
    }
    // Reached only through a break, with id holding the missing ID; getResourceName turns it into
    // the package:type/entry form, so a missing noise_unit is reported by name rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
