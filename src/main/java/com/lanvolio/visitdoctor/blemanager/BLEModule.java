/*
 * Exposes scale scanning to React Native JavaScript and sends scanner results back as events.
 * JavaScript calls deviceScan or trackyDeviceScan with user data. That data becomes a
 * UserProvider, which is handed to a scanner together with this module as its ScanResultListener.
 * Each result then reaches scanResultData and is emitted as a BleResult event. Each scanner has
 * its own stop method.
 */
package com.lanvolio.visitdoctor.blemanager;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import app.scale.QnScaleManager;
import weightscale.UserProvider;
import weightscale.WeightScanner;

import org.json.JSONObject;

public class BLEModule extends ReactContextBaseJavaModule  implements ScanResultListener  {
    ReactApplicationContext context;
  QnScaleManager trackyVersionV2;
    WeightScanner trackyWeight;
    UserProvider mProfileEntity;

    BLEModule(ReactApplicationContext context) {
        super(context);
        this.context = context;

    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name, so changing it breaks the JavaScript side.
        return "SmitFitBridgeModule";
    }

    @ReactMethod
    public void deviceScan(ReadableMap userdata) {
        Log.d("TAG_NAME", "device connect successful" + userdata.toString());
       int age;
       // A reported age of 0 stays 0; any other value is taken as given.
       if(userdata.getInt("age") != 0){
           age=userdata.getInt("age");
       }
       else
       {
           age=0;
       }
        String height = userdata.getString("height") !=null ? userdata.getString("height"):   "";
        String gender =  userdata.getString("gender") !=null  ? userdata.getString("gender") : "";

        mProfileEntity=new UserProvider(age,height,gender,"","");
        // Each call stops and replaces the previous scanner.
        stopDeviceScan();
        trackyWeight = new WeightScanner(mProfileEntity,this);
        trackyWeight.start();


    }
    @Override
    public void scanResultData(JSONObject data){
        WritableMap params = Arguments.createMap();
        params.putString("resultData",data.toString());
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("BleResult", params);
    }

    @ReactMethod
    public void stopDeviceScan() {
        if (trackyWeight != null) {
            trackyWeight.stop();
        }
    }
    @ReactMethod
    public void stopTrackyDeviceScan() {
        if (trackyVersionV2 != null) {
            trackyVersionV2.stopScan();
        }
    }

   @ReactMethod
    public void trackyDeviceScan(ReadableMap userdata) {
       Log.d("TAG_NAME", "deviceScanV2 connect successful" + userdata.toString());

       // Unlike deviceScan, a null height here defaults to the text 0 and age is always 0, while
       // user id and date of birth are passed through.
       String height = userdata.getString("height") !=null ? userdata.getString("height"):   "0";
       String gender =  userdata.getString("gender") !=null  ? userdata.getString("gender") : "";
       String userid=userdata.getString("userid") != null  ? userdata.getString("userid") :"";
       String dateofbirth=userdata.getString("dateofbirth") !=null  ? userdata.getString("dateofbirth") :"";

       mProfileEntity=new UserProvider(0,height,gender,userid,dateofbirth);
       // Passing this module as the listener sends this scanner's results to the same BleResult
       // event.
       trackyVersionV2=new QnScaleManager(getReactApplicationContext() ,mProfileEntity, this);
   }



}
