package app.format;

/**
 * Enumerates the possible sources for the locale
 */
public enum LocaleSource {
    /**
     * Constant names are lowercase and double as their strings through name() and valueOf().
     */
    device, locale
}
