package com.dravanex.qnble.scanner;

/**
 * Holds the ScanConfig installed when the SDK is initialised.
 */
public class ScanConfigManager {
    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    private volatile ScanConfig config;

    private ScanConfigManager() {
    }

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }
}
