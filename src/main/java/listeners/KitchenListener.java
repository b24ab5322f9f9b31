package listeners;

import com.qn.device.out.MeasureResult;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;

import java.util.List;

/**
 * A connected scale's data and events, as DataEventReceiver and ScaleEventReceiver pass them on.
 */
public interface KitchenListener {
    void onStateChange(QNBleDevice device, int state);

    void onStoredData(QNBleDevice device, List<MeasureResult> results);

    void onScaleData(QNBleDevice device, QNScaleData data);

    void onRealTimeWeight(QNBleDevice device, double weight);

    void onBatteryLevel(QNBleDevice device, int level);

    void onScaleEvent(QNBleDevice device, int event);

    void onGetSn(QNBleDevice device, String sn);
}
