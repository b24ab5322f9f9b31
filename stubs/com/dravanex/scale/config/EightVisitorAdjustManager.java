// Stand-in for the scale SDK maker's eight-electrode visitor adjustment manager: records the adjustor last set.
package com.dravanex.scale.config;

import adjust.VisitorAdjustCallback;

public class EightVisitorAdjustManager {
    private static final EightVisitorAdjustManager INSTANCE = new EightVisitorAdjustManager();

    private VisitorAdjustCallback eightVisitorAdjustor;

    private EightVisitorAdjustManager() {
    }

    public static EightVisitorAdjustManager getInstance() {
        return INSTANCE;
    }

    public void setEightVisitorAdjustor(VisitorAdjustCallback adjustor) {
        this.eightVisitorAdjustor = adjustor;
    }
}
