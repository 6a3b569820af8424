package com.zenvedex.sunk.wifi.network;

/**
 * <p>Description: Listener for network diagnosis</p>
 */
public interface LDNetDiagnoListener {

    /**
     * <p>Description: network diagnosis notifies when it finished</p>
     *
     */
    void OnNetDiagnoFinished(String log);

    /**
     * <p>Description: when network diagnosis step updated, it will be called</p>
     *
     * @param log step info
     */
    void OnNetDiagnoUpdated(String log);
}
