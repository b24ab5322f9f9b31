// Stand-in for React Native's device event module: names the JS event emitter.
package com.facebook.react.modules.core;

public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {}

  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
