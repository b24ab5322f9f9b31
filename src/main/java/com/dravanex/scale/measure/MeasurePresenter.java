package com.dravanex.scale.measure;

import android.content.Context;

/**
 * Base of the presenters that turn a connected scale's measurement callbacks into broadcasts for
 * the device at mDeviceAddress.
 */
public class MeasurePresenter {
    protected String mDeviceAddress;
    protected Context mCtx;

    public MeasurePresenter(String deviceAddress, Context ctx) {
        this.mDeviceAddress = deviceAddress;
        this.mCtx = ctx;
    }
}
