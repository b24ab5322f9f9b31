// Stand-in for React Native's ReactNativeHost: the app's settings and packages, and the one
// instance manager built from them.
package com.facebook.react;

import android.app.Application;
import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  public synchronized ReactInstanceManager getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(application, getPackages());
    }
    return reactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List getPackages();

  protected abstract String getJSBundleFile();

  protected abstract String getJSMainModuleName();
}
