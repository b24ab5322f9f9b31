package com.qn.device.out;

/**
 * A tape measure (ruler) found by discovery.
 */
public class QNBleRulerDevice {
    private String mac;

    public QNBleRulerDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
