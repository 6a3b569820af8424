/*
 * Binds the rule screen's layout, whose root is a single ScrollView with no child fields. Both
 * inflate overloads lead to bind, which only checks the root and casts it.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cshy.wfyswgwn.R;

import java.util.Objects;

public final class ActivityRuleBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  public ActivityRuleBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case caught with a message naming the
    // argument.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any type other than ScrollView fails here with a ClassCastException.
    return new ActivityRuleBinding((ScrollView) rootView);
  }
}
