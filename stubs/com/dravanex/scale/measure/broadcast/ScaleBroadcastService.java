// Stand-in for the scale maker's broadcast scale service (its Bluetooth protocol is not rebuilt): records what it was asked.
package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScaleBroadcastService {
    /** What the service was asked, oldest first: the call's name, then its arguments after the Context. */
    public static final List<Object[]> ASKED = Collections.synchronizedList(new ArrayList<>());

    public static void start(Context context, BleScale scale, BleUser user, boolean scanWithoutLocation) {
        ASKED.add(new Object[]{"start", scale, user, scanWithoutLocation});
    }

    public static void stop(Context context) {
        ASKED.add(new Object[]{"stop"});
    }
}
