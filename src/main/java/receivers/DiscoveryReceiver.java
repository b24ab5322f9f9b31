/*
 * Each recognised scan-service action is decoded from the intent here, and the matching
 * SdkCallback method then runs later on the given handler's thread rather than on the broadcast
 * thread. Other actions are ignored. stopScan asks BleScanService to stop the scan filed under
 * this class's fixed scan id.
 */
package receivers;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dravanex.qnble.scanner.BleScanService;
import com.qn.device.out.QNBleDevice;

import listeners.SdkCallback;

/**
 * Turns BleScanService's broadcasts into SdkCallback calls, made on the given handler. A scan
 * result becomes a QNBleDevice with the result's address, advertised name and signal strength.
 */
public class DiscoveryReceiver extends BroadcastReceiver {
    private static final String SCAN_ID = "qn-sdk-scan";

    private final SdkCallback callback;
    private final Handler handler;
    private final Context context;

    public DiscoveryReceiver(SdkCallback callback, Handler handler, Context context) {
        this.callback = callback;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BleScanService.ACTION_DEVICE_APPEAR.equals(action)) {
            // A device broadcast without a scan result is dropped without calling the callback.
            ScanResult result = intent.getParcelableExtra(BleScanService.EXTRA_SCAN_RESULT);
            if (result == null) {
                return;
            }
            ScanRecord record = result.getScanRecord();
            // The name is null when the result has no scan record; otherwise it is whatever the
            // record advertises, which can itself be null.
            final QNBleDevice device = new QNBleDevice(result.getDevice().getAddress(),
                    record == null ? null : record.getDeviceName(), result.getRssi());
            // The device is built before posting, so the callback gets values taken from this
            // intent.
            handler.post(() -> callback.onDeviceDiscover(device));
        } else if (BleScanService.ACTION_START_SCAN.equals(action)) {
            handler.post(callback::onStartScan);
        } else if (BleScanService.ACTION_STOP_SCAN.equals(action)) {
            handler.post(callback::onStopScan);
        } else if (BleScanService.ACTION_SCAN_FAIL.equals(action)) {
            // A failure broadcast without an error extra reports code 0.
            final int code = intent.getIntExtra(BleScanService.EXTRA_ERROR_CODE, 0);
            handler.post(() -> callback.onScanFail(code));
        }
    }

    public void stopScan() {
        BleScanService.stopScan(context, SCAN_ID);
    }
}
