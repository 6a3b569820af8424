// Stand-in for the LoadingStateView library's reload callback.
package com.dylanc.loadingstateview;

public interface OnReloadListener {
    void onReload();
}
