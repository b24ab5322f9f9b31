// Stand-in for Health Connect's HealthConnectClient, not rebuilt: answers only whether the Health
// Connect provider package is installed.
package androidx.health.connect.client;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HealthConnectClient {
  public static final Companion Companion = new Companion();

  private HealthConnectClient() {}

  public static final class Companion {
    private Companion() {}

    public boolean isProviderAvailable(Context context, String providerPackageName) {
      try {
        context.getPackageManager().getPackageInfo(providerPackageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }
  }
}
