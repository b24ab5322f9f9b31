package com.dravanex.scale.decoder;

/**
 * Told whether an advertisement to a broadcast scale started.
 */
public interface AdvertiseStatusCallback {
    void onStartSuccess();

    void onStartFailure();
}
