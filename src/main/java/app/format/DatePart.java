package app.format;

/**
 * Represents parts of a date
 */
public enum DatePart {
    /**
     * If ordinal() or compareTo is used, the order matters, so add new parts at the end.
     */
    DAY, DATE, MONTH, YEAR, HOUR, MINUTE, AM_PM
}
