/*
 * Receives the stages of one interstitial request: load result, then show, click and close.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

public interface InterstitialCallback {
    void adLoaded();
    void adShow();
    void adLoadedFail();
    void adClick();
    void adClose();
}
