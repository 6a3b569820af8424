// Stand-in for the AndroidNetworkTools SubnetDevices: scans the /24 of the Wi-Fi IPv4 address Android reports
// (WifiManager connection info) with InetAddress.isReachable on a small thread pool.
package com.stealthcopter.networktools;

import android.app.ActivityThread;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.stealthcopter.networktools.subnet.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Reports each reachable address as a Device carrying only its IP, then a copy of the full list;
 * the library also reads MAC addresses from the ARP cache.
 */
public class SubnetDevices {

    /** onDeviceFound comes from the scan's worker threads, one call at a time. */
    public interface OnSubnetDeviceFound {
        void onDeviceFound(Device device);

        void onFinished(ArrayList<Device> devicesFound);
    }

    private static final int THREADS = 10;
    private static final int TIMEOUT_MILLIS = 1000;

    /** Wi-Fi IPv4 address as Android reports it: little-endian, 0 when there is none. */
    private final int ipAddress;
    private volatile boolean cancelled;
    private ExecutorService executor;

    private SubnetDevices(int ipAddress) {
        this.ipAddress = ipAddress;
    }

    public static SubnetDevices fromLocalAddress() {
        int ip = 0;
        Context context = ActivityThread.currentApplication();
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                ip = wifiManager.getConnectionInfo().getIpAddress();
            }
        }
        return new SubnetDevices(ip);
    }

    public SubnetDevices findDevices(final OnSubnetDeviceFound listener) {
        final ArrayList<Device> found = new ArrayList<>();
        executor = Executors.newFixedThreadPool(THREADS);
        // With no Wi-Fi address nothing is scanned and onFinished gets an empty list, whereas the
        // library's fromLocalAddress throws when it finds no local IPv4 address.
        if (ipAddress != 0) {
            String prefix = (ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + ".";
            for (int i = 1; i <= 254; i++) {
                final String ip = prefix + i;
                executor.execute(() -> {
                    if (cancelled) {
                        return;
                    }
                    boolean reachable;
                    try {
                        reachable = InetAddress.getByName(ip).isReachable(TIMEOUT_MILLIS);
                    } catch (IOException e) {
                        reachable = false;
                    }
                    if (reachable && !cancelled) {
                        Device device = new Device(ip);
                        synchronized (found) {
                            found.add(device);
                            listener.onDeviceFound(device);
                        }
                    }
                });
            }
        }
        executor.shutdown();
        new Thread(() -> {
            try {
                executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
            if (!cancelled) {
                synchronized (found) {
                    listener.onFinished(new ArrayList<>(found));
                }
            }
        }, "SubnetDevices").start();
        return this;
    }

    /** Stops the scan; no further callbacks are made. */
    public void cancel() {
        cancelled = true;
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}
