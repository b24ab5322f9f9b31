package com.dravanex.scale.model;

/**
 * The units a connected scale is set to: the weight unit and the height unit (1 cm, 2 ft-in).
 */
public class BleScaleConfig {
    private int scaleUnit;
    private int heightUnit;

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }
}
