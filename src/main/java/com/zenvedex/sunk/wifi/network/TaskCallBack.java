package com.zenvedex.sunk.wifi.network;

/**
 * Progress of a {@link TraceTask}, delivered on the main thread. Same shape as
 * {@link LDNetDiagnoListener}: one line per step, then the whole log.
 */
public interface TaskCallBack {

    /**
     * @param log one new step line, e.g. "开始ping..." or a traceroute hop
     */
    void onUpdated(String log);

    /**
     * @param log all lines of the run
     */
    void onFinish(String log);

    void onFailed(Exception e);
}
