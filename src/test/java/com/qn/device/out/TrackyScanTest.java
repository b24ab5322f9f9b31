/*
 * Drives BLEModule.trackyDeviceScan from React-side input through SDK init, Bluetooth checks,
 * scanning and scale broadcasts, down to the BleResult events emitted to React. setUp clears SDK
 * statics with SdkTestSupport.reset and runs AsyncTask work inline. It then builds the module from
 * BLEReactPackage on a phone with Bluetooth on. Tests that must get past the refused init set
 * BleSdkManager.sdkInitialized themselves. Every step then idles the main looper, so posted work
 * and local broadcasts have run before the assertions.
 */
package com.qn.device.out;

import static com.qn.device.out.SdkTestSupport.advert;
import static com.qn.device.out.SdkTestSupport.phone;
import static com.qn.device.out.SdkTestSupport.scans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;

import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.lanvolio.visitdoctor.blemanager.BLEModule;
import com.lanvolio.visitdoctor.blemanager.BLEReactPackage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import constants.ResultCode;
import localbroadcast.LocalBroadcaster;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** SmitFitBridgeModule.trackyDeviceScan: refused by the licence, and the chain behind it. */
@RunWith(RobolectricTestRunner.class)
public class TrackyScanTest {
    private static final String MAC = "C4:7C:8D:6A:11:22";
    private ReactApplicationContext react;
    private BLEModule module;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
        // Runs each AsyncTask's background step on the calling thread, so init has finished by the
        // time scan returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        react = new ReactApplicationContext(phone());
        // The cast assumes the package's first native module is BLEModule.
        module = (BLEModule) new BLEReactPackage().createNativeModules(react).get(0);
    }

    @Test
    public void usersRunIsRefusedAndReportsSetupFailure() throws Exception {
        scan();

        // Init logs its callback with the first-data-file message, then emits the not-initialised
        // result. No scan starts, and a single event with status 3 reaches React.
        assertTrue(logged("Init sdk Success callback message >>>" + ResultCode.ERROR_FIRST_DATA_FILE_URI.getMessage()));
        assertTrue(logged(ResultCode.ERROR_NOT_INIT_SDK.getCode() + " emit onResult >>>"
                + ResultCode.ERROR_NOT_INIT_SDK.getMessage()));
        assertTrue(scans().isEmpty());
        assertEquals(1, react.getEmittedEvents().size());
        assertEquals("3", result(react.getEmittedEvents().get(0)).getString("status"));
    }

    @Test
    public void discoveryWaitsForBluetoothToTurnOn() {
        // Marks the SDK as initialised directly, so the scan path runs despite the refused init.
        BleSdkManager.sdkInitialized = true;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        scan();
        assertTrue(scans().isEmpty());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The STATE_ON broadcast is what lets the waiting discovery start its single scan once the
        // looper is idled.
        react.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals(1, scans().size());
    }

    @Test
    public void scaleBehindTheLicenceReportsWeightResultAndEnd() throws Exception {
        BleSdkManager.sdkInitialized = true;
        scan();
        // Feeds one advert to the first started scan, which leads to a start request recorded in
        // ScaleBleService.ASKED.
        scans().get(0).onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(MAC, "QN-Scale"));
        idle();
        // Each ASKED entry is a command name followed by the scale and the user it was given.
        Object[] start = ScaleBleService.ASKED.get(0);
        assertEquals("start", start[0]);
        assertEquals(MAC, ((BleScale) start[1]).getMac());
        // The 250 cm sent by scan() reaches the service as 240.
        assertEquals(240, ((BleUser) start[2]).getHeight());

        // The live weight 72.456 is expected as "72.46", rounded to two decimals.
        send(new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT")
                .putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 72.456));
        BleScaleData data = new BleScaleData();
        data.setWeight(72.4);
        data.setBodyfat(21.5);
        data.setBmr(1650);
        data.setBodyAge(33);
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        send(new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA")
                .putExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA", bean));
        send(new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE")
                .putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 9));

        // First comes the refused init's setup failure: the test only marks the SDK initialised.
        List<String> events = react.getEmittedEvents().subList(1, 4);
        // The four events are the init failure, the live weight, the full result and the end.
        assertEquals(4, react.getEmittedEvents().size());
        JSONObject live = result(events.get(0));
        assertEquals("72.46", live.getString("body_weight"));
        assertScanStatus("0", live);
        JSONObject full = result(events.get(1));
        // The full result has 18 fields; its numbers use two decimals, except metabolic age.
        assertEquals(18, full.length());
        assertEquals("72.40", full.getString("body_weight"));
        assertEquals("21.50", full.getString("body_fat_ratio"));
        assertEquals("1650.00", full.getString("body_bmr"));
        assertEquals("33", full.getString("metabolic_age"));
        assertEquals(MAC, full.getString("device_address"));
        assertEquals("QN-Scale", full.getString("name"));
        assertScanStatus("1", full);
        // Connection state 9 ends the run: a scan-1 result is emitted, a stop is requested and no
        // scan remains.
        assertScanStatus("1", result(events.get(2)));
        assertEquals("stop", ScaleBleService.ASKED.get(1)[0]);
        assertTrue(scans().isEmpty());
    }

    /** trackyDeviceScan with a height over the range; InitTask's background step runs at once. */
    private void scan() {
        WritableMap user = Arguments.createMap();
        user.putString("height", "250");
        user.putString("gender", "male");
        user.putString("userid", "u1");
        user.putString("dateofbirth", "1990-05-01");
        module.trackyDeviceScan(user);
        idle();
    }

    private void send(Intent intent) {
        // Every broadcast carries the scale's address, as the receivers check it.
        LocalBroadcaster.getInstance(react).send(intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", MAC));
        idle();
    }

    private static void idle() {
        // idleFor also runs tasks delayed by up to one second, which plain idle would leave
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static boolean logged(String message) {
        // Only logs under the BaseApplication tag count, and the message must match exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseApplication")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject result(String event) throws Exception {
        // Events are "BleResult " plus JSON. substring(10) drops that 10-character prefix, and
        // resultData holds a JSON string, so it is parsed a second time.
        assertTrue(event, event.startsWith("BleResult "));
        return new JSONObject(new JSONObject(event.substring(10)).getString("resultData"));
    }

    private static void assertScanStatus(String scan, JSONObject result) throws Exception {
        assertEquals(scan, result.getString("scan"));
        // Data results carry status 2. The scan field tells the live weight (0) apart from full or
        // final results (1).
        assertEquals("2", result.getString("status"));
    }
}
