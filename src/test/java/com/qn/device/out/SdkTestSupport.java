/*
 * Shared helpers for the SDK tests. reset uses reflection to clear static state: the manager
 * singleton, the init flag and last result, the scan scheduler, the scan callback, the active scan
 * ids, the broadcaster and ScaleBleService.ASKED, so no test sees another's leftovers. phone makes
 * the Robolectric device report BLE support, the scan and connect permissions and an enabled
 * adapter. scanner and scans expose the scans started, and advert builds results to feed them.
 * Call reset before building modules, as TrackyScanTest.setUp does.
 */
package com.qn.device.out;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanScheduler;
import com.dravanex.scale.measure.ble.ScaleBleService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import constants.ResultCode;
import localbroadcast.LocalBroadcaster;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** Resets the SDK's singletons between tests and sets up a phone with Bluetooth on. */
public final class SdkTestSupport {
    private SdkTestSupport() {
    }

    public static void reset() throws Exception {
        // The holder is a private nested class, so it is reached by its binary name with $ before
        // its field is nulled.
        setStatic(Class.forName("com.qn.device.out.BleSdkManager$SingletonHolder"), "instance", null);
        BleSdkManager.sdkInitialized = false;
        // Back to the not-initialised result, as if the SDK had never been set up.
        BleSdkManager.lastResult = ResultCode.ERROR_NOT_INIT_SDK;
        setStatic(ScanScheduler.class, "instance", null);
        setStatic(BleScanService.class, "scanCallback", null);
        ((Set<?>) field(BleScanService.class, "activeScanIds").get(null)).clear();
        setStatic(LocalBroadcaster.class, "instance", null);
        ScaleBleService.ASKED.clear();
    }

    /** BLE supported, Bluetooth permissions granted, the adapter on. */
    public static Application phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return app;
    }

    public static ShadowBluetoothLeScanner scanner() {
        return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    public static List<ScanCallback> scans() {
        // Copies the callbacks so that later scan starts or stops do not change the list the
        // caller holds.
        return new ArrayList<>(scanner().getScanCallbacks());
    }

    /** A scan result from the device with this address advertising this name. */
    public static ScanResult advert(String mac, String name) throws Exception {
        // One advertising structure. Its length byte counts the type byte plus the name, type 0x09
        // is Complete Local Name, and the ASCII name follows. For example, "QN-Scale" gives 10
        // bytes with length 9.
        byte[] bytes = new byte[name.length() + 2];
        bytes[0] = (byte) (name.length() + 1);
        bytes[1] = 0x09;
        System.arraycopy(name.getBytes("US-ASCII"), 0, bytes, 2, name.length());
        // parseFromBytes is called by reflection on a static method, hence the null target.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) bytes);
        // The result has a fixed RSSI of -60 and timestamp 0.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), record, -60, 0);
    }

    /**
     * setAccessible lets reset read and write private fields.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
