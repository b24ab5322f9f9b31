package com.qn.device.out;

/**
 * A kitchen scale found by discovery.
 */
public class QNBleKitchenDevice {
    private String mac;

    public QNBleKitchenDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
