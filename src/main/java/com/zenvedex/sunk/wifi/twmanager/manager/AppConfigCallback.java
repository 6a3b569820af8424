/*
 * One-method listener that receives an int type on success.
 */
package com.zenvedex.sunk.wifi.twmanager.manager;

public interface AppConfigCallback {
    void onSuccess(int type);
}
