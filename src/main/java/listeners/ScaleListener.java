package listeners;

import constants.BleSystemState;

/**
 * Told when the phone's Bluetooth state changes.
 */
public interface ScaleListener {
    void onBleSystemState(BleSystemState state);
}
