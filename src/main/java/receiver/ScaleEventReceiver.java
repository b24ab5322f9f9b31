/*
 * Turns broadcasts from the scale SDK into calls on a KitchenListener, each naming a registered
 * scale and an integer event code. Scales are added through the constructor or addDevice and the
 * user through the constructor or setUser; both must be in place before broadcasts arrive, or
 * onReceive logs an error and drops them. For each broadcast, onReceive switches on the action,
 * reads the device address extra and looks up the matching scale. It then reduces the reported
 * outcome to a success or failure code for onScaleEvent, or passes a serial number to onGetSn. The
 * support-function broadcast instead writes capability flags onto the stored scale.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

import java.util.HashMap;
import java.util.Map;

import listeners.KitchenListener;

import utils.AppLogger;

/**
 * BroadcastReceiver used to receive broadcast messages from the SDK.
 */
public class ScaleEventReceiver extends BroadcastReceiver {

    /**
     * May be null; every dispatch checks it, so a receiver without a listener still logs results
     * and still updates scale flags from the support-function broadcast.
     */
    private KitchenListener callback;
    /**
     * Keyed by getMac(). Every lookup below uses the broadcast's device address extra as
     * the key, so a device only gets events when that address equals its key. Adding a second
     * device with the same key replaces the first.
     */
    private Map<String, QNBleDevice> devices = new HashMap<>();
    /**
     * Only tested for null in onReceive and not read anywhere else, so any non-null user allows
     * dispatch.
     */
    private QNUser user;


