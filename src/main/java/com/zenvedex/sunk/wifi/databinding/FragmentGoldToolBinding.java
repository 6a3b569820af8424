/*
 * Wraps the fragment_gold_tool layout so callers reach its views through typed fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds twelve required
 * children by id and hands them, with the root, to the constructor. A missing or mistyped child,
 * or a root that is not a FrameLayout, stops binding with an exception, so an instance made by
 * bind holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cshy.wfyswgwn.R;

public final class FragmentGoldToolBinding implements ViewBinding {
    /**
     * The View given to bind, cast to FrameLayout; getRoot returns this same object.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout csLayout1;

    @NonNull
    public final TextView funcBodyguard;

    @NonNull
    public final TextView funcCengwang;

    @NonNull
    public final TextView funcDaily;

    @NonNull
    public final TextView funcSpeed;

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
    public final TextView tvVideo;

    /**
     * Only stores the references and checks nothing; the non-null guarantee comes from bind, which
     * calls this after every lookup has succeeded.
     */
    public FragmentGoldToolBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull LinearLayout csLayout1, @NonNull TextView funcBodyguard,
            @NonNull TextView funcCengwang, @NonNull TextView funcDaily, @NonNull TextView funcSpeed,
            @NonNull TextView tvGame, @NonNull TextView tvLive, @NonNull TextView tvNews,
            @NonNull TextView tvPing, @NonNull TextView tvShop, @NonNull TextView tvVideo) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.csLayout1 = csLayout1;
        this.funcBodyguard = funcBodyguard;
        this.funcCengwang = funcCengwang;
        this.funcDaily = funcDaily;
        this.funcSpeed = funcSpeed;
        this.tvGame = tvGame;
        this.tvLive = tvLive;
        this.tvNews = tvNews;
        this.tvPing = tvPing;
        this.tvShop = tvShop;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoldToolBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached; the
        // caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoldToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // parent; parent, when given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_gold_tool, parent, false);
        // Attaching is done by hand here instead, which needs a non-null parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoldToolBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one not found is reported by its id.
        int id;
        // A failed lookup breaks out of this labelled block to the lines after it and skips the
        // rest. Because id is set just before each lookup, it then holds the id that failed.
        missingId: {
            id = R.id.adContainer;
            // Null means no view under rootView has this id. A view with the id but of another
            // class throws ClassCastException at this assignment.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.csLayout1;
            LinearLayout csLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (csLayout1 == null) {
                break missingId;
            }

            id = R.id.func_bodyguard;
            TextView funcBodyguard = ViewBindings.findChildViewById(rootView, id);
            if (funcBodyguard == null) {
                break missingId;
            }

            id = R.id.func_cengwang;
            TextView funcCengwang = ViewBindings.findChildViewById(rootView, id);
            if (funcCengwang == null) {
                break missingId;
            }

            id = R.id.func_daily;
            TextView funcDaily = ViewBindings.findChildViewById(rootView, id);
            if (funcDaily == null) {
                break missingId;
            }

            id = R.id.func_speed;
            TextView funcSpeed = ViewBindings.findChildViewById(rootView, id);
            if (funcSpeed == null) {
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

            id = R.id.tvVideo;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast throws ClassCastException
            // if the layout's root is not a FrameLayout.
            return new FragmentGoldToolBinding((FrameLayout) rootView, adContainer, csLayout1, funcBodyguard, funcCengwang, funcDaily, funcSpeed, tvGame, tvLive, tvNews, tvPing, tvShop, tvVideo);
        }
        // Lookups run in alphabetical order of id names. If adContainer and tvVideo are both
        // absent, only adContainer is named, in a message ending in id/adContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
