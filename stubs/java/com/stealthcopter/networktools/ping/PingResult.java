// Stand-in for the AndroidNetworkTools PingResult: the outcome of one reachability check.
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

/**
 * Holds one check's outcome; unlike the library, it carries no error or ping output text.
 */
public class PingResult {

    private final InetAddress address;
    private final boolean reachable;
    private final float timeTaken;

    public PingResult(InetAddress address, boolean reachable, float timeTaken) {
        this.address = address;
        this.reachable = reachable;
        this.timeTaken = timeTaken;
    }

    public boolean isReachable() {
        return reachable;
    }

    /** Milliseconds the check took. */
    public float getTimeTaken() {
        return timeTaken;
    }

    @Override
    public String toString() {
        return "PingResult{address=" + address + ", isReachable=" + reachable + ", timeTaken=" + timeTaken + "}";
    }
}
