package com.lanvolio.visitdoctor;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NFCModule extends ReactContextBaseJavaModule {
  private String hexString = "";

  public NFCModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under this exact name.
    return "NFCModule";
  }

  @ReactMethod
  public void getHexString(Callback callback) {
    // Reads the static value: null before any published scan, and "" after resetTagData.
    String hexString = MainActivity.getLastHexString();
    System.out.println("Getting Hexstring from CGM sensor " + hexString);
    callback.invoke(hexString);
  }

  @ReactMethod
  public void getlastBlockReadCount(Callback callback) {
    // Sent as a string: "0" before any read, "-1" after a reset.
    int count = MainActivity.getReadCount();
    String countStr = String.valueOf(count);
    System.out.println("Getting last readcounter from CGM sensor " + countStr);
    callback.invoke(countStr);
  }

  @ReactMethod
  public void resetTagData() {
    MainActivity.resetData();
  }

  @ReactMethod
  public void setHexString(String hexString) {
    System.out.println("Setting Hexstring from CGM sensor " + hexString);
    // Stored on this module and as MainActivity's static value, which getHexString reads.
    this.hexString = hexString;
    MainActivity.setLastHexString(hexString);
  }
}
