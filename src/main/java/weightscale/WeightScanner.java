package weightscale;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.util.Log;

import com.lanvolio.visitdoctor.blemanager.ScanResultListener;

import java.util.Collections;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Scans for scales that advertise the Bluetooth SIG Weight Scale service (0x181D) with a Weight
 * Measurement as service data, and reports the first reading with QnScaleManager's keys, then
 * stops. scan/status: 1/2 for a reading, 2/3 when there is no Bluetooth LE scanner, 2/4 when the
 * scan fails.
 */
public class WeightScanner {
    private static final ParcelUuid WEIGHT_SCALE_SERVICE =
            ParcelUuid.fromString("0000181d-0000-1000-8000-00805f9b34fb");
    private static final double KG_PER_LB = 0.45359237;
    String tag = "WeightScanner";
    UserProvider userProvider;
    ScanResultListener resultReporter;
    BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results still queued after stop() are dropped.
            if (scanner != null) {
                reportWeight(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Log.d(tag, "onScanFailed >>>" + errorCode);
            report("2", "4");
        }
    };

    public WeightScanner(UserProvider userProvider, ScanResultListener scanResultListener) {
        this.userProvider = userProvider;
        this.resultReporter = scanResultListener;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The LE scanner is null while Bluetooth is off.
        scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            report("2", "3");
            return;
        }
        // An empty service data prefix matches any Weight Measurement.
        ScanFilter filter = new ScanFilter.Builder()
                .setServiceData(WEIGHT_SCALE_SERVICE, new byte[0])
                .build();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(Collections.singletonList(filter), settings, scanCallback);
    }

    public void stop() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    /**
     * Weight Measurement: a flags byte (bit 0 set: pounds) and the weight as uint16 little-endian,
     * in 0.005 kg or 0.01 lb. Advertisements without one are skipped.
     */
    void reportWeight(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] data = record != null ? record.getServiceData(WEIGHT_SCALE_SERVICE) : null;
        if (data == null || data.length < 3) {
            return;
        }
        int raw = (data[1] & 0xff) | (data[2] & 0xff) << 8;
        double weight = (data[0] & 0x01) != 0 ? raw * 0.01 * KG_PER_LB : raw * 0.005;
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("body_weight", String.format(Locale.US, "%.2f", weight));
            Double height = heightInCm();
            if (height != null && height > 0) {
                resultJson.put("body_bmi", String.format(Locale.US, "%.2f", weight / Math.pow(height / 100, 2)));
            }
            resultJson.put("device_address", result.getDevice().getAddress());
            resultJson.put("name", record.getDeviceName());
            resultJson.put("scan", "1");
            resultJson.put("status", "2");
            Log.d(tag, "Final Result Object : > " + resultJson);
            resultReporter.scanResultData(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stop();
    }

    private Double heightInCm() {
        try {
            return Double.parseDouble(userProvider.getHeight());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void report(String scan, String status) {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("scan", scan);
            resultJson.put("status", status);
            resultReporter.scanResultData(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
