// Stand-in for the scale maker's tape measure (ruler) connection service (its Bluetooth protocol is not rebuilt): records what it was asked.
package com.dravanex.tape.ble;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TapeBleService {
    /** What the service was asked, oldest first: the call's name. */
    public static final List<Object[]> ASKED = Collections.synchronizedList(new ArrayList<>());

    public static void stop(Context context) {
        ASKED.add(new Object[]{"stop"});
    }
}
