package com.qn.device.out;

/**
 * The WiFi network and server a WiFi scale is to use.
 */
public class QNWiFiConfig {
    private String ssid;
    private String password;
    private String serverUrl;

    public QNWiFiConfig(String ssid, String password, String serverUrl) {
        this.ssid = ssid;
        this.password = password;
        this.serverUrl = serverUrl;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
