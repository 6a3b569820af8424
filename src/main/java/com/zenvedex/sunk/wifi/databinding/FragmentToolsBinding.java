/*
 * Holds typed references to the tools screen's views: a scrolling root and eighteen children (one
 * frame, two linear layouts, six images and nine text views). Either inflate overload loads the
 * fragment_tools layout and passes the new view to bind. bind finds every child by ID and only
 * then builds the instance. bind can also be called directly on a view that was inflated
 * elsewhere. All fields are final, so after construction callers read them and getRoot without any
 * further lookups.
 */
package com.zenvedex.sunk.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class FragmentToolsBinding implements ViewBinding {
  /**
   * Top of the layout. bind casts the view it receives to this type, so the layout's root element
   * must be a NestedScrollView or bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * This is the first view bind looks for. If it is absent, the error names it even when other
   * views are missing too.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout csLayout1;

  @NonNull
  public final LinearLayout intentLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLL;

  @NonNull
  public final ImageView ivSB;

  @NonNull
  public final ImageView ivTJ;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivXH;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  public FragmentToolsBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout csLayout1, @NonNull LinearLayout intentLayout,
      @NonNull ImageView ivImage, @NonNull ImageView ivLL, @NonNull ImageView ivSB,
      @NonNull ImageView ivTJ, @NonNull ImageView ivTop, @NonNull ImageView ivXH,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView tvGame,
      @NonNull TextView tvLive, @NonNull TextView tvNews, @NonNull TextView tvPing,
      @NonNull TextView tvShop, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    // Stores each argument exactly as given, with no checks. Only the path through bind ensures
    // that no argument is null.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.csLayout1 = csLayout1;
    this.intentLayout = intentLayout;
    this.ivImage = ivImage;
    this.ivLL = ivLL;
    this.ivSB = ivSB;
    this.ivTJ = ivTJ;
    this.ivTop = ivTop;
    this.ivXH = ivXH;
    this.title1 = title1;
    this.title2 = title2;
    this.tvGame = tvGame;
    this.tvLive = tvLive;
    this.tvNews = tvNews;
    this.tvPing = tvPing;
    this.tvShop = tvShop;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root stored at construction, which is the same view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the root
    // is not attached anywhere, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // instead of the new root and bind would search the wrong view. Parent here only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID name.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // failed. The return is reached only if all eighteen checks pass. For example, if adContainer
    // and csLayout1 are found but intentLayout is not, id holds R.id.intentLayout when the break
    // fires.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.csLayout1;
      LinearLayout csLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (csLayout1 == null) {
        break missingId;
      }

      id = R.id.intentLayout;
      LinearLayout intentLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentLayout == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLL;
      ImageView ivLL = ViewBindings.findChildViewById(rootView, id);
      if (ivLL == null) {
        break missingId;
      }

      id = R.id.ivSB;
      ImageView ivSB = ViewBindings.findChildViewById(rootView, id);
      if (ivSB == null) {
        break missingId;
      }

      id = R.id.ivTJ;
      ImageView ivTJ = ViewBindings.findChildViewById(rootView, id);
      if (ivTJ == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivXH;
      ImageView ivXH = ViewBindings.findChildViewById(rootView, id);
      if (ivXH == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tvPing;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The root cast is only checked here, so a root of another type fails with
      // ClassCastException even after every child was found.
      return new FragmentToolsBinding((NestedScrollView) rootView, adContainer, csLayout1,
          intentLayout, ivImage, ivLL, ivSB, ivTJ, ivTop, ivXH, title1, title2, tvGame, tvLive,
          tvNews, tvPing, tvShop, tvTitle, tvVideo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
