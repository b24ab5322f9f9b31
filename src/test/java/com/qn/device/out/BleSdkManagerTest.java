/*
 * Calls BleSdkManager's public methods with one condition wrong at a time and checks the
 * ResultCode each reports. Tests also check requests recorded in ScaleBleService.ASKED, scans from
 * SdkTestSupport and listener calls. The heard list is shared: the ConnectCallback adds result
 * codes and quiet proxy listeners add method names, in call order, and assertHeard looks only at
 * the newest entry. Tests force initialization by setting BleSdkManager.sdkInitialized, and each
 * starts from SdkTestSupport.reset() with the manager fetched for a fresh phone().
 */
package com.qn.device.out;

import static com.qn.device.out.SdkTestSupport.phone;
import static com.qn.device.out.SdkTestSupport.scans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dravanex.scale.measure.ble.ScaleBleService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import constants.BleSystemState;
import constants.GoalType;
import constants.ResultCode;
import constants.ShapeType;
import listeners.ConnectCallback;
import listeners.KitchenListener;
import listeners.ScaleListener;
import listeners.SdkCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** BleSdkManager's public calls and the checks they make. */
@RunWith(RobolectricTestRunner.class)
public class BleSdkManagerTest {
    private static final Date BORN = new Date(0);
    /**
     * Holds Integer codes and String method names together, so checks compare with getCode() or a
     * method name depending on what the last call added.
     */
    private final List<Object> heard = new ArrayList<>();
    private final ConnectCallback callback = (code, message) -> heard.add(code);
    private BleSdkManager sdk;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
        sdk = BleSdkManager.getInstance(phone());
    }

    @Test
    public void buildUserRejectsEachBadArgument() {
        // Every argument is valid here, so the failure reported is that the SDK is not
        // initialized.
        assertNull(user("u1", "male", BORN, 0, 0));
        assertHeard(ResultCode.ERROR_NOT_INIT_SDK);
        BleSdkManager.sdkInitialized = true;
        // A null ShapeType, an argument user() never varies, is refused as illegal.
        assertNull(sdk.buildUser("u1", 170, "male", BORN, 0, null, GoalType.GOAL_NONE, 0, callback));
        assertHeard(ResultCode.ERROR_ILLEGAL_ARGUMENT);
        // Gender is matched case-sensitively: Male fails while male and female pass.
        assertNull(user("u1", "Male", BORN, 0, 0));
        assertHeard(ResultCode.ERROR_USER_GENDER);
        assertNull(user(null, "female", BORN, 0, 0));
        assertHeard(ResultCode.ERROR_USER_ID_EMPTY);
        assertNull(user("u1", "male", null, 0, 0));
        assertHeard(ResultCode.ERROR_USER_BIRTHDAY);
        // A birthday one day in the future is refused just like a null one.
        Calendar future = Calendar.getInstance();
        future.add(Calendar.DAY_OF_MONTH, 1);
        assertNull(user("u1", "male", future.getTime(), 0, 0));
        assertHeard(ResultCode.ERROR_USER_BIRTHDAY);
        // Athlete type 2 is refused while 0 and 1 pass, and a negative clothes weight is refused.
        assertNull(user("u1", "male", BORN, 2, 0));
        assertHeard(ResultCode.ERROR_USER_ATHLETE_TYPE);
        assertNull(user("u1", "male", BORN, 0, -0.5));
        assertHeard(ResultCode.ERROR_ILLEGAL_ARGUMENT);
        assertNotNull(user("u1", "female", BORN, 1, 0));
        assertHeard(ResultCode.OK);
    }

    @Test
    public void connectDeviceNeedsADataListenerAndBluetoothOn() {
        BleSdkManager.sdkInitialized = true;
        sdk.connectDevice(new QNBleDevice("C4:00:00:00:00:01", "S", -50), null, callback);
        assertHeard(ResultCode.ERROR_MISS_DATA_LISTENER);

        sdk.setDataListener(quiet(KitchenListener.class));
        // With the listener in place, the remaining fault is the disabled adapter, which shows
        // both as PoweredOff state and as ERROR_BLUETOOTH_CLOSED.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertEquals(BleSystemState.PoweredOff.ordinal(), sdk.getBluetoothState());
        sdk.connectDevice(new QNBleDevice("C4:00:00:00:00:01", "S", -50), null, callback);
        assertHeard(ResultCode.ERROR_BLUETOOTH_CLOSED);
        // Neither refused call reached the scale service.
        assertTrue(ScaleBleService.ASKED.isEmpty());
    }

    @Test
    public void bluetoothStateNeedsSupportThenPermission() {
        assertEquals(BleSystemState.PoweredOn.ordinal(), sdk.getBluetoothState());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Denying BLUETOOTH_CONNECT turns PoweredOn into Unauthiorized, and removing the BLE
        // feature then gives Unsupported with the permission still denied, so support is checked
        // first.
        assertEquals(BleSystemState.Unauthiorized.ordinal(), sdk.getBluetoothState());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        assertEquals(BleSystemState.Unsupported.ordinal(), sdk.getBluetoothState());
    }

    @Test
    public void disconnectStopsOnlyTheConnectedMac() {
        BleSdkManager.sdkInitialized = true;
        sdk.setDataListener(quiet(KitchenListener.class));
        sdk.connectDevice(new QNBleDevice("C4:00:00:00:00:01", "S", -50), null, callback);
        assertHeard(ResultCode.OK);

        // A MAC other than the connected one is refused and sends no request, so ASKED still holds
        // just the connect.
        sdk.disconnectDevice(new QNBleDevice("C4:00:00:00:00:02", "S", -50), callback);
        assertHeard(ResultCode.ERROR_ILLEGAL_ARGUMENT);
        assertEquals(1, ScaleBleService.ASKED.size());
        // Only the MAC has to match: a different name and RSSI still stop the device, and the OK
        // arrives after a 200 ms delay.
        sdk.disconnectDevice(new QNBleDevice("C4:00:00:00:00:01", "T", -70), callback);
        assertEquals("stop", ScaleBleService.ASKED.get(1)[0]);
        heard.clear();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertHeard(ResultCode.OK);

        // A quick reconnect: the device connected within the 200 ms stays connected.
        sdk.connectDevice(new QNBleDevice("C4:00:00:00:00:01", "S", -50), null, callback);
        sdk.disconnectDevice(new QNBleDevice("C4:00:00:00:00:01", "T", -70), callback);
        sdk.connectDevice(new QNBleDevice("C4:00:00:00:00:03", "S", -50), null, callback);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        sdk.disconnectDevice(new QNBleDevice("C4:00:00:00:00:03", "S", -50), callback);
        // The requests run connect, stop, connect, stop, connect, stop; the last stop, for 03, is
        // sent because 03 became the connected device.
        assertEquals(6, ScaleBleService.ASKED.size());
        assertEquals("stop", ScaleBleService.ASKED.get(5)[0]);
    }

    @Test
    public void stateListenerSetBeforeInitHearsBluetoothThroughInit() {
        sdk.setBleStateListener(quiet(ScaleListener.class));
        bluetoothTurns(BluetoothAdapter.STATE_OFF);
        // The OFF broadcast already reaches a listener set before initSdk.
        assertEquals(Arrays.asList("onBleSystemState"), heard);
        // initSdk has to keep that listener, or the ON broadcast would go unheard.
        sdk.initSdk("id", "file:///android_asset/id.qn", (code, message) -> { });
        bluetoothTurns(BluetoothAdapter.STATE_ON);
        assertEquals(Arrays.asList("onBleSystemState", "onBleSystemState"), heard);
    }

    private static void bluetoothTurns(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // Receivers run on the main looper, so it is drained before heard is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discoveryNeedsInitAndAListener() {
        // The init check comes before the listener check.
        sdk.startBleDeviceDiscovery(callback);
        assertHeard(ResultCode.ERROR_NOT_INIT_SDK);
        BleSdkManager.sdkInitialized = true;
        sdk.startBleDeviceDiscovery(callback);
        assertHeard(ResultCode.ERROR_MISS_DISCOVERY_LISTENER);

        sdk.setBleDeviceDiscoveryListener(quiet(SdkCallback.class));
        sdk.startBleDeviceDiscovery(callback);
        assertHeard(ResultCode.OK);
        assertEquals(1, scans().size());
        // onStartScan is posted to the main looper and is heard only after idling; onStopScan
        // works the same way.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onStartScan", heard.get(heard.size() - 1));
        sdk.stopBleDeviceDiscovery(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scans().isEmpty());
        assertEquals("onStopScan", heard.get(heard.size() - 1));
    }

    private QNUser user(String id, String gender, Date birthday, int athleteType, double clothesWeight) {
        // Height, shape and goal are fixed so each call varies only the remaining arguments.
        return sdk.buildUser(id, 170, gender, birthday, athleteType, ShapeType.SHAPE_NONE, GoalType.GOAL_NONE,
                clothesWeight, callback);
    }

    private void assertHeard(ResultCode expected) {
        // Compares with the newest entry only, so earlier codes are not checked again.
        assertEquals(expected.getCode(), heard.get(heard.size() - 1));
    }

    /** A listener that only notes which of its methods were called. */
    private <T> T quiet(Class<T> type) {
        // Every method called on the proxy records its name and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }
}
