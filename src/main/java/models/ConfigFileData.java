package models;

/**
 * One config (licence) file as ConfigParser reads it.
 */
public class ConfigFileData {
    private final String appId;
    private final int version;
    /** Comma-separated package names the file allows; empty allows any. */
    private final String packageNames;
    /** 0 checks the file online as well, any other value offline only. */
    private final int checkMode;

    public ConfigFileData(String appId, int version, String packageNames, int checkMode) {
        this.appId = appId;
        this.version = version;
        this.packageNames = packageNames;
        this.checkMode = checkMode;
    }

    public String getAppId() {
        return appId;
    }

    public int getVersion() {
        return version;
    }

    public String getPackageNames() {
        return packageNames;
    }

    public int getCheckMode() {
        return checkMode;
    }

    @Override
    public String toString() {
        return "ConfigFileData{appId=" + appId + ", version=" + version + ", packageNames=" + packageNames
                + ", checkMode=" + checkMode + "}";
    }
}
