// Stand-in for the SDK maker's licence server: it always refuses, answering code "50000" packed as the server packs its answers.
package utils;

import com.yl.pack.YLPacker;

import org.json.JSONObject;

public final class ConfigRequester {
    private ConfigRequester() {
    }

    public static String requestConfig(String appId) {
        return YLPacker.pack("{\"code\":\"50000\",\"appId\":" + JSONObject.quote(appId) + "}");
    }
}
