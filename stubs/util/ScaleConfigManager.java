// Stand-in for the scale SDK maker's model configuration: every model reports indicator codes 3-17, none has the extended set, and resistances are not encrypted.
package util;

import config.ScaleConfig;

/**
 * Looks up a model's indicator table.
 */
public class ScaleConfigManager {
    private static final ScaleConfig.Indicators DEFAULT_CONFIG = new ScaleConfig.Indicators(3, 17, false);

    private ScaleConfigManager() {
    }

    public static ScaleConfig.Indicators getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    /**
     * Every model gets the default table.
     */
    public static ScaleConfig.Indicators getConfig(String modelId) {
        return DEFAULT_CONFIG;
    }

    public static boolean isResistanceEncrypted() {
        return false;
    }
}
