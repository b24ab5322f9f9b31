// Stand-in for React Native's DefaultReactNativeHost: adds the Hermes and new-architecture
// settings.
package com.facebook.react.defaults;

import android.app.Application;
import com.facebook.react.b0_2;

public abstract class d_2 extends b0_2 {
  protected d_2(Application application) {
    super(application);
  }

  protected abstract Boolean t();

  protected abstract boolean u();
}
