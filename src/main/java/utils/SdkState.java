package utils;

import models.ConfigFileData;

/**
 * The config file the SDK applied last. appId stays "" and version 0 until one is applied.
 */
public final class SdkState {
    public static String appId = "";
    public static int version;
    /** The applied file's check mode: 0 checks online, any other value offline. */
    public static int fmf;

    private SdkState() {
    }

    public static void update(ConfigFileData data) {
        appId = data.getAppId();
        version = data.getVersion();
        fmf = data.getCheckMode();
    }
}
