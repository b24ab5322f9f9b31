/*
 * Feeds a fake weight-scale advertisement to Robolectric's shadow LE scanner and checks the
 * BleResult event that BLEModule.deviceScan sends to JavaScript. The event carries weight in
 * kilograms, BMI from the profile height, the device address and name, and scan and status codes
 * for a reading, a scan failure and missing Bluetooth. Each test builds a fresh context and module
 * and reads events from the context's emitted list. The last test checks that a second scan
 * replaces the first and that stopDeviceScan removes it.
 */
package com.lanvolio.visitdoctor.blemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/** SmitFitBridgeModule.deviceScan / stopDeviceScan over a Bluetooth SIG weight scale. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScanTest {
    private static final String SCALE = "C4:7C:8D:6A:01:02";
    private ReactApplicationContext context;
    private BLEModule module;

    @Before
    public void setUp() {
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        module = new BLEModule(context);
    }

    @Test
    public void scaleReadingReachesJsAsBleResult() throws Exception {
        // 14500 units of 0.005 kg is 72.5 kg, and with a 1.70 m height the BMI is 72.5 / 2.89 =
        // 25.09.
        scanner().addScanResult(advert(0x00, 14500)); // 72.5 kg
        module.deviceScan(profile("170"));

        JSONObject result = onlyResult();
        assertEquals("72.50", result.getString("body_weight"));
        assertEquals("25.09", result.getString("body_bmi"));
        assertEquals(SCALE, result.getString("device_address"));
        assertEquals("Scale", result.getString("name"));
        assertEquals("1", result.getString("scan"));
        assertEquals("2", result.getString("status"));
        // No scan callback stays registered once a reading has been reported.
        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    @Test
    public void poundsAreReportedInKg() throws Exception {
        // Flag bit 0 selects pounds at 0.01 lb per unit: 16000 is 160 lb, and 160 x 0.45359237 is
        // 72.57 kg.
        scanner().addScanResult(advert(0x01, 16000)); // 160 lb
        module.deviceScan(profile("170"));

        assertEquals("72.57", onlyResult().getString("body_weight"));
    }

    @Test
    public void emptyHeightGivesNoBmi() throws Exception {
        scanner().addScanResult(advert(0x00, 14500));
        // A null height leaves body_bmi out of the result instead of sending a zero.
        module.deviceScan(profile(null));

        JSONObject result = onlyResult();
        assertEquals("72.50", result.getString("body_weight"));
        assertFalse(result.has("body_bmi"));
    }

    @Test
    public void failedScanReportsStatus4() throws Exception {
        module.deviceScan(profile("170"));
        // The failure goes through the callback the module registered, so it has to come after
        // deviceScan.
        callback().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);

        assertScanStatus("2", "4", onlyResult());
    }

    @Test
    public void noAdapterOrScannerReportsStatus3() throws Exception {
        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        // The first call runs with the adapter off and background BLE scanning unavailable, the
        // second with Bluetooth reported as unsupported, and each gives one status-3 event.
        adapter.setEnabled(false);
        adapter.setBleScanAlwaysAvailable(false);
        module.deviceScan(profile("170"));
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        module.deviceScan(profile("170"));

        List<String> events = context.getEmittedEvents();
        assertEquals(2, events.size());
        for (String event : events) {
            assertScanStatus("2", "3", resultData(event));
        }
    }

    @Test
    public void aSecondDeviceScanReplacesTheFirstAndStopEndsIt() throws Exception {
        module.deviceScan(profile("170"));
        ScanCallback first = callback();
        module.deviceScan(profile("170"));
        // The first callback is removed when the second scan starts, so one remains and it is a
        // different one.
        assertEquals(1, scanner().getScanCallbacks().size());
        assertNotEquals(first, callback());
        module.stopDeviceScan();

        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    private static WritableMap profile(String height) {
        WritableMap map = Arguments.createMap();
        map.putInt("age", 30);
        map.putString("height", height);
        map.putString("gender", "male");
        return map;
    }

    /** An advertisement: flags, the local name "Scale", and Weight Measurement service data. */
    private static ScanResult advert(int flags, int raw) throws Exception {
        // Three AD structures, each led by a length byte that counts type and data: flags 0x06,
        // complete local name (0x09), and 16-bit-UUID service data (0x16) for 0x181D written low
        // byte first, then the flags byte and the weight in two bytes, low byte first.
        byte[] bytes = {
            2, 0x01, 0x06,
            6, 0x09, 'S', 'c', 'a', 'l', 'e',
            6, 0x16, 0x1d, 0x18, (byte) flags, (byte) raw, (byte) (raw >> 8)};
        // ScanRecord.parseFromBytes is found by reflection and called as a static method.
        ScanRecord record = (ScanRecord) ScanRecord.class
                .getMethod("parseFromBytes", byte[].class).invoke(null, (Object) bytes);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE),
                record, -60, 0);
    }

    private static ShadowBluetoothLeScanner scanner() {
        return Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    private static ScanCallback callback() {
        // Takes the first registered callback; tests call it only while exactly one is registered.
        return scanner().getScanCallbacks().iterator().next();
    }

    private JSONObject onlyResult() throws Exception {
        assertEquals(1, context.getEmittedEvents().size());
        return resultData(context.getEmittedEvents().get(0));
    }

    private static JSONObject resultData(String event) throws Exception {
        assertTrue(event, event.startsWith("BleResult "));
        String params = event.substring("BleResult ".length());
        // The event text is the name, a space, then JSON whose resultData field is itself a JSON
        // string, which is why it is parsed twice.
        return new JSONObject(new JSONObject(params).getString("resultData"));
    }

    private static void assertScanStatus(String scan, String status, JSONObject result)
            throws Exception {
        assertEquals(scan, result.getString("scan"));
        assertEquals(status, result.getString("status"));
    }
}
