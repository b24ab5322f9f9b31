/*
 * Registers the scale bridge with React Native. Each call of createNativeModules builds one new
 * BLEModule for the given context, and the package supplies no native views, so createViewManagers
 * returns an empty list.
 */
package com.lanvolio.visitdoctor.blemanager;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class BLEReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> moduleList = new ArrayList<>();
    BLEModule bleModule = new BLEModule(reactContext);
    moduleList.add(bleModule);
    return moduleList;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return new ArrayList<>();
  }
}
