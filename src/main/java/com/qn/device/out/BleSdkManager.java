/*
 * Drives a body-scale BLE SDK as an application-wide singleton. initSdk loads and verifies a
 * packed config file, and the scan, user-building, connect and disconnect calls are gated on the
 * sdkInitialized flag that this verification sets. Configuration flows from the caller's file
 * through InitTask to loadLocalConfig and decodeFileData, which may fetch a fresh copy through
 * loadRemoteConfig, save it and decode that copy once more before verifyPackage sets the flag and
 * answers the callback. connectDevice picks a connection service by device type and flags, fills a
 * BleScale and BleUser for it, and hands the device and user to the receivers that setDataListener
 * created, so that listener has to be in place first. Outcomes go to a ConnectCallback and are
 * usually kept in the static lastResult, which stopBleDeviceDiscovery echoes.
 */
package com.qn.device.out;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.tape.ble.TapeBleService;
import com.yl.pack.YLPacker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import constants.BleSystemState;
import constants.GoalType;
import constants.ResultCode;
import constants.ShapeType;

import receiver.ScaleEventReceiver;

import listeners.ConnectCallback;
import listeners.KitchenListener;
import listeners.ScaleListener;
import listeners.SdkCallback;

import localbroadcast.LocalBroadcaster;

import models.ConfigFileData;

import receivers.BleStateReceiver;
import receivers.ConnectionReceiver;
import receivers.DiscoveryReceiver;

import scaleconfig.ConfigManager;
import scaleconfig.UnitConverter;

import utils.AlgorithmUtils;
import utils.AppLogger;
import utils.ConfigParser;
import utils.ConfigRequester;
import utils.DateUtils;
import utils.FileUtils;
import utils.PrefsStore;
import utils.SdkState;
import utils.WeakAsyncTask;

/**
 * Holds one set of device, user and receiver references at a time, while the static sdkInitialized
 * and lastResult are shared by all calls, so the state one call leaves is what the next call sees.
 */
public class BleSdkManager {
    /**
     * Application context, taken in the constructor so the singleton keeps no reference to an
     * activity passed to getInstance.
     */
    private final Context appContext;
    /**
     * Per-appId time of the last accepted server response, read by loadRemoteConfig to skip
     * requests within 30 minutes; a missing key reads as 0, so the first request for an appId
     * always goes out.
     */
    private final PrefsStore timestampCache;
    /**
     * Set true only in verifyPackage after checkAppIdAndPackage reports OK, and reset to false at
     * the start of every such check; startBleDeviceDiscovery, buildUserWithConfig, connectDevice
     * and disconnectDevice refuse to work while it is false.
     */
    static boolean sdkInitialized = false;
    /**
     * Used for the 200 ms delayed steps in disconnectDeviceByMac and handed to each
     * DiscoveryReceiver.
     */
    private final WeakHandler mainHandler;

    /**
     * dataReceiver and scaleEventReceiver are created and removed together by setDataListener;
     * connectDevice fails with ERROR_MISS_DATA_LISTENER if either is absent.
     */
    private DataEventReceiver dataReceiver;
    private DiscoveryReceiver discoveryReceiver;
    /**
     * Registered on the application context for the system adapter-state broadcast, unlike the
     * connection, data, scale-event and discovery receivers, which go through LocalBroadcaster.
     */
    private BleStateReceiver bleStateReceiver;

    /**
     * Rebuilt on each initSdk call; connectDevice gives it the device and, for type 140 devices,
     * reads its Wi-Fi config.
     */
    private ConnectionReceiver connectionReceiver;
    private ScaleEventReceiver scaleEventReceiver;

    /**
     * Callback of the initSdk call in progress; InitTask reads it in its background step and
     * clears it in clearCallback.
     */
    private ConnectCallback initCallback;
    private QNUser currentUser;
    /**
     * Set by connectDevice and cleared by the delayed step of disconnectDeviceByMac; its device
     * type decides which services are stopped and whether stopBleDeviceDiscovery really stops
     * scanning.
     */
    private QNBleDevice connectedDevice;

    private QNBleRulerDevice rulerDevice;
    /**
     * Kept after setBleDeviceDiscoveryListener(null) removes the receiver, which is why
     * startBleDeviceDiscovery also checks discoveryReceiver.
     */
    private SdkCallback discoveryListener;
    private QNBleKitchenDevice kitchenDevice;
    /**
     * Value passed to the latest initSdk; decodeFileData compares it with the file's appId and it
     * keys timestampCache.
     */
    private String appId;

    /**
     * Package names from the decoded config, split on commas without trimming; an empty list means
     * checkAppIdAndPackage accepts any package.
     */
    private final List allowedPackages = new ArrayList();

    private String keyPrefix = "";
    private String keySuffix = "";

    /**
     * Outcome of the most recent call, static and shared; it starts as ERROR_NOT_INIT_SDK, and
     * stopBleDeviceDiscovery reports whatever it holds at that moment instead of a result of its
     * own.
     */
    static ResultCode lastResult = ResultCode.ERROR_NOT_INIT_SDK;

    private final List scanFilters = new ArrayList();

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * the delayed disconnect steps run on the thread that first called getInstance, and that
     * thread needs a Looper.
     */
    private static class WeakHandler
            extends Handler {
        private final WeakReference contextRef;

        public WeakHandler(Context context) {
            super();
            this.contextRef = new WeakReference(context);
        }

        public void handleMessage(Message message) {
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
        }
    }

    /**
     * Private; only SingletonHolder calls it. Installs a fresh BroadcastConfig as the shared
     * config that checkBle, startBleDeviceDiscovery and connectDevice read, replacing any config
     * already held by ConfigManager.
     */
    private BleSdkManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.mainHandler = new WeakHandler(context.getApplicationContext());
        this.timestampCache = PrefsStore.getInstance(context.getApplicationContext());

