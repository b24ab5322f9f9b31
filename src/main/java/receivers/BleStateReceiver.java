/*
 * Turns Bluetooth adapter state-change broadcasts into a BleSystemState and passes it to a
 * listener. The listener can be replaced from another thread.
 */
package receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import constants.BleSystemState;

import listeners.ScaleListener;

/**
 * Tells its listener the phone's Bluetooth state as the adapter reports it.
 */
public class BleStateReceiver extends BroadcastReceiver {
    private volatile ScaleListener listener;

    public void setListener(ScaleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The volatile field is read once, so the null check and the call use the same listener.
        ScaleListener current = listener;
        if (current == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        // A broadcast without a state extra gives BluetoothAdapter.ERROR, which maps to Unknown.
        current.onBleSystemState(toSystemState(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)));
    }

    private static BleSystemState toSystemState(int adapterState) {
        switch (adapterState) {
            case BluetoothAdapter.STATE_ON:
                return BleSystemState.PoweredOn;
            case BluetoothAdapter.STATE_OFF:
                return BleSystemState.PoweredOff;
            // Both turning states report Resetting. This mapping never produces Unsupported or
            // Unauthiorized.
            case BluetoothAdapter.STATE_TURNING_ON:
            case BluetoothAdapter.STATE_TURNING_OFF:
                return BleSystemState.Resetting;
            default:
                return BleSystemState.Unknown;
        }
    }
}
