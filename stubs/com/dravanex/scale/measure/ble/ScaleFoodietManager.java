// Stand-in for the scale maker's kitchen scale connection manager (its Bluetooth protocol is not rebuilt): records what it was asked.
package com.dravanex.scale.measure.ble;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScaleFoodietManager {
    private static ScaleFoodietManager instance;

    /** What the manager was asked, oldest first: the call's name. */
    public static final List<Object[]> ASKED = Collections.synchronizedList(new ArrayList<>());

    private ScaleFoodietManager() {
    }

    public static synchronized ScaleFoodietManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleFoodietManager();
        }
        return instance;
    }

    public void stopConnect() {
        ASKED.add(new Object[]{"stopConnect"});
    }
}
