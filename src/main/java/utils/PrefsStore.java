/*
 * Wraps one private SharedPreferences file, created on first use and shared by the process, and
 * offers only reads and writes of long values.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (the time of the last config fetch per appId) in SharedPreferences.
 */
public class PrefsStore {
    private static final String PREFS_NAME = "qn_sdk_prefs";
    private static PrefsStore instance;

    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null) {
            // Opens the preferences from the application context, so the first caller's own
            // context is not kept.
            instance = new PrefsStore(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply() writes to disk in the background, but a getLong called right after already
        // returns the new value.
        prefs.edit().putLong(key, value).apply();
    }
}
