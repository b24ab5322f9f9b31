package com.qn.device.out;

/**
 * Settings for broadcast scales: the weight unit (0 kg), the height unit (0 cm), whether scanning
 * may go without location, whether the phone sends the enhanced advertisement, and the broadcast
 * mode.
 */
public class BroadcastConfig {
    private int unit = 0;
    private int heightUnit = 0;
    private boolean scanWithoutLocation = false;
    private boolean enhanceBroadcast = false;
    private int broadcastMode;

    public int getUnit() {
        return unit;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public boolean isScanWithoutLocation() {
        return scanWithoutLocation;
    }

    public boolean isEnhanceBroadcast() {
        return enhanceBroadcast;
    }

    public void setBroadcastMode(int broadcastMode) {
        this.broadcastMode = broadcastMode;
    }
}
