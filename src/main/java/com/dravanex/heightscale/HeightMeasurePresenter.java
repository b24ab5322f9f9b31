/*
 * Relays height-scale measurement events from one scale as local broadcasts. Each callback builds
 * an intent under its own action, adds the device address and context given to the constructor
 * (kept by MeasurePresenter as mDeviceAddress and mCtx), attaches its values and the BleScale, and
 * sends it through LocalBroadcaster. The class keeps no state of its own beyond what the
 * superclass holds, so the callbacks can arrive in any order.
 */
package com.dravanex.heightscale;

import android.content.Context;
import android.content.Intent;

import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BleScale;

import localbroadcast.LocalBroadcaster;

/**
 * Turns height-scale measurement callbacks into broadcasts through LocalBroadcaster. Every intent
 * carries the device address and the BleScale so receivers can tell scales apart. Action and extra
 * names must match the receivers exactly.
 */
public class HeightMeasurePresenter extends MeasurePresenter {

    /**
     * The address passed here is put on every intent this presenter sends, so one presenter serves
     * one device.
     */
    public HeightMeasurePresenter(String deviceAddress,Context ctx) {
        super(deviceAddress, ctx);
    }

    /**
     * The height goes out as a double extra, so receivers must read it as a double.
     * HeightModeStatus and BleScale must be Parcelable or Serializable for putExtra to accept
     * them.
     */
    public void getRealTimeHeight(double height, HeightModeStatus modeStatus, BleScale scale) {
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_REAL_TIME_HEIGHT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS",
                mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_REAL_TIME_HEIGHT",
                height);
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", modeStatus);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }

    /**
     * A failure carries no height value, only the address, mode status and scale, under a separate
     * action.
     */
    public void getRealTimeHeightFail(HeightModeStatus modeStatus, BleScale scale) {
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS",
                mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", modeStatus);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }

    public void onGetBarCode(String barCode, BleScale scale) {
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_GET_BARCODE");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS",
                mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_GET_BARCODE", barCode);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }

    /**
     * Unlike the other callbacks, the barcode failure sends only the address and scale.
     */
    public void onGetBarCodeFail(BleScale scale) {
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_BARCODE_FAIL");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }

    /**
     * Weight uses the shared scale action and weight extra rather than height-specific names. It
     * also sets the connection-state extra to the fixed value 1, alongside the height mode status.
     */
    public void onGetRealTimeWeight(double weight, HeightModeStatus modeStatus, BleScale scale) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 1);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", weight);
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", modeStatus);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }

    public void onSetCompatConfigResult(CompatHeightScaleConfigResult result, BleScale scale) {
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_COMPAT_CONFIG_RESULT");
        intent.putExtra("com.dravanex.heightscale.EXTRA_COMPAT_CONFIG_RESULT", result);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcaster.getInstance(mCtx).send(intent);
    }
}
