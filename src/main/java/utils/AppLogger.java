package utils;

import android.util.Log;

/**
 * The scale SDK's logger over android.util.Log. Errors are always logged; info and debug lines
 * only while logging is enabled.
 */
public final class AppLogger {
    private static final String DEFAULT_TAG = "QNBleApi";
    private static volatile boolean logEnable = true;

    private AppLogger() {
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (logEnable) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        info(DEFAULT_TAG, msg);
    }

    /** Joins the parts with spaces into one debug line. */
    public static void debug(String tag, Object... parts) {
        if (!logEnable) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(part);
        }
        Log.d(tag, line.toString());
    }
}
