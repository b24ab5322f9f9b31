package app.format;

/**
 * Enumerates the possible mobile platforms
 */
public enum PlatformType {
    /**
     * Constant names are matched by name() and valueOf(), so renaming one breaks parsing.
     */
    iosClone, nativeAndroid
}
