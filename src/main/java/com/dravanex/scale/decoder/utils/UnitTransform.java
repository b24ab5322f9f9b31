package com.dravanex.scale.decoder.utils;

/**
 * Converts a weight unit to the code a broadcast scale's advertisement carries.
 */
public final class UnitTransform {
    private UnitTransform() {
    }

    /** 0 kg, 1 lb, 2 jin and 3 st keep their codes; anything else is kg. */
    public static int bleToBroadcast(int unit) {
        return unit >= 0 && unit <= 3 ? unit : 0;
    }
}
