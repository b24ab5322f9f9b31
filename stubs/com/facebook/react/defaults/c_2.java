// Stand-in for React Native's DefaultReactActivityDelegate.
package com.facebook.react.defaults;

import android.app.Activity;
import com.facebook.react.k_2;

public class c_2 extends k_2 {
  public c_2(Activity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
  }
}
