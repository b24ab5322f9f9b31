/*
 * Connects the QN Bluetooth scale SDK to a ScanResultListener, reporting each stage as a JSON
 * object of string values. The constructor initialises the SDK, and its callback registers this
 * object for Bluetooth-state, discovery and data events. It then starts discovery, or sets
 * waitingForBluetooth so onBleSystemState starts it later. Each discovered device is connected
 * with a user built from the UserProvider. Live weights, final measurements, state 9 and scan
 * failures all write scan and status codes into the shared resultJson and pass it to
 * resultReporter.
 */
package app.scale;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvolio.visitdoctor.blemanager.ScanResultListener;
import com.dravanex.scale.model.BleScaleData;
import com.qn.device.out.BleSdkManager;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNUser;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import weightscale.UserProvider;

import constants.BleSystemState;
import constants.GoalType;
import constants.ResultCode;
import constants.ShapeType;
import constants.UserInfoKey;

import listeners.ConnectCallback;
import listeners.KitchenListener;
import listeners.ScaleListener;
import listeners.SdkCallback;

public class QnScaleManager implements ScaleListener, SdkCallback, KitchenListener {
    /**
     * Log tag used only by createUser's logging.
     */
    String tag="TrackyVersionV2";
    boolean resultSent=false;
    ReactApplicationContext reactContext;
    /**
     * Shared report object. reportScaleResult replaces it with a new object, while every other
     * report writes into whatever object is current.
     */
    JSONObject resultJson;
    /**
     * These three listener fields all point at this manager. Inside the anonymous init callback,
     * this would mean the ConnectCallback, so the fields carry the manager into it.
     */
    KitchenListener kitchenListener;
    ScaleListener scaleListener;
    SdkCallback sdkCallback;
    ScanResultListener resultReporter;
    UserProvider userProvider;
    int lastScanState=-1;
    /** Set when init finds Bluetooth off, so discovery starts once it is on. */
    boolean waitingForBluetooth=false;

    /**
     * Singleton SDK instance from getInstance, used for every Bluetooth call.
     */
    private  BleSdkManager sdk;
    /**
     * Last device passed to connectDevice, which stopScan disconnects; it is null until a device
     * has been discovered.
     */
    QNBleDevice connectedDevice;

