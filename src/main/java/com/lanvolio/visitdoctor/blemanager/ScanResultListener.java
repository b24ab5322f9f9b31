/*
 * Receives each scan result as a JSON object; BLEModule implements it.
 */
package com.lanvolio.visitdoctor.blemanager;

import org.json.JSONObject;

public interface ScanResultListener {
    public void scanResultData(JSONObject data);
}
