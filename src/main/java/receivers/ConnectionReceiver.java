package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNWiFiConfig;

import utils.AppLogger;

/**
 * Follows the connection broadcasts of the scale being connected, and holds the WiFi config a
 * WiFi scale is to get (none unless one is given).
 */
public class ConnectionReceiver extends BroadcastReceiver {
    private volatile QNBleDevice device;
    private QNWiFiConfig wifiConfig;

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    public QNWiFiConfig getWiFiConfig() {
        return wifiConfig;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        QNBleDevice current = device;
        String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
        if (current == null || !current.getMac().equals(mac)) {
            return;
        }
        AppLogger.info("ConnectionReceiver", intent.getAction() + " "
                + intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0) + " mac:" + mac);
    }
}
