// Stand-in for the React Native splash screen, not rebuilt: shows the app's launch_screen layout
// in a dialog over the activity.
package ts;

import android.app.Activity;
import android.app.Dialog;

public final class b_2 {
  private b_2() {}

  public static void f(Activity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.setContentView(activity.getResources().getIdentifier("launch_screen", "layout", activity.getPackageName()));
    dialog.show();
  }
}