    public QnScaleManager(ReactApplicationContext context, UserProvider userProvider, ScanResultListener scanResultListener) {
        this.reactContext=context;
        this.userProvider=userProvider;
        this.resultReporter=scanResultListener;
        scaleListener=this;
        sdkCallback=this;
        kitchenListener=this;

        try {
            // Created before any SDK call, so the catch block below always has an object to fill.
            resultJson=new JSONObject();

            sdk = BleSdkManager.getInstance(context);
            //关闭打印日志
            utils.AppLogger.setLogEnable(false);

            //初始化 SDK
            sdk.initSdk("123456789", "file:///android_asset/123456789.qn", new ConnectCallback() {
                @Override
                public void onResult(int code, String message) {

                    // A refused init is reported as a setup failure. Listeners are attached
                    // inside the init callback, whatever result code it reports.
                    if (code != ResultCode.OK.getCode()) {
                        try {
                            resultJson.put("scan","2");
                            resultJson.put("status","3");

                            resultReporter.scanResultData(resultJson);
                        }catch (Exception e){e.printStackTrace();}
                    }
                    sdk.setBleStateListener(scaleListener);
                    sdk.setBleDeviceDiscoveryListener(sdkCallback);
                    sdk.setDataListener(kitchenListener);

                    Log.d("BaseApplication", "Init sdk Success callback message >>>" + message);
                    Log.d("BaseApplication", "Init Sdk Success states states >>>" + sdk.getBluetoothState());

                    // discovery starts only when the reported Bluetooth state is PoweredOn, or
                    // else once onBleSystemState reports it on
                    if (sdk.getBluetoothState() == BleSystemState.PoweredOn.ordinal()) {
                        sdk.startBleDeviceDiscovery(new ConnectCallback() {
                            @Override
                            public void onResult(int code, String message) {
                                Log.d("BaseApplication", code + " emit onResult >>>" + message);

                            }
                        });
                    } else {
                        waitingForBluetooth = true;
                    }

                }
            });

        } catch (Exception exception) {


            // Any exception from getInstance or initSdk is reported with the same scan 2, status 3
            // pair used for a refused init.
            exception.printStackTrace();
            // JSONObject.put throws a checked JSONException, so each report is wrapped in its own
            // try.
            try{

                resultJson.put("scan","2");
                resultJson.put("status","3");

                resultReporter.scanResultData(resultJson);
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Builds a user from the provider's profile, with the provider's gender. The athlete type,
     * shape, goal and clothes weight are always 0, none, none and 0. Throws
     * NumberFormatException if the height is not an integer string.
     */
    private QNUser createUser() {
        String userId =userProvider.getUserId();
        int height=Integer.parseInt(userProvider.getHeight());
        String gender=userProvider.getGender();
        Date birthDate = userProvider.getBirthday();
        double clothesWeight=0;
        ShapeType shapeType=ShapeType.SHAPE_NONE;
        int athleteType=0;
        GoalType goalType=GoalType.GOAL_NONE;
        // Clamps the height to 40..240, so "250" becomes 240, "30" becomes 40 and "170" stays 170;
        // the clamp comes after parsing, so a non-numeric height still throws.
        height=Math.max(40, Math.min(height, 240));
        // 创建 QNUser 对象并设置必要的属性
        QNUser user = sdk.buildUser(userId, height, gender, birthDate, athleteType, shapeType, goalType, clothesWeight, new ConnectCallback() {

            @Override
            public void onResult(int callbackStateCode, String callbackMessage) {

                Log.d(tag,"User result values :"+callbackMessage);
            }
        });
        if(user!=null)
        user.setHeightDecision(UserInfoKey.UserInfoHeight);

        // 确保 user 不是 null
        if(user != null) {
            // 打印用户信息
            Log.d(tag, "Created QNUser: " + user.toString());
        } else {
            Log.d(tag, "Failed to create QNUser");
        }
        return user;
    }

    @Override
    public void onBatteryLevel(QNBleDevice qnBleDevice, int level) {
    }

    @Override
    public void onScaleData(QNBleDevice device, QNScaleData qnScaleData) {
        // The report is sent before the logging lines, so a failure while logging cannot stop it.
        reportScaleResult(device,qnScaleData);

        Log.d("BaseApplication", "enter onGetScaleData>>>"+qnScaleData.getBleScaleData().toString());
        Log.d("BaseApplication", "enter onGetScaleData BMI >>>"+qnScaleData.getBleScaleData().getBmi());
        Log.d("BaseApplication", "enter onGetScaleData Body FAT >>>"+qnScaleData.getBleScaleData().getBodyfat());
        Log.d("BaseApplication", "enter onGetScaleData Body getBmr >>>"+qnScaleData.getBleScaleData().getBmr());
    }

    @Override
    public void onKitchenDeviceDiscover(QNBleKitchenDevice qnBleKitchenDevice) {
        Log.d("BaseApplication", "enter onKitchenDeviceDiscover>>>"+qnBleKitchenDevice);
    }

    @Override
    public void onRealTimeWeight(QNBleDevice device, double weight) {
        Log.d("BaseApplication", "enter onGetUnsteadyWeight>>>"+weight);
        try{

                // Each live reading overwrites body_weight and sends it again, with two decimals,
                // so 72.456 becomes "72.46", with a point in every locale.
                resultJson.put("body_weight", String.format(Locale.US, "%.2f",weight));
                // Because resultJson is replaced only in reportScaleResult, a live reading after a
                // final result adds its keys to that same object, and the earlier measurements are
                // sent along.
                resultJson.put("scan","0");
                resultJson.put("status","2");

                resultReporter.scanResultData(resultJson);
            }catch (Exception e){e.printStackTrace();}
        }

    @Override
    public void onStateChange(QNBleDevice device, int state) {
        Log.d("BaseApplication", "enter onScaleStateChange>>>"+state);
        // State 9 is matched as a raw number; other states are only logged.
        if(state==9){
            // on state 9 report completion, then stop scanning and disconnect
            try{

                resultJson.put("scan","1");
                resultJson.put("status","2");

                // This sends the current resultJson again, so after reportScaleResult it repeats
                // the full measurements with scan 1 and status 2.
                resultReporter.scanResultData(resultJson);
                stopScan();
            }catch (Exception e){e.printStackTrace();}
        }

    }

    @Override
    public void onScaleEvent(QNBleDevice qnBleDevice, int event) {
    }

    @Override
    public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qnBleBroadcastDevice) {
        Log.d("BaseApplication", "enter onBroadcastDeviceDiscover>>>"+qnBleBroadcastDevice);

    }

    @Override
    public void onStopScan() {
        Log.d("BaseApplication", "enter onStopScan>>>");
    }

    @Override
    public void onGetSn(QNBleDevice qnBleDevice, String sn) {
    }

    @Override
    public void onBleSystemState(BleSystemState bleSystemState) {
        Log.d("BaseApplication", "onBleSystemState >>>"+bleSystemState);
        // The flag is cleared before discovery starts, so further PoweredOn events do not start it
        // again, and nothing starts after stopScan has cleared it.
        if (waitingForBluetooth && bleSystemState == BleSystemState.PoweredOn) {
            waitingForBluetooth = false;
            sdk.startBleDeviceDiscovery(new ConnectCallback() {
                @Override
                public void onResult(int code, String message) {
                    Log.d("BaseApplication", code + " emit onResult >>>" + message);
                }
            });
        }
    }

    @Override
    public void onStoredData(QNBleDevice qnBleDevice, List list) {
    }

    @Override
    public void onStartScan() {
        Log.d("BaseApplication", "enter onStartScan>>>");

    }


    @Override
    public void onDeviceDiscover(QNBleDevice device) {
        Log.d("BaseApplication", "emit onDeviceDiscover >>>"+device.getName());

        // A height that is not an integer makes createUser throw here, so this device is never
        // connected; a null user is passed to connectDevice without a check.
        QNUser user = createUser();
        //使用户与新连接设备绑定
        Log.d("BaseApplication", "User created >>>"+user);
        sdk.connectDevice(device, user, new ConnectCallback() {
            @Override
            public void onResult(int code, String message) {
                Log.d("BaseApplication", "Device Connection onDeviceDiscover >>>"+message);
            }
        });

        // Every discovered device is connected and overwrites this field, so with several devices
        // stopScan disconnects only the last one.
        connectedDevice=device;
    }

    @Override
    public void onScanFail(int code) {
        Log.d("BaseApplication", "enter onScanFail>>>"+code);
        try{

            // Scan failures report scan 2 with status 4, unlike the status 3 of a failed init.
            resultJson.put("scan","2");
            resultJson.put("status","4");

            resultReporter.scanResultData(resultJson);
        }catch (Exception e){e.printStackTrace();}

    }

    void reportScaleResult(QNBleDevice device,QNScaleData data) {
        try {
            BleScaleData scaleData = data.getBleScaleData();
            // A new object drops keys left by live readings and earlier results, so each final
            // report holds only the fields set below.
            resultJson = new JSONObject();
            resultJson.put("body_bmi", String.format(Locale.US, "%.2f", scaleData.getBmi()));
            // Multiplying by 1.0 makes the value a double, which %.2f needs; for example 1500
            // prints as "1500.00".
            resultJson.put("body_bmr", String.format(Locale.US, "%.2f", scaleData.getBmr() * 1.0));
            resultJson.put("body_fat_ratio", String.format(Locale.US, "%.2f", scaleData.getBodyfat()));
            resultJson.put("body_muscle", String.format(Locale.US, "%.2f", scaleData.getMuscle()));
            resultJson.put("body_fat", String.format(Locale.US, "%.2f", scaleData.getSubfat()));
            resultJson.put("muscle_weight", String.format(Locale.US, "%.2f", scaleData.getMuscleMass()));
            resultJson.put("bone_mass", String.format(Locale.US, "%.2f", scaleData.getBone()));
            resultJson.put("water_content", String.format(Locale.US, "%.2f", scaleData.getWater()));
            resultJson.put("body_weight", String.format(Locale.US, "%.2f", scaleData.getWeight()));
            resultJson.put("lbm", String.format(Locale.US, "%.2f", scaleData.getLbm()));
            resultJson.put("visceralfat", String.format(Locale.US, "%.2f", scaleData.getVisfat() * 1.0));
            resultJson.put("body_protein", String.format(Locale.US, "%.2f", scaleData.getProtein()));
            // %d prints the metabolic age as a whole number with no decimals.
            resultJson.put("metabolic_age", String.format(Locale.US, "%d", scaleData.getBodyAge()));
            resultJson.put("subcutaneous_fat", String.format(Locale.US, "%.2f", scaleData.getSubfat()));
            resultJson.put("scan","1");
            resultJson.put("status","2");
            resultJson.put("device_address",device.getMac());
            resultJson.put("name",device.getName());
            Log.d("BaseApplication", "Final Result Object : > " +resultJson);
            resultReporter.scanResultData(resultJson);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BaseApplication", "Final Result Object ERROR : > " +e.getMessage());
        }
    }


    /**
     * Public entry point, also called from onStateChange after state 9; the flag is cleared first
     * so a later PoweredOn event cannot restart discovery.
     */
    public void stopScan() {
        waitingForBluetooth = false;
        sdk.stopBleDeviceDiscovery(new ConnectCallback() {

            @Override
            public void onResult(int code, String message) {
                Log.d("BaseApplication", code+"enter stopBleDeviceDiscovery stopped>>>"+message);
            }
        });
        // Disconnects connectedDevice, which is still null if no device was discovered.
        sdk.disconnectDevice(connectedDevice, new ConnectCallback() {
            @Override
            public void onResult(int code, String message) {
                Log.d("BaseApplication", code+"enter disconnectDevice method stopped>>>"+message);
            }
        });
    }


}
