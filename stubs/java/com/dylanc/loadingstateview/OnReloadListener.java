// Stand-in for the LoadingStateView library's reload callback, handed to the view delegates.
package com.dylanc.loadingstateview;

public interface OnReloadListener {
    void onReload();
}
