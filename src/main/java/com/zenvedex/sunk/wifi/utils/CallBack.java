package com.zenvedex.sunk.wifi.utils;

/**
 * Single-value callback.
 */
public interface CallBack<T> {
    void accpt(T t);
}
