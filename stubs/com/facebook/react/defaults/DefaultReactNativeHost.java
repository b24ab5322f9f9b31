// Stand-in for React Native's DefaultReactNativeHost: adds the Hermes and new-architecture
// settings.
package com.facebook.react.defaults;

import android.app.Application;
import com.facebook.react.ReactNativeHost;

public abstract class DefaultReactNativeHost extends ReactNativeHost {
  protected DefaultReactNativeHost(Application application) {
    super(application);
  }

  protected abstract Boolean isHermesEnabled();

  protected abstract boolean isNewArchEnabled();
}
