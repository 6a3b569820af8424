/*
 * Turns the activity_login layout into one object of typed, final view fields, so callers never
 * look up ids themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds eleven children by id in a fixed order and calls the constructor only after all of
 * them are found. A binding made by bind therefore never holds a null view; if any child is
 * missing, bind throws before an object exists.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts it to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView bindPhone;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout loginPrivacy;

  @NonNull
  public final TextView pravacy;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatTextView sendCode;

  @NonNull
  public final TextView userAgree;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each one was
   * actually found.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView bindPhone,
      @NonNull AppCompatImageView closeBtn, @NonNull FrameLayout codeContainer,
      @NonNull AppCompatTextView desc, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull LinearLayout loginPrivacy,
      @NonNull TextView pravacy, @NonNull AppCompatImageView selectIcon,
      @NonNull AppCompatTextView sendCode, @NonNull TextView userAgree) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.closeBtn = closeBtn;
    this.codeContainer = codeContainer;
    this.desc = desc;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.loginPrivacy = loginPrivacy;
    this.pravacy = pravacy;
    this.selectIcon = selectIcon;
    this.sendCode = sendCode;
    this.userAgree = userAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params from a parent, and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding the failed lookup, and the
    // later lookups are skipped. For example, if close_btn is absent, id is R.id.close_btn and
    // code_container is never searched. Reaching the return means all eleven were found.
    missingId: {
      id = R.id.bind_phone;
      AppCompatTextView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.code_container;
      FrameLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.login_privacy;
      LinearLayout loginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacy == null) {
        break missingId;
      }

      id = R.id.pravacy;
      TextView pravacy = ViewBindings.findChildViewById(rootView, id);
      if (pravacy == null) {
        break missingId;
      }

      id = R.id.select_icon;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.send_code;
      AppCompatTextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.user_agree;
      TextView userAgree = ViewBindings.findChildViewById(rootView, id);
      if (userAgree == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, bindPhone, closeBtn, codeContainer,
          desc, etCode, etPhone, loginPrivacy, pravacy, selectIcon, sendCode, userAgree);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
