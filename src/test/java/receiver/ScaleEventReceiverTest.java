/*
 * Tests ScaleEventReceiver by calling onReceive directly with intents built by receive; no
 * broadcaster or looper is involved. The listener writes event codes, states and serial numbers
 * into calls. Each test therefore checks the whole mapping from broadcasts to listener calls,
 * including inputs that produce nothing, with one ordered list. The last test checks that
 * support-function broadcasts change the QNBleDevice flags and raise no callback.
 */
package receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;

import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.out.MeasureResult;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import listeners.KitchenListener;

@RunWith(RobolectricTestRunner.class)
public class ScaleEventReceiverTest {
    private static final String MAC = "C8:47:8C:00:00:02";
    private static final String P = "com.dravanex.scale.constant.";

    private final List<String> calls = new ArrayList<>();
    private QNBleDevice device;
    private ScaleEventReceiver receiver;

    @Before
    public void setUp() {
        device = new QNBleDevice(MAC, "QN-Scale", -60);
        receiver = new ScaleEventReceiver(device, new QNUser(), new KitchenListener() {
            public void onStateChange(QNBleDevice d, int state) { calls.add("state " + state); }
            public void onStoredData(QNBleDevice d, List<MeasureResult> results) { calls.add("stored"); }
            public void onScaleData(QNBleDevice d, QNScaleData data) { calls.add("data"); }
            public void onRealTimeWeight(QNBleDevice d, double weight) { calls.add("weight"); }
            public void onBatteryLevel(QNBleDevice d, int level) { calls.add("battery"); }
            public void onScaleEvent(QNBleDevice d, int event) { calls.add(String.valueOf(event)); }
            public void onGetSn(QNBleDevice d, String sn) { calls.add("sn " + sn); }
        });
    }

    /**
     * Picks the putExtra overload that matches the value's runtime type. A null value matches no
     * branch, so the intent carries only the address; that is how missing extras are tested.
     */
    private void receive(String action, String extra, Object value) {
        Intent intent = new Intent(action).putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", MAC);
        if (value instanceof Parcelable) {
            intent.putExtra(extra, (Parcelable) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(extra, (boolean) (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(extra, (int) (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(extra, (String) value);
        }
        receiver.onReceive(null, intent);
    }

    @Test
    public void userManagementResultsBecomeScaleEvents() {
        // Visit result 1 gives event 6 and 2 gives 7. The GET_ and VA_ actions map alike.
        receive(P + "BROADCAST_GET_USER_VISIT_DATA", P + "EXTRA_USER_VISIT_DATA", new UserVisitResult(1));
        receive(P + "BROADCAST_VA_USER_VISIT_DATA", P + "EXTRA_USER_VISIT_DATA", new UserVisitResult(2));
        // A visit broadcast without its extra raises nothing.
        receive(P + "BROADCAST_GET_USER_VISIT_DATA", P + "EXTRA_USER_VISIT_DATA", null);
        // Register true gives 4 and false gives 5.
        receive(P + "BROADCAST_GET_USER_REGISTER_DATA", P + "EXTRA_USER_REGISTER_DATA", new UserRegisterResult(true));
        receive(P + "BROADCAST_VA_USER_REGISTER_DATA", P + "EXTRA_USER_REGISTER_DATA", new UserRegisterResult(false));
        // User-defined delete true gives 8 and false gives 9.
        receive(P + "BROADCAST_GET_USER_DEFINED_DELETE_DATA", P + "EXTRA_USER_DEFINED_DELETE_DATA", new UserDefinedDeleteResult(true));
        receive(P + "BROADCAST_VA_USER_DELETE_DATA", P + "EXTRA_USER_DEFINED_DELETE_DATA", new UserDefinedDeleteResult(false));
        // Delete result 1 gives 8 and 2 gives 9, the same codes as the user-defined delete.
        receive(P + "BROADCAST_GET_USER_DELETE_DATA", P + "EXTRA_USER_DELETE_DATA", new UserDeleteResult(1));
        receive(P + "BROADCAST_GET_USER_DELETE_DATA", P + "EXTRA_USER_DELETE_DATA", new UserDeleteResult(2));
        receive(P + "BROADCAST_ON_SYNC_USER_INFO_COMPLETE", P + "EXTRA_ON_SYNC_USER_RESULT", true);
        // A sync broadcast without its result still raises 11, while true gives 10.
        receive(P + "BROADCAST_ON_SYNC_USER_INFO_COMPLETE", P + "EXTRA_ON_SYNC_USER_RESULT", null);

        assertEquals(Arrays.asList("6", "7", "4", "5", "8", "9", "8", "9", "10", "11"), calls);
    }

    @Test
    public void settingResultsWifiStatesAndSnBecomeEvents() {
        receive(P + "BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT", P + "EXTRA_UPDATE_IDENTIFY_WEIGHT", true);
        // Identify-weight true gives 12; without its extra it gives 13.
        receive(P + "BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT", P + "EXTRA_UPDATE_IDENTIFY_WEIGHT", null);
        // Fat-measure setting true gives 14 and false 15; the user-config setting uses the same
        // two codes.
        receive(P + "BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", P + "EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", true);
        receive(P + "BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", P + "EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", false);
        receive(P + "BROADCAST_SET_USER_SCALE_CONFIG_RESULT", P + "EXTRA_SET_USER_SCALE_CONFIG_RESULT", true);
        receive(P + "BROADCAST_SET_USER_SCALE_CONFIG_RESULT", P + "EXTRA_SET_USER_SCALE_CONFIG_RESULT", false);
        // Here states 20, 22 and 21 become scale events 1, 2 and 3, not state changes, and state 5
        // raises nothing.
        for (int state : new int[]{20, 22, 21, 5}) {
            receive("com.dravanex.ble.BROADCAST_CONNECTION_STATE", "com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
        }
        receive(P + "BROADCAST_GET_SN", P + "EXTRA_GET_SN", "SN123");
        // The WSP bow serial number raises no callback; only BROADCAST_GET_SN reaches onGetSn.
        receive(P + "BROADCAST_GET_WSP_BOW_SN", P + "EXTRA_GET_WSP_BOW_SN", "SN456");

        assertEquals(Arrays.asList("12", "13", "14", "15", "14", "15", "1", "2", "3", "sn SN123"), calls);
    }

    @Test
    public void supportFunctionFlagsAreWrittenIntoTheDevice() {
        String action = P + "BROADCAST_GET_DEVICE_SUPPORT_FUNCTION";
        // Each support broadcast rewrites both flags. The one missing from the intent becomes
        // false, so the second call clears fat-measurement control.
        receive(action, "extra_is_support_control_fat_measurement", true);
        assertTrue(device.isSupportControlFatMeasurement());
        assertFalse(device.isSupportIdentifyWeight());

        receive(action, "extra_is_support_identify_weight", true);
        assertFalse(device.isSupportControlFatMeasurement());
        assertTrue(device.isSupportIdentifyWeight());
        assertEquals(0, calls.size());
    }
}
