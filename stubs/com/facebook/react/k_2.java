// Stand-in for React Native's ReactActivityDelegate: finds the activity's React host through the
// application.
package com.facebook.react;

import android.app.Activity;

public class k_2 {
  private final Activity activity;

  public k_2(Activity activity, String mainComponentName) {
    this.activity = activity;
  }

  public y_2 getReactInstanceManager() {
    return ((m_2) activity.getApplication()).a().getReactInstanceManager();
  }
}
