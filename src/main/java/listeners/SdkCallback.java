/*
 * Receives scan events: devices found, split into plain, broadcast and kitchen devices; scan start
 * and stop; and scan failure. DiscoveryReceiver passes a failure code of 0 when the broadcast
 * carries none.
 */
package listeners;

import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;

/**
 * Discovery events: devices found, scan started, stopped or failed.
 */
public interface SdkCallback {
    void onDeviceDiscover(QNBleDevice device);

    void onStartScan();

    void onStopScan();

    void onScanFail(int code);

    void onBroadcastDeviceDiscover(QNBleBroadcastDevice device);

    void onKitchenDeviceDiscover(QNBleKitchenDevice device);
}
