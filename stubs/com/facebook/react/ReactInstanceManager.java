// Stand-in for React Native's ReactInstanceManager: on the first resume of a host activity it
// creates the one React context and the native modules of the host's packages. The JS side
// can't run here, so no bundle is loaded.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
  private final Application application;
  private final List<ReactPackage> packages;
  private final List<NativeModule> nativeModules = new ArrayList<>();
  private ReactApplicationContext reactContext;

  public ReactInstanceManager(Application application, List<ReactPackage> packages) {
    this.application = application;
    this.packages = packages;
  }

  /** The React context, or null before the first resume. */
  public ReactContext getCurrentReactContext() {
    return reactContext;
  }

  public List<NativeModule> getNativeModules() {
    return nativeModules;
  }

  /** The host activity resumed. */
  public void onHostResume(Activity host) {
    if (reactContext == null) {
      reactContext = new ReactApplicationContext(application);
      List<String> names = new ArrayList<>();
      for (ReactPackage reactPackage : packages) {
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
          nativeModules.add(module);
          names.add(module.getName());
        }
      }
      Log.i("ReactNative", "Native modules: " + String.join(", ", names));
    }
    reactContext.setCurrentActivity(host);
  }

  /** The host activity paused. */
  public void onHostPause(Activity host) {
    if (reactContext != null && reactContext.getCurrentActivity() == host) {
      reactContext.setCurrentActivity(null);
    }
  }
}
