package com.qn.device.out;

/**
 * Upload settings of a user-managed WiFi scale: the firmware update URL and the data encryption
 * key; none unless given.
 */
public class QNUserScaleConfig {
    private String fotaUrl;
    private String encryptionKey;

    public String getFotaUrl() {
        return fotaUrl;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }
}
