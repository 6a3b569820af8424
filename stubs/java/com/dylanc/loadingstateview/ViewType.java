// Stand-in for the LoadingStateView library's view types: the page states a LoadingStateView can show.
package com.dylanc.loadingstateview;

public enum ViewType {
    CONTENT, EMPTY
}
