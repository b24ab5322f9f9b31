package scaleconfig;

/**
 * Converts the BroadcastConfig's weight unit to the unit a connected scale shows.
 */
public final class UnitConverter {
    private UnitConverter() {
    }

    /** The config's units (0 kg, 1 lb, 2 jin, 3 st) are the scale's own codes; anything else is kg. */
    public static int toScaleUnit(int unit) {
        return unit >= 0 && unit <= 3 ? unit : 0;
    }
}
