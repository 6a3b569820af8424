// Stand-in for the AndroidNetworkTools subnet Device: a host that answered during a subnet scan.
package com.stealthcopter.networktools.subnet;

public class Device {

    public String ip;
    /** Milliseconds the host took to answer. */
    public float time;

    public Device(String ip, float time) {
        this.ip = ip;
        this.time = time;
    }

    @Override
    public String toString() {
        return "Device{ip='" + ip + "', time=" + time + "}";
    }
}
