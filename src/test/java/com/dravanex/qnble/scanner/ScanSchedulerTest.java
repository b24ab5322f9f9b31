/*
 * Drives BleScanService.startScan and stopScan on Robolectric's main looper and checks when the
 * scan itself ends, counted by SdkTestSupport.scans(). Four start/stop pairs end the scan at once,
 * but the fifth stop is deferred. Bluetooth turning off runs deferred stops and clears the start
 * history, and a new start for an id cancels that id's deferred stops. Each test begins from
 * SdkTestSupport.reset() and a fresh phone().
 */
package com.dravanex.qnble.scanner;

import static com.qn.device.out.SdkTestSupport.phone;
import static com.qn.device.out.SdkTestSupport.scans;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.qn.device.out.SdkTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ScanScheduler: a stop waits until the oldest of the last 5 real starts is 32 s old. */
@RunWith(RobolectricTestRunner.class)
public class ScanSchedulerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
        app = phone();
    }

    @Test
    public void fifthStopIsDelayedBy32sLessTheOldestStartsAge() throws Exception {
        startAndStopFourTimes();
        Thread.sleep(2_000); // the scheduler reads the wall clock
        // The oldest of the five starts is about 2 s old, so the stop is posted 32 000 - 2 000 =
        // 30 000 ms out: 28 000 ms leaves the scan running and 2 000 more ends it.
        BleScanService.startScan(app, "a", false);
        BleScanService.stopScan(app, "a");
        idle(28_000);
        assertEquals(1, scans().size());
        idle(2_000);
        assertTrue(scans().isEmpty());

        BleScanService.startScan(app, "a", false);
        BleScanService.startScan(app, "b", false);
        BleScanService.stopScan(app, "a");
        idle(0);
        assertTrue(BleScanService.isReallyStopScan(app, "b"));
        assertEquals(1, scans().size());
    }

    @Test
    public void bluetoothOffRunsPendingStopsAndForgetsTheStarts() {
        startAndStopFourTimes();
        BleScanService.startScan(app, "a", false);
        BleScanService.stopScan(app, "a");
        idle(0);
        assertEquals(1, scans().size());

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        idle(0);
        assertTrue(scans().isEmpty());
        // After the broadcast only this start is remembered, so the later stop runs without delay.
        BleScanService.startScan(app, "a", false);
        idle(32_000); // the stop that Bluetooth-off ran doesn't run again
        assertEquals(1, scans().size());
        BleScanService.stopScan(app, "a");
        idle(0);
        assertTrue(scans().isEmpty());
    }

    @Test
    public void startCancelsEveryStopPendingForItsId() {
        startAndStopFourTimes();
        BleScanService.startScan(app, "a", false);
        BleScanService.stopScan(app, "a");
        // Both stops are deferred; the start on the next line has to cancel each of them, or the
        // scan would end within 32 s.
        BleScanService.stopScan(app, "a");
        BleScanService.startScan(app, "a", false);
        idle(32_000);
        assertEquals(1, scans().size());
    }

    /**
     * There is no wait between pairs, so these four starts are recent enough to delay the next
     * stop, while each of their own stops takes effect at once.
     */
    private void startAndStopFourTimes() {
        for (int i = 0; i < 4; i++) {
            BleScanService.startScan(app, "a", false);
            BleScanService.stopScan(app, "a");
            idle(0);
        }
        assertTrue(scans().isEmpty());
    }

    /**
     * Advances the looper's fake clock and runs the tasks that fall due; only Thread.sleep moves
     * the wall clock.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }
}
