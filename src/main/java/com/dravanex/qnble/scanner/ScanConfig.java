package com.dravanex.qnble.scanner;

/**
 * Settings of the SDK's scan, made with builder().build().
 */
public class ScanConfig {
    private ScanConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