        BroadcastConfig defaultConfig = new BroadcastConfig();
        ConfigManager.getInstance().setConfig(defaultConfig);
    }

    /**
     * Stops the advertising that sendEnhancedAdvertise starts; stopBleDeviceDiscovery calls it
     * under the same enhanced-broadcast condition that starts it.
     */
    private void stopAdvertising() {
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            public void onStartSuccess() {
            }

            public void onStartFailure() {
            }
        }).stop(appContext);
    }


    /**
     * Called from initSdk before the config task runs. The connection receiver listens on the
     * local broadcaster for connection state, error, service discovery, interaction start, ready
     * and timeout actions.
     */
    private void registerStateReceivers() {
        connectionReceiver = new ConnectionReceiver();

        IntentFilter connectionFilter = new IntentFilter();
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_ON_START_INTERACTING");
        connectionFilter.addAction("com.dravanex.ble.DEVICE_READY");
        connectionFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        LocalBroadcaster.getInstance(appContext).registerReceiver(connectionReceiver, connectionFilter);

        // A state receiver that setBleStateListener already made is kept, with its listener.
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleStateReceiver();
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            appContext.registerReceiver(bleStateReceiver, stateFilter);
        }
    }

    /**
     * Registers dataReceiver, which setDataListener must have created first; it hears connection
     * state, real-time weight and data, stored data, battery and height-measure failure actions.
     */
    private void registerDataReceiver() {
        IntentFilter dataFilter = new IntentFilter();
        dataFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        dataFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        dataFilter.addAction("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        LocalBroadcaster.getInstance(appContext).registerReceiver(dataReceiver, dataFilter);
    }

    /**
     * Registers scaleEventReceiver for serial number, user register, delete and visit results,
     * sync completion, WSP and identify-weight results, scale config results and supported
     * functions; connection state reaches it as it reaches the other two receivers.
     */
    private void registerScaleEventReceiver() {
        IntentFilter scaleFilter = new IntentFilter();
        scaleFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_SN");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT");
        scaleFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION");
        LocalBroadcaster.getInstance(appContext).registerReceiver(scaleEventReceiver, scaleFilter);
    }

    /**
     * Lazily built holder: the first context wins, and later calls with other contexts get the
     * same instance.
     */
    private static abstract class SingletonHolder {
        private static BleSdkManager instance;

        private static void getOrCreate(Context context) {
            if (instance == null) {
                instance = new BleSdkManager(context);
            }
        }
    }

    /**
     * Passes the application context on, so the instance never keeps the caller's activity.
     */
    public static BleSdkManager getInstance(Context context) {
        SingletonHolder.getOrCreate(context.getApplicationContext());
        return SingletonHolder.instance;
    }

    /**
     * Starts the advertiser with the shared config's unit converted by
     * UnitTransform.bleToBroadcast; both status callbacks do nothing.
     */
    private void sendEnhancedAdvertise(BroadcastConfig config) {
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "发送增强广播");
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            public void onStartSuccess() {
            }

            public void onStartFailure() {
            }
        }).advertise(this.appContext, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast(config.getUnit()));
    }

    /**
     * Reads and validates a config file, then hands its one-line contents to decodeFileData. An
     * invalid path, a null read or an empty result each end with ERROR_FIRST_DATA_FILE_URI. The
     * flag is false for the caller's file that InitTask passes and true for the copy
     * loadRemoteConfig saved.
     */
    private void loadLocalConfig(String firstDataFilePath, boolean remoteConfig, ConnectCallback callback) {

        if (!FileUtils.isValidPath(appContext, firstDataFilePath)) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--初始化文件地址错误,firstDataFilePath:" + firstDataFilePath);
            lastResult = ResultCode.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }

        // Newlines are removed and the result trimmed, so a file written across several lines
        // unpacks as one string, and a file holding only whitespace becomes empty and is rejected
        // below.
        String fileData = FileUtils.readFile(appContext, firstDataFilePath).replaceAll("\\n", "").trim();

        AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--初始化文件读取数据:" + fileData + "；isLocal：" + remoteConfig);

        if (fileData == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--初始化文件地址错误");
            lastResult = ResultCode.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }
        if (fileData.isEmpty()) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--初始化文件读取数据异常" + ",数据为空");
            lastResult = ResultCode.ERROR_FIRST_DATA_FILE_URI;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }
        decodeFileData(fileData, remoteConfig, callback);
    }

    /**
     * Kitchen scale and tape references are matched first by MAC and stopped without touching
     * connectedDevice. The kitchen, tape and main-device paths report OK only after a 200 ms
     * delay; the missing-device and wrong-MAC paths report at once.
     */
    private void disconnectDeviceByMac(final String mac, final ConnectCallback callback) {
        if (kitchenDevice != null && mac.equals(kitchenDevice.getMac())) {
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(appContext).stopConnect();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    kitchenDevice = null;
                    lastResult = ResultCode.OK;
                    callback.onResult(lastResult.getCode(), lastResult.getMessage());
                }
            }, 200L);
            return;
        }
        if (rulerDevice != null && mac.equals(rulerDevice.getMac())) {
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--断开围度尺的连接");
            TapeBleService.stop(appContext);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rulerDevice = null;
                    lastResult = ResultCode.OK;
                    callback.onResult(lastResult.getCode(), lastResult.getMessage());
                }
            }, 200L);
            return;
        }
        // With no connected device, disconnecting counts as success, so repeated disconnects do no
        // harm to the flow.
        if (connectedDevice == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--还没有设置连接设备就调用断开连接");
            lastResult = ResultCode.OK;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }

        // A MAC that matches neither the kitchen scale, the tape nor the connected device is an
        // illegal argument, and the connected device stays.
        if (!mac.equals(connectedDevice.getMac())) {
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--设置断开的设备不是当前连接的设备");
            return;
        }

        // Chooses what to stop from the same type and flags connectDevice used: type 120 without
        // the variant flag stops the broadcast service, type 140 the VA, WSP or new WSP service
        // matching its flags, type 160 the height service. Anything else, including a type 120
        // device with the variant flag, stops the BLE, broadcast and kitchen services together.
        if (connectedDevice.getDeviceType() == 120 && !connectedDevice.isBroadcastVariant()) {
            ScaleBroadcastService.stop(appContext);
        } else if (connectedDevice.getDeviceType() == 140) {
            if (connectedDevice.isVaScale()) {
                ScaleVAManagerService.getInstance(appContext).stopConnect();
            } else if (connectedDevice.isWspScale()) {
                ScaleWspBleService.stop(appContext);
            } else if (connectedDevice.isNewWspScale()) {
                ScaleNewWspService.stop(appContext);
            }
        } else if (connectedDevice.getDeviceType() == 160) {
            HeightScaleBleService.stop(appContext);
        } else {
            ScaleBleService.stop(appContext);
            ScaleBroadcastService.stop(appContext);
            ScaleFoodietManager.getInstance(appContext).stopConnect();
        }
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "disconnectDevice方法调用");

        // The reference is cleared and OK is reported only after 200 ms. A device that
        // connectDevice set within that window stays.
        final QNBleDevice disconnected = connectedDevice;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectedDevice == disconnected) {
                    connectedDevice = null;
                }
                lastResult = ResultCode.OK;
                callback.onResult(lastResult.getCode(), lastResult.getMessage());
            }
        }, 200L);
    }

    /**
     * Loads the config through WeakAsyncTask's hooks. The background step walks the whole chain of
     * loadLocalConfig, decodeFileData and possibly loadRemoteConfig, so the init callback is
     * reached from the thread that runs doInBackground; the post step then drops initCallback.
     */
    private static class InitTask
            extends WeakAsyncTask {
        public InitTask(BleSdkManager bleSdkManager) {
            super(bleSdkManager);
        }

        @Override
        protected Object doInBackground(Object manager, Object[] params) {
            return loadConfigInBackground((BleSdkManager) manager, (String[]) params);
        }

        @Override
        protected void onPreExecute(Object manager) {
            onPrepare((BleSdkManager) manager);
        }

        @Override
        protected void onPostExecute(Object manager, Object result) {
            clearCallback((BleSdkManager) manager, (Void) result);
        }

        /**
         * Only the first element is used. An empty path or a missing initCallback only logs and
         * returns, so the initSdk callback then hears nothing at all.
         */
        protected Void loadConfigInBackground(BleSdkManager manager, String... fileInfo) {
            String configuration = fileInfo[0];

            if (TextUtils.isEmpty(configuration)
                    || manager.initCallback == null) {

                AppLogger.error("QNAsyncTask", "doInBackground中数据异常:" + configuration);
                return null;
            }
            manager.loadLocalConfig(fileInfo[0], false, manager.initCallback);
            return null;
        }

        protected void onPrepare(BleSdkManager in) {
        }

        /**
         * Drops the reference once loading has finished, so the manager no longer holds the
         * caller's callback.
         */
        protected void clearCallback(BleSdkManager manager, Void param) {
            manager.initCallback = null;
        }
    }

    /**
     * Unpacks the text with YLPacker.unpack and parses it into ConfigFileData; a null parse ends
     * with ERROR_INIT_FILE. The checks then run in order: stale saved copy, appId, package list,
     * and only after those does SdkState take the file's values before the final verification.
     */
    private void decodeFileData(String fileData, boolean isLocal, ConnectCallback callback) {
        String fileDataStr = YLPacker.unpack(fileData);
        ConfigFileData cache = ConfigParser.parse(fileDataStr);
        if (cache == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "decodeFileData--解析出来的数据异常：" + fileDataStr);
            lastResult = ResultCode.ERROR_INIT_FILE;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }
        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "decodeFileData--fileData：" + cache);
        // Applies only to the saved copy: if it is older than the version already in SdkState or
        // belongs to another appId, its contents are ignored and the state from the first file is
        // verified. Example: SdkState.version 5 and a saved copy of version 3 give 5 > 3, so only
        // verifyPackage runs.
        if (isLocal && (SdkState.version > cache.getVersion() || !SdkState.appId.equals(cache.getAppId()))) {
            verifyPackage(callback);
            return;
        }
        // Case is ignored here; checkAppIdAndPackage later compares exactly with SdkState.appId,
        // which SdkState.update takes from this file.
        if (!appId.equalsIgnoreCase(cache.getAppId())) {
            lastResult = ResultCode.ERROR_INVALIDATE_APP_ID;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }
        // A substring test on the raw comma list; the exact per-entry match comes later in
        // checkAppIdAndPackage. For "com.a.app,com.b.app" and the package com.a.app, both tests
        // pass.
        if (!TextUtils.isEmpty(cache.getPackageNames())
                && !cache.getPackageNames().contains(appContext.getPackageName())) {
            lastResult = ResultCode.ERROR_PACKAGE_NAME;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }
        SdkState.update(cache);
        // Only the caller's file with check mode 0 asks the server; the saved copy never does, so
        // the chain of loadLocalConfig, decodeFileData, loadRemoteConfig and loadLocalConfig again
        // ends after one request.
        boolean usePublicKey = cache.getCheckMode() == 0 && !isLocal;

        allowedPackages.clear();
        if (!TextUtils.isEmpty(cache.getPackageNames())) {
            // split does not trim, so an entry written as " com.b.app" with a leading space never
            // equals a package name.
            allowedPackages.addAll(Arrays.asList(cache.getPackageNames().split(",")));
        }

        // verifyPackage runs first with the first file's values, so the callback hears that result
        // before loadRemoteConfig decodes the saved or fetched copy and verifies again, which can
        // call the callback a second time.
        if (usePublicKey) {
            AppLogger.info("decodeFileData--联网检查配置文件合法性");
            verifyPackage(callback);
            loadRemoteConfig(appId, callback);
        } else {
            verifyPackage(callback);
            AppLogger.info("decodeFileData--离线检查配置文件合法性");
        }
    }

    /**
     * Turns the result of checkAppIdAndPackage into the initialized flag: on OK it installs a
     * ScanConfig built with default builder values and sets sdkInitialized, otherwise it clears
     * the flag. A non-null callback receives lastResult in both cases.
     */
    private void verifyPackage(ConnectCallback callback) {
        checkAppIdAndPackage(appId);
        if (lastResult.equals(ResultCode.OK)) {
            ScanConfigManager.getInstance().setConfig(ScanConfig.builder().build());
            sdkInitialized = true;
            if (callback != null) {
                callback.onResult(lastResult.getCode(), lastResult.getMessage());
            }
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "包名校验成功");
        } else {
            sdkInitialized = false;
            if (callback != null) {
                callback.onResult(lastResult.getCode(), lastResult.getMessage());
            }
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "包名校验失败：" + lastResult.getMessage());
        }
    }

    /**
     * Clears sdkInitialized before checking, so a failed check leaves the SDK unusable even after
     * an earlier check passed. appId must equal SdkState.appId exactly; then the app's package
     * must equal one entry of allowedPackages unless that list is empty.
     */
    private void checkAppIdAndPackage(String appId) {
        sdkInitialized = false;
        if (appId == null || !appId.equals(SdkState.appId)) {
            lastResult = ResultCode.ERROR_INVALIDATE_APP_ID;
            return;
        }
        if (!allowedPackages.isEmpty()) {
            boolean match = false;
            String currentPackage = appContext.getPackageName();
            Iterator iterator = allowedPackages.iterator();
            while (iterator.hasNext()) {
                String allowed = (String) iterator.next();
                if (allowed.equals(currentPackage)) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                lastResult = ResultCode.ERROR_PACKAGE_NAME;
                return;
            }
        }
        lastResult = ResultCode.OK;
    }

    /**
     * Fetches a fresh config for appId at most once per 30 minutes, saves it, then decodes the
     * saved file through loadLocalConfig with the saved-copy flag set. The window is 30 * 60 *
     * 1000 = 1,800,000 ms, so a call 20 minutes (1,200,000 ms) after the last success reads the
     * saved file without a request.
     */
    private void loadRemoteConfig(String appId, ConnectCallback callback) {
        long elapsed = System.currentTimeMillis() - this.timestampCache.getLong(appId, 0L);

        // 30 分钟内不重复请求，直接读取本地保存的配置文件
        if (elapsed < 30 * 60 * 1000) {
            loadLocalConfig(FileUtils.getConfigFilePath(appContext), true, callback);
            return;
        }

        String postBody;

        try {
            // The raw packed body is what gets saved, so loadLocalConfig can read it back and
            // decodeFileData unpacks it exactly like the caller's file.
            postBody = ConfigRequester.requestConfig(appId);
            String response = YLPacker.unpack(postBody);
            AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "请求结果:", response);
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            // Code 50000 ends init with ERROR_INVALIDATE_APP_ID and no fallback; code 20001 is
            // thrown so the catch below falls back to the saved file; any other code is accepted.
            // A response without a code field throws from getString and takes the same fallback.
            if (code.equalsIgnoreCase("50000")) {
                lastResult = ResultCode.ERROR_INVALIDATE_APP_ID;
                callback.onResult(lastResult.getCode(), lastResult.getMessage());
                return;
            }
            if (code.equalsIgnoreCase("20001")) {
                AppLogger.error("QNBleApi-qnsdkX-2.18.1", "请求服务器数据时，服务器提示频繁");
                throw new Exception("请求服务器数据时，服务器提示频繁");
            }
            // The timestamp is stored before the write, so even a failed write keeps new requests
            // off for 30 minutes; the catch then reads whatever saved file exists.
            timestampCache.putLong(appId, System.currentTimeMillis());
            if (!FileUtils.writeConfigFile(appContext, postBody)) {
                AppLogger.error("QNBleApi-qnsdkX-2.18.1", "写文件到本地时出错");
                throw new Exception("写文件到本地时出错");
            }
            loadLocalConfig(FileUtils.getConfigFilePath(appContext), true, callback);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "请求异常" + e.getLocalizedMessage());
            // With no saved file, verification uses the state from the caller's file that
            // decodeFileData already put into SdkState; otherwise the saved file is decoded
            // instead.
            if (!FileUtils.hasConfigFile(appContext)) {
                AppLogger.error("QNBleApi-qnsdkX-2.18.1", "在线模式，请求设备信息没有成功过；initSdk--" + e);
                verifyPackage(callback);
                return;
            }
            loadLocalConfig(FileUtils.getConfigFilePath(appContext), true, callback);
        }
    }

    /**
     * Checks, in order, BLE support, an enabled adapter and, when needed, location permission;
     * each failure reports through the callback and returns false. Location is checked only
     * outside Android 12 mode and when the shared config does not allow scanning without location.
     * A disabled location service only logs and still returns true.
     */
    private boolean checkBle(ConnectCallback callback) {
        boolean supported = BleUtils.isSupportBLE(appContext);
        if (!supported) {
            lastResult = ResultCode.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "checkBle--不支持蓝牙BLE");
            return false;
        }

        boolean enabled = BleUtils.isEnable(appContext);
        if (!enabled) {
            lastResult = ResultCode.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "checkBle--没有开启蓝牙");
            return false;
        }


        BroadcastConfig broadcastConfig = ConfigManager.getInstance().getConfig();
        boolean scanWithoutLocationConfig = broadcastConfig != null && broadcastConfig.isScanWithoutLocation();
        boolean isAndroid12OrHigher = BleUtils.isRunOnAndroid12Mode(appContext);
        boolean shouldCheckLocationPermission = !isAndroid12OrHigher && !scanWithoutLocationConfig;

        if (shouldCheckLocationPermission) {
            boolean hasLocationPermission = BleUtils.hasLocationPermission(appContext);
            if (!hasLocationPermission) {
                lastResult = ResultCode.ERROR_LOCATION_PERMISSION;
                callback.onResult(lastResult.getCode(), lastResult.getMessage());
                AppLogger.error("QNBleApi-qnsdkX-2.18.1", "checkBle--没有定位权限");
                return false;
            }

            boolean locationServiceEnabled = BleUtils.isLocationOpen(appContext);
            if (!locationServiceEnabled) {
                AppLogger.info("QNBleApi-qnsdkX-2.18.1", "checkBle--没有开启定位功能，可能导致扫描不到设备");
            }
        }
        return true;
    }

    /**
     * Null stops any scan and unregisters and drops the receiver but keeps discoveryListener. A
     * non-null listener replaces the receiver: the old one is unregistered first, then a new
     * DiscoveryReceiver is registered for device appear, scan start, scan stop and scan failure
     * actions. Unregister errors are printed and ignored.
     */
    public void setBleDeviceDiscoveryListener(SdkCallback listener) {
        if (listener == null) {
            if (discoveryReceiver != null) {
                discoveryReceiver.stopScan();
                try {
                    LocalBroadcaster.getInstance(appContext).unregisterReceiver(discoveryReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                discoveryReceiver = null;
            }
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        if (discoveryReceiver != null) {
            try {
                LocalBroadcaster.getInstance(appContext).unregisterReceiver(discoveryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        discoveryListener = listener;

        discoveryReceiver = new DiscoveryReceiver(listener, mainHandler, appContext);

        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction("action_device_appear");
        discoveryFilter.addAction("action_start_scan");
        discoveryFilter.addAction("action_stop_scan");
        discoveryFilter.addAction("action_scan_fail");

        LocalBroadcaster.getInstance(appContext).registerReceiver(discoveryReceiver, discoveryFilter);

        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");

    }

    /**
     * Unsupported BLE and missing permission are reported straight to the listener, which then
     * gets no adapter-state updates. Otherwise one BleStateReceiver is reused and only its
     * listener is replaced.
     */
    public void setBleStateListener(ScaleListener listener) {

        if (!BleUtils.isSupportBLE(appContext)) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "setBleStateListener--手机设备不支持蓝牙BLE");
            if (listener != null) {
                listener.onBleSystemState(BleSystemState.Unsupported);
            }
            return;
        }

        if (!BleUtils.hasBlePermission(appContext)) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "setBleStateListener--手机未打开蓝牙权限");
            if (listener != null) {
                listener.onBleSystemState(BleSystemState.Unauthiorized);
            }
            return;
        }

        // Passing null unregisters the receiver. A listener set before initSdk, or after a null,
        // gets a newly registered one.
        if (listener == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "setBleStateListener--listener==null");
            if (bleStateReceiver != null) {
                // Unregistered from the application context it was registered on, and dropped so a
                // later non-null listener registers a new one.
                appContext.unregisterReceiver(bleStateReceiver);
                bleStateReceiver = null;
            }
            return;
        }
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleStateReceiver();
            appContext.registerReceiver(bleStateReceiver, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
        }
        bleStateReceiver.setListener(listener);
    }


    /**
     * Removes both existing receivers first, so a repeated call never leaves two registered. New
     * receivers start with the current connectedDevice and currentUser, which are null before the
     * first connectDevice; connectDevice updates them later. connectDevice fails unless this ran
     * with a non-null listener.
     */
    public void setDataListener(KitchenListener listener) {

        if (!BleUtils.isSupportBLE(appContext)) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "setDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (dataReceiver != null) {
            LocalBroadcaster.getInstance(appContext).unregisterReceiver(dataReceiver);
            dataReceiver = null;
        }
        if (scaleEventReceiver != null) {
            LocalBroadcaster.getInstance(appContext).unregisterReceiver(scaleEventReceiver);
            scaleEventReceiver = null;
        }

        if (listener == null) {
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "setDataListener--listener==null");
            return;
        }
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "setDataListener--设置蓝牙数据监听");
        dataReceiver = new DataEventReceiver(connectedDevice, currentUser, listener);
        registerDataReceiver();

        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "setDataListener--设置秤事件监听");
        scaleEventReceiver = new ScaleEventReceiver(connectedDevice, currentUser, listener);
        registerScaleEventReceiver();
    }

    /**
     * Checks run in order: callback, sdkInitialized, discovery receiver, then checkBle. Android 12
     * mode forces scanning without location whatever the config says. The OK sent at the end means
     * the scan service was asked to start; scan outcomes arrive through the discovery receiver.
     */
    public void startBleDeviceDiscovery(ConnectCallback callback) {
        boolean scanWithoutLocation;
        if (callback == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "startBleDeviceDiscovery--callback为null");
            return;
        }

        if (!sdkInitialized) {
            lastResult = ResultCode.ERROR_NOT_INIT_SDK;
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "startBleDeviceDiscovery还未初始化就调用了此方法");
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return;
        }

        if (discoveryListener == null || discoveryReceiver == null) {
            lastResult = ResultCode.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }
        if (!checkBle(callback)) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "startBleDeviceDiscovery--蓝牙检测未通过，未开启扫描");
            return;
        }


        BroadcastConfig broadcastConfig = ConfigManager.getInstance().getConfig();
        if (broadcastConfig != null) {
            scanWithoutLocation = broadcastConfig.isScanWithoutLocation();
            if (broadcastConfig.isEnhanceBroadcast()) {
                sendEnhancedAdvertise(broadcastConfig);
            }
        } else {
            scanWithoutLocation = false;
        }

        if (BleUtils.isRunOnAndroid12Mode(appContext)) {
            scanWithoutLocation = true;
        }
        BleScanService.startScan(appContext, "qn-sdk-scan", scanWithoutLocation);
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "startBleDeviceDiscovery--开始蓝牙扫描");
        lastResult = ResultCode.OK;
        callback.onResult(lastResult.getCode(), lastResult.getMessage());
    }

    /**
     * Enhanced advertising is ended whenever the config enables it, even when the early return
     * below is taken.
     */
    public void stopBleDeviceDiscovery(ConnectCallback callback) {
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "进入stopBleDeviceDiscovery");

        BroadcastConfig broadcastConfig = ConfigManager.getInstance().getConfig();
        if (broadcastConfig != null && broadcastConfig.isEnhanceBroadcast()) {
            stopAdvertising();
        }

        // For a connected device of type 120, 121, 123 or 124 the scan is left running and the
        // listener is only told onStopScan. Here and at the end the callback gets lastResult as it
        // stands, not a fresh OK.
        if (connectedDevice != null && discoveryListener != null) {
            int deviceType = connectedDevice.getDeviceType();
            if (deviceType == 124 || deviceType == 121 || deviceType == 120 || deviceType == 123) {
                discoveryListener.onStopScan();
                if (callback != null) {
                    callback.onResult(lastResult.getCode(), lastResult.getMessage());
                }
                AppLogger.info("QNBleApi-qnsdkX-2.18.1", "是广播秤 return");
                return;
            }
        }

        if (discoveryReceiver != null) {
            discoveryReceiver.stopScan();
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "stopBleDeviceDiscovery--停止蓝牙扫描");
        }

        if (callback == null) {
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "stopBleDeviceDiscovery--callback==null");
            return;
        }
        callback.onResult(lastResult.getCode(), lastResult.getMessage());
    }


    /**
     * buildUser and buildUserWithSecret fill in an index and secret of 0 and a null indicate
     * config, then delegate to buildUserWithConfig.
     */
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, ShapeType shape, GoalType goal, double clothesWeight, ConnectCallback callback) {
        return this.buildUserWithSecret(userId, height, gender, birthDay, athleteType, shape, goal, clothesWeight, 0, 0, callback);
    }

    public QNUser buildUserWithSecret(String userId, int height, String gender, Date birthDay, int athleteType, ShapeType shape, GoalType goal, double clothesWeight, int index, int secret, ConnectCallback callback) {
        return this.buildUserWithConfig(userId, height, gender, birthDay, athleteType, shape, goal, clothesWeight, index, secret, null, callback);
    }

    /**
     * Validates in a fixed order and reports the first failure: init, shape, goal, gender, userId,
     * birthday, age, athlete type, shape-goal algorithm, clothes weight, index, secret. Height is
     * not checked, and an empty userId passes because only null is rejected. On success OK goes to
     * the callback while lastResult is left unchanged.
     */
    public QNUser buildUserWithConfig(String userId, int height, String gender, Date birthDay, int athleteType, ShapeType shape, GoalType goal, double clothesWeight, int index, int secret, QNIndicateConfig indicateConfig, ConnectCallback callback) {
        if (callback == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--还未初始化SDK就调用了此方法");
            lastResult = ResultCode.ERROR_NOT_INIT_SDK;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        if (shape == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--userShape==null");
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        if (goal == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--userGoal==null");
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        // Only the exact lowercase strings "male" and "female" pass; "Male" is rejected with
        // ERROR_USER_GENDER.
        if (gender == null || !(gender.equals("male") || gender.equals("female"))) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--设置gender异常;gender:" + gender);
            lastResult = ResultCode.ERROR_USER_GENDER;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        if (userId == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--userId==null");
            lastResult = ResultCode.ERROR_USER_ID_EMPTY;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        if (birthDay == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--birthDay==null");
            lastResult = ResultCode.ERROR_USER_BIRTHDAY;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }
        // A negative value from DateUtils.getAge is rejected as a bad birthday.
        int ageInDays = DateUtils.getAge(birthDay);
        if (ageInDays < 0) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--设置birthDay异常;birthDay:" + DateUtils.format(birthDay));
            lastResult = ResultCode.ERROR_USER_BIRTHDAY;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        // Only 0 and 1 are accepted; 2 ends with ERROR_USER_ATHLETE_TYPE.
        if (athleteType != 0 && athleteType != 1) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--模式设置参数异常");
            lastResult = ResultCode.ERROR_USER_ATHLETE_TYPE;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }


        // A shape and goal pair with no algorithm gives -1 and is rejected here; connectDevice
        // repeats the same lookup for users that did not come through this method.
        int algorithm = AlgorithmUtils.getAlgorithm(shape, goal);
        if (algorithm == -1) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--算法匹配失败:userShape:" + shape.getValue() + ";userGoal:" + goal.getValue());
            lastResult = ResultCode.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }
        if (clothesWeight < 0.0D) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--clothesWeight小于0:" + clothesWeight);
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }
        if (index < 0) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--index:" + index);
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        if (secret < 0) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "buildUser--secret:" + secret);
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            return null;
        }

        QNUser qnUser = new QNUser().init(userId, height, gender, birthDay, athleteType, shape, goal, clothesWeight, index, secret, indicateConfig);

        callback.onResult(ResultCode.OK.getCode(), ResultCode.OK.getMessage());
        return qnUser;
    }

    /**
     * Checks the inputs and listeners, records the device and user, configures units, picks an
     * algorithm and a scale category, then starts the connection service that matches the device.
     * OK means the service was asked to start; connection progress arrives through the receivers.
     */
    public void connectDevice(QNBleDevice device, QNUser qnUser, ConnectCallback callback) {
        if (callback == null) {
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastResult = ResultCode.ERROR_NOT_INIT_SDK;
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice还未初始化就调用了此方法");
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--" + lastResult.getMessage());
            return;
        }

        if (device == null || TextUtils.isEmpty(device.getMac())) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--device==null");
            callback.onResult((lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT).getCode(), lastResult.getMessage());
            return;
        }

        // A null user is replaced by a default male user, 170 tall, born 30 years before today,
        // with no shape or goal.
        if (qnUser == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--qnUser==null,构建默认user");
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.YEAR, -30);
            qnUser = new QNUser().init("123456789", 170, "male", instance.getTime(), 0, ShapeType.SHAPE_NONE, GoalType.GOAL_NONE, 0.0, 0, 0, null);
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "构建用户:" + qnUser);
        }

        // Both receivers that setDataListener creates are required to deliver results, so a
        // missing one stops the connect here.
        if (this.dataReceiver == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--mDataEventReceiver==null");
            callback.onResult((lastResult = ResultCode.ERROR_MISS_DATA_LISTENER).getCode(), lastResult.getMessage());
            return;
        }

        if (this.scaleEventReceiver == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--mScaleEventReceiver==null");
            callback.onResult((lastResult = ResultCode.ERROR_MISS_DATA_LISTENER).getCode(), lastResult.getMessage());
            return;
        }

        // 检查蓝牙可用性与定位权限
        if (!checkBle(callback)) {
            return;
        }


        // A null result from toBleUser is treated as an invalid gender.
        BleUser bleUser = qnUser.toBleUser(qnUser, device.getBleUserType());
        if (bleUser == null) {
            AppLogger.error("QNUser", "connectDevice--qnUser中的性别设置异常");
            callback.onResult((lastResult = ResultCode.ERROR_USER_GENDER).getCode(), lastResult.getMessage());
            return;
        }

        // From here on the device and user are held by the manager and the receivers, even if a
        // later step returns an error.
        this.connectedDevice = device;
        this.currentUser = qnUser;

        if (this.connectionReceiver != null) {
            this.connectionReceiver.setDevice(device);
        }

        if (this.dataReceiver != null) {
            this.dataReceiver.addDevice(device);
            this.dataReceiver.setUser(qnUser);
        }

        if (this.scaleEventReceiver != null) {
            this.scaleEventReceiver.addDevice(device);
            this.scaleEventReceiver.setUser(qnUser);
        }

        BroadcastConfig broadcastConfig = ConfigManager.getInstance().getConfig();
        // A missing config gives unit 0 to UnitConverter. Height unit 0 becomes scale height unit
        // 1 and 1 becomes 2; any other value leaves the scale config's height unit as it was.
        int scaleUnit = UnitConverter.toScaleUnit(broadcastConfig == null ? 0 : broadcastConfig.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(scaleUnit);
        if (broadcastConfig != null) {
            int heightUnit = broadcastConfig.getHeightUnit();
            if (heightUnit == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == heightUnit) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();

        // Algorithm precedence, where the last step wins: shape and goal give a base; a base of 0
        // or 10 defers to the device's algorithm; a custom algorithm on the user overrides that; a
        // device algorithm of 1 overrides everything. Example: base 10, device 3, no custom
        // algorithm gives 3; with device 1 the result is 1 whatever the user holds.
        int finalAlgorithm = AlgorithmUtils.getAlgorithm(qnUser.getShapeType(), qnUser.getGoalType());
        if (finalAlgorithm == -1) {
            lastResult = ResultCode.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--匹配算法失败:" + lastResult.getMessage());
            return;
        }

        if (finalAlgorithm == 0 || finalAlgorithm == 10) {
            finalAlgorithm = device.getAlgorithm();
        }

        if (qnUser.isCustomAlgorithm()) {
            finalAlgorithm = qnUser.getAlgorithm();
        }

        if (device.getAlgorithm() == 1) {
            finalAlgorithm = 1;
        }

        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "传入的用户信息 " + qnUser);
        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "fmf: " + SdkState.fmf);
        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "connectDevice--使用算法:" + finalAlgorithm);

        bleScale.setAlgorithm(finalAlgorithm);
        bleScale.setMac(device.getMac());
        bleScale.setModelId(device.getModelId());
        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "connectDevice--秤类型:" + device.getDeviceType());
        AppLogger.debug("QNBleApi-qnsdkX-2.18.1", "connectDevice--DecoderDeviceType:" + device.getDecoderDeviceType());
        // First choice of category: type 120 without the variant flag gives 120, or 121 for
        // broadcast V2; the variant gives 124; the 130 flag gives 130; anything else 100. The type
        // 140, type 160 and general BLE branches below overwrite it with the decoder device type.
        if (device.getDeviceType() == 120 && !device.isBroadcastVariant()) {
            if (!device.isBroadcastV2()) {
                bleScale.setScaleCategory(120);
            } else {
                bleScale.setScaleCategory(121);
            }
        } else if (device.isBroadcastVariant()) {
            bleScale.setScaleCategory(124);
        } else if (device.isCategory130Scale()) {
            bleScale.setScaleCategory(130);
        } else {
            bleScale.setScaleCategory(100);
        }


        int scaleType = device.getDeviceType();
        // Type 120 and the broadcast variant go to the broadcast service in the else branch; every
        // other type gets a connection service chosen below.
        if (scaleType != 120 && !device.isBroadcastVariant()) {
            if (scaleType == 140) {
                // Wi-Fi details are sent only when the connection receiver holds a Wi-Fi config;
                // the FOTA URL and encryption key come from a newly created QNUserScaleConfig
                // rather than from the caller.
                if (connectionReceiver != null) {
                    QNWiFiConfig wspWifiConfig = connectionReceiver.getWiFiConfig();
                    if (wspWifiConfig != null) {
                        QNUserScaleConfig bleUploadConfig = new QNUserScaleConfig();
                        WSPWiFIInfo wifiInfo = new WSPWiFIInfo();
                        wifiInfo.setWifiName(wspWifiConfig.getSsid());
                        wifiInfo.setWifiPassword(wspWifiConfig.getPassword());
                        wifiInfo.setServerUrl(wspWifiConfig.getServerUrl());
                        wifiInfo.setFotaUrl(bleUploadConfig.getFotaUrl());
                        wifiInfo.setEncryptionKey(bleUploadConfig.getEncryptionKey());
                        bleScale.setWspWiFIInfo(wifiInfo);
                    }
                }
                bleScale.setScaleCategory(device.getDecoderDeviceType());
                bleScale.setSupportWSPReadDeviceInfo(device.isSupportWspReadDeviceInfo());

                // The user algorithm combines the athlete type with finalAlgorithm, and WSP eight
                // support then replaces it with 7.
                bleUser.setAlgorithm(AlgorithmUtils.getAthleteAlgorithm(bleUser.getAthleteType(), finalAlgorithm));
                bleUser.setNeedSyncUserInfo(true);
                bleUser.setVisitorMode(true);
                bleScale.setUseResistanceEncrypt(device.isUseResistanceEncrypt());
                if (device.isSupportWspEight()) {
                    bleScale.setSupportWSPEight(true);
                    bleUser.setAlgorithm(7);
                }

                // VA is checked before WSP and new WSP, so a device carrying several of these
                // flags uses the VA service; a type 140 device with none of the three flags ends
                // with ERROR_ILLEGAL_ARGUMENT.
                if (device.isVaScale()) {
                    bleScale.setSupportVisitorResistanceAdjust(true);
                    bleUser.setChangeScaleBodyAge(qnUser.getChangeScaleBodyAge());
                    bleScale.setSupportChangeScaleBodyAge(device.isSupportChangeScaleBodyAge());
                    bleScale.setVaSupportBabyMeasure(device.isSupportBabyMeasure());
                    bleScale.setVaSupportBuzzer(device.isSupportBuzzer());
                    ScaleVAManagerService.getInstance(appContext).startConnect(appContext, bleScale, bleUser);
                    AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启va蓝牙体脂秤连接服务");
                } else if (device.isWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                    ScaleWspBleService.start(appContext, bleScale, bleUser);
                    AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启wsp蓝牙体脂秤连接服务");
                } else if (device.isNewWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                    ScaleNewWspService.start(appContext, bleScale, bleUser);
                    AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启新版wsp蓝牙体脂秤连接服务");
                } else {
                    AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--连接不支持的设备!");
                    lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(lastResult.getCode(), lastResult.getMessage());
                    return;
                }
            } else if (device.isLefuScale()) {
                try {
                    AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
                } catch (Exception e) {
                    AppLogger.error("QNBleApi-qnsdkX-2.18.1", "connectDevice--乐福秤连接服务不存在");
                }
            } else if (device.getDeviceType() == 160) {
                bleScale.setScaleCategory(device.getDecoderDeviceType());
                HeightScaleBleService.start(appContext, bleScale, bleUser);
                AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启身高一体机连接服务");
            } else {
                bleScale.setScaleCategory(device.getDecoderDeviceType());
                // Decoder type 127 forces algorithm 7 on both the scale and the user, overriding
                // the precedence above.
                if (device.getDecoderDeviceType() == 127) {
                    bleScale.setAlgorithm(7);
                    bleUser.setAlgorithm(7);
                }
                ScaleBleService.start(appContext, bleScale, bleUser);
                AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启蓝牙体脂秤连接服务");
            }
        } else {
            // The broadcast branch may start enhanced advertising and writes broadcast mode 0 into
            // the shared config object; Android 12 mode again forces scanning without location.
            BroadcastConfig broadConfig = ConfigManager.getInstance().getConfig();
            boolean scanWithoutLocation = false;
            if (broadConfig != null) {
                scanWithoutLocation = broadConfig.isScanWithoutLocation();
                if (broadConfig.isEnhanceBroadcast()) {
                    sendEnhancedAdvertise(broadConfig);
                }
                broadConfig.setBroadcastMode(0);
            }

            if (BleUtils.isRunOnAndroid12Mode(appContext)) {
                scanWithoutLocation = true;
            }

            ScaleBroadcastService.start(appContext, bleScale, bleUser, scanWithoutLocation);
            AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--开启蓝牙广播秤连接服务");
        }

        lastResult = ResultCode.OK;
        callback.onResult(lastResult.getCode(), lastResult.getMessage());
        AppLogger.info("QNBleApi-qnsdkX-2.18.1", "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * Checks the callback, init and device, then matches by MAC only, so any device object with
     * the connected device's MAC disconnects it.
     */
    public void disconnectDevice(QNBleDevice device, ConnectCallback callback) {
        if (callback == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--未初始化就调用了此方法");
            callback.onResult((lastResult = ResultCode.ERROR_NOT_INIT_SDK).getCode(), lastResult.getMessage());
            return;
        }
        if (device == null) {
            lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastResult.getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "disconnectDevice--设置断开的设备为Null");
            return;
        }

        String mac = device.getMac();
        disconnectDeviceByMac(mac, callback);
    }

    /**
     * Returns the ordinal of a BleSystemState constant, so the numbers depend on the enum's
     * declaration order. Support and permission are checked before the adapter, and an exception
     * while reading the adapter gives Unknown.
     */
    public int getBluetoothState() {
        if (!BleUtils.isSupportBLE(appContext)) {
            return BleSystemState.Unsupported.ordinal();
        }
        if (!BleUtils.hasBlePermission(appContext)) {
            return BleSystemState.Unauthiorized.ordinal();
        }

        try {
            boolean enabled = BleUtils.getBluetoothAdapter(appContext).isEnabled();
            if (enabled) {
                return BleSystemState.PoweredOn.ordinal();
            }
            return BleSystemState.PoweredOff.ordinal();
        } catch (Exception e) {

        }
        return BleSystemState.Unknown.ordinal();
    }


    /**
     * A null callback returns silently, while a null appId, a null file path and missing BLE are
     * reported at once. Otherwise the receivers are registered, the appId is stored for
     * decodeFileData and BleScaleData.NOW_APP_ID, and InitTask loads the file; its verification,
     * not this method, sets sdkInitialized and answers the callback.
     */
    public void initSdk(String appId, String firstDataFile, ConnectCallback callback) {

        if (callback == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--appId为null");
            callback.onResult((lastResult = ResultCode.ERROR_INVALIDATE_APP_ID).getCode(), lastResult.getMessage());
            return;
        }
        if (firstDataFile == null) {
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--firstDataFile为null");
            callback.onResult((lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT).getCode(), lastResult.getMessage());
            return;
        }

        if (!BleUtils.isSupportBLE(appContext)) {
            callback.onResult((lastResult = ResultCode.ERROR_BLUETOOTH_UNSUPPORTED).getCode(), lastResult.getMessage());
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        // Runs before the task starts, since its result may reach the callback at once, which sets
        // the state listener on these receivers. Each call creates and registers a new connection
        // receiver.
        registerStateReceivers();

        this.appId = appId;
        BleScaleData.NOW_APP_ID = appId;
        try {
            initCallback = callback;
            // Only a failure to start the task reaches this catch; results from loading reach the
            // callback through loadLocalConfig and the methods it calls.
            new InitTask(this).execute(new String[]{firstDataFile});
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error("QNBleApi-qnsdkX-2.18.1", "读取文件数据异常：" + e);
            callback.onResult((lastResult = ResultCode.ERROR_ILLEGAL_ARGUMENT).getCode(), lastResult.getMessage());
        }
    }
}
