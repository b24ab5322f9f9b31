// Stand-in for React Native's ReactNativeHost: the app's settings and packages, and the one
// instance manager built from them.
package com.facebook.react;

import android.app.Application;
import java.util.List;

public abstract class b0_2 {
  private final Application application;
  private y_2 reactInstanceManager;

  protected b0_2(Application application) {
    this.application = application;
  }

  public synchronized y_2 getReactInstanceManager() {
    if (reactInstanceManager == null) {
      reactInstanceManager = new y_2(application, l());
    }
    return reactInstanceManager;
  }

  public abstract boolean r();

  protected abstract List l();

  protected abstract String f();

  protected abstract String i();
}
