package app.format;

/**
 * Enumerates the possible formatting styles
 */
public enum FormatStyle {
    /**
     * Lowercase names are the string form; renaming a constant changes what valueOf() accepts.
     */
    date, time, datetime
}
