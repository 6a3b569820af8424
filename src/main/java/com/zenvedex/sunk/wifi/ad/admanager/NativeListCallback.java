/*
 * Reports a native batch load: the ads on success, or a bare failure.
 */
package com.zenvedex.sunk.wifi.ad.admanager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface NativeListCallback {
    void adLoaded(List<TTNativeExpressAd> ads);
    void adLoadedFail();
}
