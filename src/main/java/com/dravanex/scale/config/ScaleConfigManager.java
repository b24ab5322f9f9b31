/*
 * Holds the BleScaleConfig for the whole process in one eagerly made instance. The field is
 * volatile, so a config set on one thread is seen by getters on others, and it starts as a default
 * BleScaleConfig rather than null.
 */
package com.dravanex.scale.config;

import com.dravanex.scale.model.BleScaleConfig;

/**
 * Holds the units a connected scale is set to.
 */
public class ScaleConfigManager {
    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();

    private volatile BleScaleConfig scaleConfig = new BleScaleConfig();

    private ScaleConfigManager() {
    }

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    public BleScaleConfig getScaleConfig() {
        return scaleConfig;
    }

    public void setScaleConfig(BleScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }
}