    /**
     * A null device is skipped, which leaves the map empty, so every broadcast is dropped until
     * addDevice registers a scale.
     */
    public ScaleEventReceiver(QNBleDevice device, QNUser user, KitchenListener callback) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
        this.user = user;
        this.callback = callback;
    }

    /**
     * Lets a scale registered later receive events; null is ignored rather than stored under a
     * null key.
     */
    public void addDevice(QNBleDevice device){
        if(device != null) {
            devices.put(device.getMac(), device);
        }
    }

    /**
     * Passing null here makes onReceive stop at its user check for every later broadcast.
     */
    public void setUser(QNUser user){
        this.user = user;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored silently, before the two guards below that log an error.
        if (intent == null) {
            return;
        }
        // The device check runs before the user check, so with both missing only the device error
        // is logged; either failure ends handling before the action is read.
        if(devices.isEmpty()){
            AppLogger.error("ScaleEventReceiver","当前绑定的设备为null");
            return;
        }
        if(user == null){
            AppLogger.error("ScaleEventReceiver","当前绑定的用户为null");
            return;
        }
        // The action selects one case below; any action not listed reaches the default case and is
        // ignored.
        String action = intent.getAction();
        String deviceMac;
        switch (action) {
            /*
             * 获取到用户管理秤蓝牙绑定接入用户的广播
             */
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA":
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA":
                // A missing result payload is logged and ends handling before the device lookup,
                // so the listener never hears about it.
                UserVisitResult userVisitResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA");
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(userVisitResult == null){
                    AppLogger.error("ScaleEventReceiver","用户管理秤访问用户结果: userVisitResult 对象为null");
                    return;
                }
                // When the address extra matches no registered key, nothing is sent to the
                // listener, but the result is still logged below. A visit result of 1 gives code
                // 6, and any other value gives 7; for example, 0 or 2 both give 7.
                if (callback != null && devices.get(deviceMac) != null){
                    if(userVisitResult.getVisitResult() == 1){
                        callback.onScaleEvent(devices.get(deviceMac),6);
                    }else{
                        callback.onScaleEvent(devices.get(deviceMac),7);
                    }
                }
                AppLogger.info("ScaleEventReceiver","用户管理秤用户访问结果: " + userVisitResult.getVisitResult());
                break;
            /*
             * 获取到WSP秤同步用户回来的用户信息
             */
            case "com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE":
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null && devices.get(deviceMac) != null){
                    // The boolean extra defaults to false when absent, so a broadcast without it
                    // is reported as failure code 11 rather than success code 10.
                    if(intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT",false)){
                        callback.onScaleEvent(devices.get(deviceMac),10);
                    }else{
                        callback.onScaleEvent(devices.get(deviceMac),11);
                    }
                }
                break;
            // Both register actions share one payload extra; success gives code 4 and failure
            // gives 5. A missing payload is logged at info level here, where the other cases log
            // at error level.
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA":
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                UserRegisterResult userRegisterResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA");
                if(userRegisterResult == null){
                    AppLogger.info("ScaleEventReceiver","用户管理秤注册用户结果: userRegisterResult对象为null");
                    return;
                }
                if (callback != null && devices.get(deviceMac) != null){
                    if(userRegisterResult.isSuccess()){
                        callback.onScaleEvent(devices.get(deviceMac),4);
                    }else{
                        callback.onScaleEvent(devices.get(deviceMac),5);
                    }
                }
                AppLogger.info("ScaleEventReceiver","用户管理秤注册用户结果: " + userRegisterResult.isSuccess());
                break;
            // Both delete actions read the same defined-delete payload extra; a successful delete
            // gives code 8 and a failed one gives 9.
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA":
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA":
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                UserDefinedDeleteResult userDefinedDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                if (userDefinedDeleteResult == null) {
                    AppLogger.error("ScaleEventReceiver","用户管理秤自定义删除用户结果: UserDefinedDeleteResult 对象为null");
                    return;
                }
                if (callback != null && devices.get(deviceMac) != null){
                    if (userDefinedDeleteResult.isDeleteSuccess()) {
                        callback.onScaleEvent(devices.get(deviceMac),8);
                    } else {
                        callback.onScaleEvent(devices.get(deviceMac),9);
                    }
                }
                AppLogger.info("ScaleEventReceiver","用户管理秤自定义删除用户结果: " + userDefinedDeleteResult.isDeleteSuccess());
                break;
            // This payload carries an integer result instead of a boolean: 1 gives code 8 and any
            // other value gives 9. These are the same codes as the defined delete, so the listener
            // cannot tell the two kinds of deletion apart.
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA":
                UserDeleteResult userDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DELETE_DATA");
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (userDeleteResult == null) {
                    AppLogger.error("ScaleEventReceiver","WSP秤删除用户结果: UserDeleteResult 对象为null");
                    return;
                }
                if (callback != null && devices.get(deviceMac) != null){
                    if (userDeleteResult.getDeleteResult() == 1) {
                        callback.onScaleEvent(devices.get(deviceMac),8);
                    } else {
                        callback.onScaleEvent(devices.get(deviceMac),9);
                    }
                }
                AppLogger.info("ScaleEventReceiver","WSP秤删除用户结果: " + userDeleteResult.getDeleteResult());
                break;
            /*
             * 获取到蓝牙秤固件SN的广播
             */
            case "com.dravanex.scale.constant.BROADCAST_GET_SN":
                // The serial string goes to onGetSn unchanged and is null when the extra is
                // absent; the listener is only called for a registered address.
                String getSnResult = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_SN");
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null && devices.get(deviceMac) != null){
                    callback.onGetSn(devices.get(deviceMac),getSnResult);
                }
                AppLogger.info("ScaleEventReceiver","公版蓝牙秤获取SN结果: " + getSnResult);
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN":
                // The serial number from this broadcast is only logged; no listener method is
                // called with it.
                String wspBowSnResult = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_BOW_SN");
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null){
                    devices.get(deviceMac);
                }
                AppLogger.info("ScaleEventReceiver","WSP秤获取SN结果: " + wspBowSnResult);
                break;
            /*
             * 获取到WSP秤同步地理位置的广播
             */
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION":
                // Defaults to false when the extra is absent; the value is only logged.
                boolean wspBowLocationResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_WSP_BOW_LOCATION",false);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null){
                    devices.get(deviceMac);
                }
                AppLogger.info("ScaleEventReceiver","WSP秤同步地理位置结果: " + wspBowLocationResult);
                break;
            /*
             * 获取到蓝牙秤WiFi 配置相关信息的广播
             */
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                // The state defaults to 0 when absent, which matches none of the cases below and
                // falls to the empty default. The mapping is 20 to code 1 (setting in progress),
                // 22 to code 2 (success) and 21 to code 3 (failure), so the event codes do not
                // follow the numeric order of the states.
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                switch (connectionState) {
                    case 20:
                        if(callback != null && devices.get(deviceMac) != null){
                            callback.onScaleEvent(devices.get(deviceMac),1);
                        }
                        AppLogger.info("ScaleEventReceiver","蓝牙秤正在设置WIFI");
                        break;
                    case 22:
                        if(callback != null && devices.get(deviceMac) != null){
                            callback.onScaleEvent(devices.get(deviceMac),2);
                        }
                        AppLogger.info("ScaleEventReceiver","蓝牙秤设置WIFI成功");
                        break;
                    case 21:
                        if(callback != null && devices.get(deviceMac) != null){
                            callback.onScaleEvent(devices.get(deviceMac),3);
                        }
                        AppLogger.info("ScaleEventReceiver","蓝牙秤设置WIFI失败");
                        break;
                    default:
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT":
                // A true result gives code 12 and false, including a missing extra, gives 13;
                // unlike the cases above, nothing is logged here.
                boolean weightResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT",false);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null && devices.get(deviceMac) != null){
                    if(weightResult){
                        callback.onScaleEvent(devices.get(deviceMac),12);
                    }else {
                        callback.onScaleEvent(devices.get(deviceMac),13);
                    }
                }
                break;
            // The two capability extras below use bare lowercase keys rather than the prefixed
            // keys used elsewhere.
            case "com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION":
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                boolean isSupportControlFatMeasurement = intent.getBooleanExtra("extra_is_support_control_fat_measurement",false);
                boolean isSupportIdentifyWeight = intent.getBooleanExtra("extra_is_support_identify_weight",false);
                // The listener is neither checked nor called here; the flags are written onto the
                // stored scale object so later code reading it sees the scale's capabilities.
                // Because both flags default to false, a broadcast missing an extra clears a flag
                // set earlier.
                QNBleDevice device = devices.get(deviceMac);
                if(device != null){
                    device.setSupportControlFatMeasurement(isSupportControlFatMeasurement);
                    device.setSupportIdentifyWeight(isSupportIdentifyWeight);
                    AppLogger.info("设置 isSupportControlFatMeasurement "+isSupportControlFatMeasurement);
                    AppLogger.info("设置 isSupportIdentifyWeight "+isSupportIdentifyWeight);
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT":
                // A true result gives code 14 and false gives 15.
                boolean measureFatResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT",false);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null && devices.get(deviceMac) != null){
                    if(measureFatResult){
                        callback.onScaleEvent(devices.get(deviceMac),14);
                    }else {
                        callback.onScaleEvent(devices.get(deviceMac),15);
                    }
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT":
                // Uses the same codes 14 and 15 as the fat-measure result above, so the listener
                // gets the same code from both broadcasts.
                boolean setResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT",false);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null && devices.get(deviceMac) != null){
                    if(setResult){
                        callback.onScaleEvent(devices.get(deviceMac),14);
                    }else {
                        callback.onScaleEvent(devices.get(deviceMac),15);
                    }
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT":
                // The reset result is read from its extra, defaulting to false when absent, but is
                // neither forwarded to the listener nor logged.
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_RESET_RESULT",false);
                deviceMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(callback != null){
                    devices.get(deviceMac);
                }
                break;
            default:
                break;
        }
    }
}
