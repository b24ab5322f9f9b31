package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.utils.BleUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import localbroadcast.LocalBroadcaster;
import utils.AppLogger;

/**
 * Shares one Android LE scan among scan ids. Starts and stops asked for by id go through the
 * ScanScheduler; the direct calls keep the set of ids scanning and start the LE scan for the first
 * id and stop it after the last. What the scan does is sent through LocalBroadcaster.
 */
public class BleScanService {
    public static final String ACTION_START_SCAN = "action_start_scan";
    public static final String ACTION_DEVICE_APPEAR = "action_device_appear";
    public static final String ACTION_STOP_SCAN = "action_stop_scan";
    public static final String ACTION_SCAN_FAIL = "action_scan_fail";
    /** The ScanResult of action_device_appear. */
    public static final String EXTRA_SCAN_RESULT = "extra_scan_result";
    /** The ScanCallback error code of action_scan_fail. */
    public static final String EXTRA_ERROR_CODE = "extra_error_code";

    private static final String TAG = "BleScanService";

    private static final Set<String> activeScanIds = new HashSet<>();
    /** Set while the LE scan runs. */
    private static ScanCallback scanCallback;

    private BleScanService() {
    }

    public static void startScan(Context context, String scanId, boolean refresh) {
        ScanScheduler.getInstance(context).startScan(scanId, refresh);
    }

    public static void stopScan(Context context, String scanId) {
        ScanScheduler.getInstance(context).stopScan(scanId);
    }

    /**
     * Adds the id. The LE scan starts when none runs; refresh restarts a running one. Each real
     * start is reported to the scheduler.
     */
    public static synchronized void directStartScan(Context context, String scanId, boolean refresh) {
        activeScanIds.add(scanId);
        if (scanCallback != null) {
            if (!refresh) {
                send(context, new Intent(ACTION_START_SCAN));
                return;
            }
            stopLeScan(context);
        }
        BluetoothAdapter adapter = BleUtils.getBluetoothAdapter(context);
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            AppLogger.error(TAG, "directStartScan--no LE scanner, Bluetooth is off");
            activeScanIds.clear();
            send(context, new Intent(ACTION_SCAN_FAIL).putExtra(EXTRA_ERROR_CODE, ScanCallback.SCAN_FAILED_INTERNAL_ERROR));
            return;
        }
        scanCallback = new LeScanCallback(context);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, scanCallback);
        ScanScheduler.getInstance(context).onRealStartScan();
        AppLogger.info(TAG, "directStartScan--LE scan started for " + scanId);
        send(context, new Intent(ACTION_START_SCAN));
    }

    /** Removes the id; the LE scan stops when no id is left. */
    public static synchronized void directStopScan(Context context, String scanId) {
        activeScanIds.remove(scanId);
        if (!activeScanIds.isEmpty() || scanCallback == null) {
            return;
        }
        stopLeScan(context);
        AppLogger.info(TAG, "directStopScan--LE scan stopped for " + scanId);
        send(context, new Intent(ACTION_STOP_SCAN));
    }

    /** True when no id other than this one still scans. */
    public static synchronized boolean isReallyStopScan(Context context, String scanId) {
        for (String id : activeScanIds) {
            if (!id.equals(scanId)) {
                return false;
            }
        }
        return true;
    }

    private static void stopLeScan(Context context) {
        BluetoothAdapter adapter = BleUtils.getBluetoothAdapter(context);
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // With Bluetooth off there is no scanner, and the scan has ended with it.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }

    private static void send(Context context, Intent intent) {
        LocalBroadcaster.getInstance(context).send(intent);
    }

    private static class LeScanCallback extends ScanCallback {
        private final Context context;

        LeScanCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            send(context, new Intent(ACTION_DEVICE_APPEAR).putExtra(EXTRA_SCAN_RESULT, result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            AppLogger.error(TAG, "onScanFailed--" + errorCode);
            synchronized (BleScanService.class) {
                scanCallback = null;
                activeScanIds.clear();
            }
            send(context, new Intent(ACTION_SCAN_FAIL).putExtra(EXTRA_ERROR_CODE, errorCode));
        }
    }
}
