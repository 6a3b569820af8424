/*
 * Events that a splash ad load and display report to the caller.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

/**
 * 描述:开屏广告回调
 */
public interface SplashCallback {

    void adLoaded();

    void adLoadedFail();

    void adShow();

    void adClick();

    void adClose();
}
