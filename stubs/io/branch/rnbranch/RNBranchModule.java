// Stand-in for Branch's React Native module, not rebuilt: no deep-link sessions are opened.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class RNBranchModule {
  private RNBranchModule() {}

  public static void enableLogging() {}

  public static void getAutoInstance(Context context) {}

  public static void initSession(Uri uri, Activity activity) {}

  public static void onNewIntent(Intent intent) {}
}
