// Stand-in for the scale maker's advertiser that sends broadcast scales the enhanced advertisement (not rebuilt): records what it was asked.
package com.dravanex.scale.measure.broadcast;

import android.content.Context;

import com.dravanex.scale.decoder.AdvertiseStatusCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QNAdvertiseManager {
    private static QNAdvertiseManager instance;

    /** What the advertiser was asked, oldest first: the call's name, then its arguments after the Context. */
    public static final List<Object[]> ASKED = Collections.synchronizedList(new ArrayList<>());

    private QNAdvertiseManager() {
    }

    public static synchronized QNAdvertiseManager getInstance(AdvertiseStatusCallback callback) {
        if (instance == null) {
            instance = new QNAdvertiseManager();
        }
        return instance;
    }

    public void advertise(Context context, String mac, String code, int unit) {
        ASKED.add(new Object[]{"advertise", mac, code, unit});
    }

    public void stop(Context context) {
        ASKED.add(new Object[]{"stop"});
    }
}
