// Stand-in for the scale SDK maker's per-model indicator table: which indicator codes a model reports.
package config;

/**
 * Holds the indicator tables.
 */
public class ScaleConfig {

    /**
     * The indicator codes a model supports, and whether it has the extended set.
     */
    public static class Indicators {
        private final int firstCode;
        private final int lastCode;
        private final boolean extendedSupported;

        public Indicators(int firstCode, int lastCode, boolean extendedSupported) {
            this.firstCode = firstCode;
            this.lastCode = lastCode;
            this.extendedSupported = extendedSupported;
        }

        public boolean isSupported(int code) {
            return code >= firstCode && code <= lastCode;
        }

        public boolean isExtendedSupported() {
            return extendedSupported;
        }
    }
}
