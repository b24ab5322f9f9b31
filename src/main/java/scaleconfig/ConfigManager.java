/*
 * Holds the current BroadcastConfig in one instance created when the class loads. It is null until
 * setConfig is called, and volatile so a config set on one thread is seen on others.
 */
package scaleconfig;

import com.qn.device.out.BroadcastConfig;

/**
 * Holds the BroadcastConfig the SDK works with.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile BroadcastConfig config;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public BroadcastConfig getConfig() {
        return config;
    }

    public void setConfig(BroadcastConfig config) {
        this.config = config;
    }
}
