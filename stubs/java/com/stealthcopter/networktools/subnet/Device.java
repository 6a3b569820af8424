// Stand-in for the AndroidNetworkTools subnet Device: a host that answered during a subnet scan.
package com.stealthcopter.networktools.subnet;

public class Device {

    public String ip;

    public Device(String ip) {
        this.ip = ip;
    }
}
