package utils;

import android.text.TextUtils;

import models.ConfigFileData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an unpacked config file: a JSON object with appId, version, packageNames (comma
 * separated) and checkMode.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    /** Null when the text isn't a JSON object holding an appId. */
    public static ConfigFileData parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            String appId = json.optString("appId", "");
            if (appId.isEmpty()) {
                return null;
            }
            return new ConfigFileData(appId, json.optInt("version", 0),
                    json.optString("packageNames", ""), json.optInt("checkMode", 0));
        } catch (JSONException e) {
            return null;
        }
    }
}
