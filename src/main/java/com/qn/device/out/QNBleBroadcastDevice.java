package com.qn.device.out;

/**
 * A broadcast-only scale found by discovery.
 */
public class QNBleBroadcastDevice {
    private String mac;

    public QNBleBroadcastDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
