/*
 * Turns broadcast intents from the scale layer into callbacks on a KitchenListener, for the
 * devices and the user that are registered here. onReceive reads the intent's action and a device
 * MAC extra, then looks up the registered QNBleDevice by that MAC. Stored batches and real-time
 * results are converted into MeasureResult or QNScaleData, and each weight, battery and
 * connection-state broadcast is forwarded. A broadcast is dropped when it has no registered device
 * for its MAC, when no user is set, or when its payload is missing. The constructor also registers
 * a VisitorAdjustCallback that holds this receiver.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.scale.config.EightVisitorAdjustManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import listeners.KitchenListener;
import adjust.VisitorAdjustCallback;
import utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataEventReceiver extends BroadcastReceiver {

    /**
     * Registered devices keyed by MAC, which is the same key that every broadcast's device-address
     * extra is looked up with; adding a second device with the same MAC replaces the first.
     */
    private Map<String, QNBleDevice> devices = new HashMap<>();

    /**
     * User passed to QNScaleData.convertData for real-time results; onReceive ignores every
     * broadcast while this is null.
     */
    private QNUser user;

    private KitchenListener listener;

    /**
     * A null device is skipped, so the map can start empty; in that state onReceive drops
     * everything until addDevice is called.
     */
    public DataEventReceiver(QNBleDevice device, QNUser user, KitchenListener kitchenListener) {
        if (device != null) this.devices.put(device.getMac(), device);
        this.user = user;
        this.listener = kitchenListener;
        // Replaces whatever adjustor the singleton manager held, so the most recently built
        // receiver is the one the callback refers to.
        EightVisitorAdjustManager.getInstance().setEightVisitorAdjustor(new VisitorAdjustCallback(this));
    }
    /**
     * Builds the data used for a real-time result. Series type 1 gets a fresh object carrying only
     * weight, time, MAC, method and BMI, as the log says the other indices stay 0. Any other
     * series uses the bean's own data, after its method may be rewritten.
     */
    private BleScaleData convertBleData(QNBleDevice mCurDevice, ScaleMeasuredBean scaleMeasuredBean) {
        BleScaleData bleScaleData;
        if (mCurDevice.getSeriesType() == 1) {
            bleScaleData = new BleScaleData();
            bleScaleData.setWeight(scaleMeasuredBean.getData().getWeight());
            bleScaleData.setMeasureTime(scaleMeasuredBean.getData().getMeasureTime());
            bleScaleData.setMac(scaleMeasuredBean.getData().getMac());
            bleScaleData.setMethod(scaleMeasuredBean.getData().getMethod());
            bleScaleData.setBmi(scaleMeasuredBean.getData().getBmi());
            AppLogger.info("DataEventReceiver", "体重秤，存储其他指标均为0");
        } else {
            // Unless the user keeps the measure method, series 8 forces method 8 and series 12
            // forces method 1, and generate(false) is called on the bean after the change; other
            // series keep their method.
            if (!user.keepsMeasureMethod()) {
                 if (mCurDevice.getSeriesType() == 8) {
                    scaleMeasuredBean.getData().setMethod(8);
                    scaleMeasuredBean.generate(false);
                } else if (mCurDevice.getSeriesType() == 12){
                    scaleMeasuredBean.getData().setMethod(1);
                    scaleMeasuredBean.generate(false);

                }
            }
            bleScaleData = scaleMeasuredBean.getData();
        }
        return bleScaleData;
    }

    public QNUser getUser() {
        return user;
    }

    public KitchenListener getListener() {
        return listener;
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect which broadcasts are
     * handled.
     */
    public Map<String, QNBleDevice> getDevices() {
        return devices;
    }

    public void addDevice(QNBleDevice device) {
        if (device != null) this.devices.put(device.getMac(), device);
    }

    /**
     * Takes effect on the next broadcast; setting null makes onReceive ignore all broadcasts.
     */
    public void setUser(QNUser user) {
        this.user = user;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These three guards run before the action is read, so a missing user or an empty device
        // map blocks every action, including connection-state changes.
        if (intent == null) {
            return;
        }

        if (devices.isEmpty()) {
            AppLogger.error("DataEventReceiver","当前绑定的设备为null");
            return;
        }

        if (user == null) {
            AppLogger.error("DataEventReceiver","当前绑定的用户为null");
            return;
        }

        String action = intent.getAction();
        switch (action) {

            // The listener gets state 14 only for a registered MAC, but the failure is logged
            // either way.
            case "com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL":
                String heightDevMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(heightDevMac) != null)
                    listener.onStateChange(devices.get(heightDevMac), 14);
                AppLogger.info("DataEventReceiver","身高一体机测量失败");
                break;

            case "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA": //获取存储数据
                List<ScaleMeasuredBean> scaleMeasuredBeans = intent.getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS");
                String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // Stored data from an unregistered device is dropped before the list is even
                // checked.
                if (devices.get(address) == null) {
                    AppLogger.error("DataEventReceiver","获取存储数据的当前设备和传递绑定的设备不同:" + address + ";mCurDevice:" + devices.get(address));
                    return;
                }
                if (scaleMeasuredBeans == null || scaleMeasuredBeans.isEmpty()) {
                    return;
                }
                try {
                    // 兼容04E4、04B9、0509型号的秤
                    String deviceModel = devices.get(address).getModelCode();
                    // The version is taken from the first bean only and is assumed to hold for the
                    // whole batch.
                    int bleScaleVersion = scaleMeasuredBeans.get(0).getBleScaleVersion();
                    List<String> bleModels = new ArrayList<String>() {
                        {add("04E4");add("04B9");add("0509");}
                    };
                    List<Integer> bleVersions = new ArrayList<Integer>( ) {
                        {add(12);add(13);add(30);}
                    };
                    // Only the three listed model codes, combined with versions 12, 13 or 30, are
                    // filtered; every other batch passes through unchanged.
                    if (bleModels.contains(deviceModel) && bleVersions.contains(bleScaleVersion)){
                         boolean sorted = true;
                        // Each element must have a strictly older time than the one before it. An
                        // equal or newer time returns from onReceive, so the whole batch is
                        // discarded and onStoredData is never called. For times 300, 200, 200 the
                        // third comparison fails.
                        for (int i = 0; i < scaleMeasuredBeans.size(); i++) {
                            if(i-1>=0) {
                                sorted = (scaleMeasuredBeans.get(i-1).getData().getMeasureTime().getTime() > (scaleMeasuredBeans.get(i).getData().getMeasureTime().getTime()));
                            }
                            if (!sorted){
                                //数据不是按测量时间倒序排列则返回
                                return;
                            }
                        }
                        //只保留20天以内的数据
                        Long presentTime = System.currentTimeMillis();
                        Iterator<ScaleMeasuredBean> iterator = scaleMeasuredBeans.iterator();
                        while (iterator.hasNext()) {
                            Long measuredTime = iterator.next().getData().getMeasureTime().getTime();
                            // 20*24*60*60*1000 = 1,728,000,000 ms, which still fits in an int. A
                            // record measured 21 days ago is removed, and a record 19 days old is
                            // kept.
                            if (presentTime - measuredTime > 20*24*60*60*1000) {
                                iterator.remove();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure here, such as a bean with null data, is only logged; the batch
                    // then continues, possibly with only part of it filtered.
                    AppLogger.error("DataEventReceiver","兼容处理出错: " + e);
                }


                // The beans are copied into new lists, so the loop below never iterates over the
                // intent's list.
                CopyOnWriteArrayList<ScaleMeasuredBean> _scaleMeasuredBeans = new CopyOnWriteArrayList<>();
                _scaleMeasuredBeans.addAll(scaleMeasuredBeans);
                CopyOnWriteArrayList<MeasureResult> measureResults = new CopyOnWriteArrayList<>();
                for (ScaleMeasuredBean scaleMeasuredBean : _scaleMeasuredBeans) {
                    // Null beans or beans without data are skipped, so measureResults can be
                    // shorter than the input or empty, and the listener is still called with it.
                    if (scaleMeasuredBean == null || scaleMeasuredBean.getData() == null) {
                        continue;
                    }
                    MeasureResult measureResult = new MeasureResult();
                    // 协议类型1、2查看数据中的用户信息
                    if (scaleMeasuredBean.getScaleProtocolType() == 1
                            || scaleMeasuredBean.getScaleProtocolType() == 2) {
                        /**
                         * 设备使用默认用户编号存储时，无法判断是哪个用户存储的。
                         */
                        int defUserId = scaleMeasuredBean.getScaleProtocolType() == 2 ? 0xF0 : 0xFF;

                            // This local shadows the user field, and the field is not touched
                            // here. A user is attached only when the stored index is positive and
                            // is not the default id. For example, index 3 under protocol 1 is
                            // identified, while 0xFF under protocol 1 or 0xF0 under protocol 2
                            // leaves the result unidentified.
                            BleUser user = scaleMeasuredBean.getUser();
                            if (user.getUserIndex() > 0 && user.getUserIndex() != defUserId) {
                                QNUser destUser = new QNUser().fromBleUser(user);
                                measureResult.setUser(destUser);
                                measureResult.setUserIdentified(true);
                            }

                    }
                        BleScaleData bleScaleData;
                        // This repeats the series-1 reduction of convertBleData but skips its
                        // method rewriting, so stored records of series 8 or 12 keep the method
                        // they came with.
                        if (devices.get(address).getSeriesType() == 1) {
                            bleScaleData = new BleScaleData();
                            bleScaleData.setWeight(scaleMeasuredBean.getData().getWeight());
                            bleScaleData.setMeasureTime(scaleMeasuredBean.getData().getMeasureTime());
                            bleScaleData.setMac(scaleMeasuredBean.getData().getMac());
                            bleScaleData.setMethod(scaleMeasuredBean.getData().getMethod());
                            bleScaleData.setBmi(scaleMeasuredBean.getData().getBmi());
                            AppLogger.info("DataEventReceiver", "体重秤，存储其他指标均为0");
                        } else {
                            bleScaleData = scaleMeasuredBean.getData();
                        }
                        // convert returns the object that is then used, so the user and
                        // identification set above reach the listener only if convert carries them
                        // over.
                        measureResult = measureResult.convert(bleScaleData, devices.get(address));
                        measureResult.setProtocolType(scaleMeasuredBean.getScaleProtocolType());
                        measureResults.add(measureResult);

                }
                // Runs even when every bean was skipped, so the listener can get an empty list.
                if (listener != null) {
                    listener.onStoredData(devices.get(address), measureResults);
                }
                AppLogger.info("DataEventReceiver","获取到存储数据");
                break;

            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA": //获取实时称重数据

                ScaleMeasuredBean scaleMeasuredBean = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                BleScaleData data = scaleMeasuredBean == null ? null : scaleMeasuredBean.getData();
                // A missing bean, missing data or missing MAC ends handling without a log.
                if (data == null || mac == null) {
                    return;
                }

                if (devices.get(mac) == null) {
                    AppLogger.error("DataEventReceiver","获取数据的当前设备和传递绑定的设备不同:" + mac + ";mCurDevice:" + devices.get(mac));
                    return;
                }

                BleScaleData bleScaleData;
                QNScaleData qnScaleData;
                // Unlike stored data, the real-time path does apply the user-specific method
                // rewriting in convertBleData, and it passes the user field into the conversion.
                bleScaleData = convertBleData(devices.get(mac), scaleMeasuredBean);
                qnScaleData = new QNScaleData().convertData(devices.get(mac), bleScaleData, user);
                // The measure type is set from the protocol type after conversion, so it overrides
                // whatever convertData put there.
                qnScaleData.setMeasureType(scaleMeasuredBean.getScaleProtocolType());

                AppLogger.info("DataEventReceiver","获取到实时数据");
                QNBleDevice device = devices.get(mac);
                // The listener is called before the per-item logging below, so a failure while
                // logging cannot stop delivery.
                if (listener != null) {
                    AppLogger.info("DataEventReceiver","准备发送数据 mac: " + mac);
                    listener.onScaleData(device, qnScaleData);
                }

                // The two resistance entries are left out of the log; every other item is logged
                // by name and value.
                for (QNScaleItemData item : (List<QNScaleItemData>) qnScaleData.getDataList()) {
                    if (item.getName().equals("resistance 50khz") || item.getName().equals("resistance 500khz")) continue;
                    AppLogger.info("DataEventReceiver","获取到测量完成数据 " + item.getName() + "  " + item.getValue());
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":  //获取实时称重过程的体重回调
                // A missing weight extra reads as 0 and is still forwarded to the listener.
                double weight = intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0);
                String weightMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if(listener != null && devices.get(weightMac) != null)
                    listener.onRealTimeWeight(devices.get(weightMac), weight);
                break;

            case "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA": //获取电量
                int battery = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0);
                String batmac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // A missing extra also reads as 0, so a battery level of 0 cannot be told apart
                // from no data and is never forwarded.
                if (battery != 0) {
                    if (listener != null && devices.get(batmac) != null)
                        listener.onBatteryLevel(devices.get(batmac), battery);
                    AppLogger.info("DataEventReceiver","获取到电量：" + battery);
                }
                break;

            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE": //蓝牙连接状态
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String bleMac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Each recognized connection state is passed on as a listener state; 5 through 9
                // pass their own number through unchanged. Unlisted states do nothing, and each
                // recognized state is logged even when the MAC is not registered.
                switch (connectionState) {
                    case 20:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 10);
                        AppLogger.info("DataEventReceiver","蓝牙秤正在设置WIFI");
                        break;
                    // Two different incoming states lead to the same listener state 11, and 21 and
                    // 35 likewise both lead to 12.
                    case 22:
                    case 34:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 11);
                        AppLogger.info("DataEventReceiver","蓝牙秤设置WIFI成功");
                        break;
                    case 21:
                    case 35:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 12);
                        AppLogger.info("DataEventReceiver","蓝牙秤设置WIFI失败");
                        break;
                    case 5:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 5);
                        AppLogger.info("DataEventReceiver","蓝牙秤开始测量数据");
                        break;
                    case 6:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 6);
                        AppLogger.info("DataEventReceiver","蓝牙秤正在测试实时体重");
                        break;
                    case 7:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 7);
                        AppLogger.info("DataEventReceiver","蓝牙秤正在测试生物阻抗");
                        break;
                    case 8:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 8);
                        AppLogger.info("DataEventReceiver","蓝牙秤正在测试心率");
                        break;
                    case 9:
                        if (listener != null && devices.get(bleMac) != null)
                            listener.onStateChange(devices.get(bleMac), 9);
                        AppLogger.info("DataEventReceiver","蓝牙秤测量完成");
                        break;

                }
                break;
        }
    }
}
