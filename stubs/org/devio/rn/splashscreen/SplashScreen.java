// Stand-in for react-native-splash-screen's SplashScreen, not rebuilt: shows the app's launch_screen layout
// in a dialog over the activity.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public final class SplashScreen {
  private SplashScreen() {}

  public static void show(Activity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(activity.getResources().getIdentifier("launch_screen", "layout", activity.getPackageName()));
    dialog.show();
  }
}
