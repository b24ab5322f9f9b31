/*
 * Tests DataEventReceiver, which turns scale broadcasts into KitchenListener callbacks, under
 * Robolectric. setUp builds a device and a user, then wires a listener that saves state, weight,
 * battery, event and sn callbacks in calls and saves data and stored batches in scaleData and
 * stored. It then registers the receiver with LocalBroadcaster for six actions, and tearDown
 * unregisters it so later tests' broadcasts do not reach it. Tests that go through send or the
 * height presenter must idle the main looper before asserting. Tests that call onReceive directly
 * see the result at once.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dravanex.heightscale.HeightMeasurePresenter;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import constants.GoalType;
import constants.ShapeType;
import listeners.KitchenListener;
import localbroadcast.LocalBroadcaster;

@RunWith(RobolectricTestRunner.class)
public class ScaleBroadcastReceiversTest {
    /**
     * The device and every intent carry this address. Intents with another address are dropped, as
     * zeroBatteryUnknownMacAndMissingUserAreDropped checks.
     */
    private static final String MAC = "C8:47:8C:00:00:01";
    /**
     * The extra key that holds the sender's address on every intent.
     */
    private static final String ADDRESS = "com.dravanex.ble.EXTRA_DEVICE_ADDRESS";
    /**
     * The common prefix of the scale action names and extra keys, joined to a suffix such as
     * "BROADCAST_GET_STORE_DATA".
     */
    private static final String P = "com.dravanex.scale.constant.";
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000, used to date stored records relative
     * to now.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Keeps callbacks in arrival order, so a test can compare the whole sequence, including drops,
     * with one assertEquals.
     */
    private final List<String> calls = new ArrayList<>();
    private QNScaleData scaleData;
    /**
     * Null until onStoredData fires. sendStored resets it first, so assertNull proves that a whole
     * batch raised no callback.
     */
    private List<MeasureResult> stored;
    private Context ctx;
    private QNBleDevice device;
    private DataEventReceiver receiver;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        device = new QNBleDevice(MAC, "QN-Scale", -60);
        // The 170 cm height is what seriesRulesForMeasuredData uses to recompute BMI.
        QNUser user = new QNUser().init("u1", 170, "male", new Date(0), 0, ShapeType.SHAPE_NONE, GoalType.GOAL_NONE, 0, 0, 0, null);
        receiver = new DataEventReceiver(device, user, new KitchenListener() {
            public void onStateChange(QNBleDevice d, int state) { calls.add("state " + state); }
            public void onStoredData(QNBleDevice d, List<MeasureResult> results) { stored = results; }
            public void onScaleData(QNBleDevice d, QNScaleData data) { scaleData = data; }
            public void onRealTimeWeight(QNBleDevice d, double weight) { calls.add("weight " + weight); }
            public void onBatteryLevel(QNBleDevice d, int level) { calls.add("battery " + level); }
            public void onScaleEvent(QNBleDevice d, int event) { calls.add("event " + event); }
            public void onGetSn(QNBleDevice d, String sn) { calls.add("sn " + sn); }
        });
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"com.dravanex.ble.BROADCAST_CONNECTION_STATE", P + "BROADCAST_GET_REAL_TIME_WEIGHT",
                P + "BROADCAST_GET_REAL_TIME_DATA", P + "BROADCAST_GET_STORE_DATA", P + "BROADCAST_GET_BATTERY_DATA",
                "com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL"}) {
            filter.addAction(action);
        }
        // The same six actions are also what heightScalePresenterBroadcastsReachDataReceiver
        // relies on when it broadcasts from the presenter.
        LocalBroadcaster.getInstance(ctx).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        LocalBroadcaster.getInstance(ctx).unregisterReceiver(receiver);
    }

    /**
     * Idling the main looper runs the queued delivery, so callbacks have fired before the caller
     * asserts.
     */
    private void send(Intent intent) {
        LocalBroadcaster.getInstance(ctx).send(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a measurement with fixed BMI 24.9, body fat 21.5, BMR 1650 and method 1 for user u1
     * at 170 cm. Only the weight, the measure time and the scale version vary.
     */
    private static ScaleMeasuredBean bean(double weight, long time, int version) {
        BleScaleData data = new BleScaleData();
        data.setWeight(weight);
        data.setBmi(24.9);
        data.setBodyfat(21.5);
        data.setBmr(1650);
        data.setMeasureTime(new Date(time));
        data.setMethod(1);
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.setData(data);
        bean.setUser(new BleUser("u1", 170, 1, new Date(0), 0, 0, 0, 0, 0));
        bean.setBleScaleVersion(version);
        return bean;
    }

    private Intent measured(ScaleMeasuredBean bean) {
        return new Intent(P + "BROADCAST_GET_REAL_TIME_DATA").putExtra(P + "EXTRA_MEASURED_DATA", bean).putExtra(ADDRESS, MAC);
    }

    /**
     * Builds one 70 kg record per time, all with the same scale version, and calls onReceive
     * directly, so stored can be checked right after the call.
     */
    private void sendStored(int version, long... times) {
        ArrayList<ScaleMeasuredBean> beans = new ArrayList<>();
        for (long time : times) {
            beans.add(bean(70, time, version));
        }
        stored = null;
        receiver.onReceive(ctx, new Intent(P + "BROADCAST_GET_STORE_DATA")
                .putParcelableArrayListExtra(P + "EXTRA_STORE_DATAS", beans).putExtra(ADDRESS, MAC));
    }

    @Test
    public void measuredDataBroadcastReachesOnScaleData() {
        send(measured(bean(72.4, System.currentTimeMillis(), 0)));

        BleScaleData data = scaleData.getBleScaleData();
        assertEquals(72.4, data.getWeight(), 1e-9);
        assertEquals(24.9, data.getBmi(), 1e-9);
        assertEquals(21.5, data.getBodyfat(), 1e-9);
        assertEquals(1650, data.getBmr());
        // weight, BMI and the codes 3 to 17 the model reports
        assertEquals(17, scaleData.getDataList().size());
    }

    @Test
    public void seriesRulesForMeasuredData() {
        // With series type 1 the test expects the weight to pass through and body fat to come back
        // as 0.
        device.setSeriesType(1);
        send(measured(bean(72.4, 0, 0)));
        assertEquals(72.4, scaleData.getBleScaleData().getWeight(), 1e-9);
        assertEquals(0, scaleData.getBleScaleData().getBodyfat(), 1e-9);

        // With series type 8 the method becomes 8 and BMI is recomputed from the weight: 72.4 /
        // 2.89 ≈ 25.05 instead of the 24.9 sent.
        device.setSeriesType(8);
        send(measured(bean(72.4, 0, 0)));
        assertEquals(8, scaleData.getBleScaleData().getMethod());
        // BMI from the weight and the user's 170 cm; the rest as measured
        assertEquals(72.4 / (1.7 * 1.7), scaleData.getBleScaleData().getBmi(), 1e-9);
        assertEquals(21.5, scaleData.getBleScaleData().getBodyfat(), 1e-9);
    }

    @Test
    public void heightScalePresenterBroadcastsReachDataReceiver() {
        // Both presenter calls reach the registered receiver as broadcasts: the height failure as
        // state 14, then the weight. The looper is idled once before checking the order.
        HeightMeasurePresenter presenter = new HeightMeasurePresenter(MAC, ctx);
        presenter.getRealTimeHeightFail(new HeightModeStatus(), new BleScale());
        presenter.onGetRealTimeWeight(65.5, new HeightModeStatus(), new BleScale());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("state 14", "weight 65.5"), calls);
    }

    @Test
    public void connectionStatesMapToListenerStates() {
        // Eleven raw states give ten callbacks: 20 → 10, 22 and 34 → 11, 21 and 35 → 12, 5 to 9
        // unchanged, and 3 gives nothing.
        int[] states = {20, 22, 34, 21, 35, 5, 6, 7, 8, 9, 3};
        for (int state : states) {
            receiver.onReceive(ctx, new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE")
                    .putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state).putExtra(ADDRESS, MAC));
        }
        assertEquals(Arrays.asList("state 10", "state 11", "state 11", "state 12", "state 12",
                "state 5", "state 6", "state 7", "state 8", "state 9"), calls);
    }

    @Test
    public void zeroBatteryUnknownMacAndMissingUserAreDropped() {
        Intent battery = new Intent(P + "BROADCAST_GET_BATTERY_DATA").putExtra(ADDRESS, MAC);
        // A battery level of 0 raises no callback. The same Intent object is then reused with 80,
        // which is delivered.
        receiver.onReceive(ctx, battery.putExtra(P + "EXTRA_BATTERY_DATA", 0));
        receiver.onReceive(ctx, battery.putExtra(P + "EXTRA_BATTERY_DATA", 80));
        // A weight from an address other than the device's is dropped.
        receiver.onReceive(ctx, new Intent(P + "BROADCAST_GET_REAL_TIME_WEIGHT")
                .putExtra(P + "EXTRA_WEIGHT", 60.0).putExtra(ADDRESS, "00:11:22:33:44:55"));
        receiver.onReceive(ctx, measured(bean(72.4, 0, 0)).putExtra(ADDRESS, "00:11:22:33:44:55"));
        receiver.setUser(null);
        // This intent still holds level 80 from the earlier putExtra, so it is dropped only
        // because the user is now null.
        receiver.onReceive(ctx, battery);

        assertEquals(Arrays.asList("battery 80"), calls);
        assertNull(scaleData);
    }

    @Test
    public void storedDataOrderAndAgeFilterForListedModelsAndVersions() {
        long now = System.currentTimeMillis();
        // For model code 04E4 with version 12, the 30-day-old record is removed. Of the two
        // records left, the one two hours old sits at index 1.
        device.setModelCode("04E4");
        sendStored(12, now - HOUR, now - 2 * HOUR, now - 30 * 24 * HOUR);
        assertEquals(2, stored.size());
        assertEquals(now - 2 * HOUR, stored.get(1).getBleScaleData().getMeasureTime().getTime());

        // With version 30, records given oldest-first raise no callback at all.
        sendStored(30, now - 2 * HOUR, now - HOUR);
        assertNull(stored);
        // With version 13, two records with the same time also raise no callback.
        sendStored(13, now - HOUR, now - HOUR);
        assertNull(stored);

        // Version 14 keeps all three records, including the 30-day-old one.
        sendStored(14, now - 2 * HOUR, now - HOUR, now - 30 * 24 * HOUR);
        assertEquals(3, stored.size());
        // With a model code off that list, version 12 keeps all three as well.
        device.setModelCode("0001");
        sendStored(12, now - 2 * HOUR, now - HOUR, now - 30 * 24 * HOUR);
        assertEquals(3, stored.size());
    }
}
