// Stand-in for the scale maker's VA (user-managing) scale connection service (its Bluetooth protocol is not rebuilt): records what it was asked.
package com.dravanex.scale.measure.ble.va;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScaleVAManagerService {
    private static ScaleVAManagerService instance;

    /** What the service was asked, oldest first: the call's name, then its arguments after the Context. */
    public static final List<Object[]> ASKED = Collections.synchronizedList(new ArrayList<>());

    private ScaleVAManagerService() {
    }

    public static synchronized ScaleVAManagerService getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleVAManagerService();
        }
        return instance;
    }

    public void startConnect(Context context, BleScale scale, BleUser user) {
        ASKED.add(new Object[]{"startConnect", scale, user});
    }

    public void stopConnect() {
        ASKED.add(new Object[]{"stopConnect"});
    }
}
