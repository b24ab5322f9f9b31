/*
 * Answers questions about the phone's Bluetooth LE state from Android system services and
 * permission checks: whether LE is supported, which permissions are granted, the adapter, and
 * whether location is on. Which permissions count depends on isRunOnAndroid12Mode, which needs
 * both the running OS and the app's target SDK to be at Android 12 (S) or later. Every method is
 * static and keeps no state; getBluetoothAdapter may return null, and isEnable turns that null
 * into false.
 */
package com.dravanex.qnble.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

/**
 * What the phone offers for Bluetooth LE: support, permissions, the adapter and location.
 */
public final class BleUtils {
    private BleUtils() {
    }

    public static boolean isSupportBLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** From Android 12 mode on, scanning and connecting; before it, the classic Bluetooth pair. */
    public static boolean hasBlePermission(Context context) {
        if (isRunOnAndroid12Mode(context)) {
            return isGranted(context, Manifest.permission.BLUETOOTH_SCAN)
                    && isGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return isGranted(context, Manifest.permission.BLUETOOTH)
                && isGranted(context, Manifest.permission.BLUETOOTH_ADMIN);
    }

    /** Null when the phone has no Bluetooth. */
    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Android 12 or later, with the app targeting it: Bluetooth scans need no location. */
    public static boolean isRunOnAndroid12Mode(Context context) {
        // Both checks are needed because an app targeting below S still runs under the older
        // permission model on an Android 12 phone, and hasBlePermission then checks BLUETOOTH and
        // BLUETOOTH_ADMIN instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    public static boolean hasLocationPermission(Context context) {
        // Either location grant is enough here; fine location is not required.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on, and false when the phone has no
        // location service.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
