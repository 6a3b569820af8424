// Stand-in for the LoadingStateView library: wraps a content view in a decor FrameLayout and swaps it for
// state views made by view delegates registered once in a global pool. Each
// LoadingStateView works on its own copy of a registered delegate, so delegate state is per page.
package com.dylanc.loadingstateview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Swaps the content view for lazily built state views inside a frame that takes the content's
 * place and layout params in its parent. Unlike the library, only content and empty states exist.
 */
public class LoadingStateView {

    public interface Callback<T> {
        void apply(T t);
    }

    public abstract static class ViewDelegate implements Cloneable {
        private final Object viewType;

        public ViewDelegate(@NonNull Object viewType) {
            this.viewType = viewType;
        }

        public Object getViewType() {
            return viewType;
        }

        public abstract View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

        ViewDelegate copy() {
            try {
                return (ViewDelegate) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Map<Object, ViewDelegate> POOL = new HashMap<>();

    private final View contentView;
    private final FrameLayout decorView;
    private final Map<Object, ViewDelegate> delegates = new HashMap<>();
    private final Map<Object, View> views = new HashMap<>();

    public static void register(ViewDelegate... viewDelegates) {
        synchronized (POOL) {
            for (ViewDelegate delegate : viewDelegates) {
                POOL.put(delegate.getViewType(), delegate);
            }
        }
    }

    /**
     * The reload listener is neither stored nor handed to any delegate in this stub, so nothing
     * here ever calls onReload, unlike the library.
     */
    public LoadingStateView(@NonNull View contentView, OnReloadListener onReloadListener) {
        this.contentView = contentView;
        decorView = new FrameLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(decorView, index, params);
        }
        decorView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getDecorView() {
        return decorView;
    }

    public void showContentView() {
        showView(ViewType.CONTENT);
    }

    public void showEmptyView() {
        showView(ViewType.EMPTY);
    }

    public void updateViewDelegate(Object viewType, Callback<ViewDelegate> callback) {
        ViewDelegate delegate = getViewDelegate(viewType);
        if (delegate != null) {
            callback.apply(delegate);
        }
    }

    private ViewDelegate getViewDelegate(Object viewType) {
        ViewDelegate delegate = delegates.get(viewType);
        if (delegate == null) {
            ViewDelegate registered;
            synchronized (POOL) {
                registered = POOL.get(viewType);
            }
            if (registered == null) {
                return null;
            }
            delegate = registered.copy();
            delegates.put(viewType, delegate);
        }
        return delegate;
    }

    private void showView(Object viewType) {
        View shown = contentView;
        if (viewType != ViewType.CONTENT) {
            shown = views.get(viewType);
            if (shown == null) {
                ViewDelegate delegate = getViewDelegate(viewType);
                if (delegate == null) {
                    throw new IllegalStateException("No view delegate registered for " + viewType);
                }
                shown = delegate.onCreateView(LayoutInflater.from(decorView.getContext()), decorView);
                views.put(viewType, shown);
                decorView.addView(shown);
            }
        }
        contentView.setVisibility(shown == contentView ? View.VISIBLE : View.GONE);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
