// Stand-in for React Native's ReactActivityDelegate: finds the activity's React host through the
// application.
package com.facebook.react;

import android.app.Activity;

public class ReactActivityDelegate {
  private final Activity activity;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }
}
