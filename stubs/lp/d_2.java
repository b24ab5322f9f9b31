// Stand-in for Health Connect's client factory, not rebuilt: answers only whether the Health
// Connect provider package is installed.
package lp;

import android.content.Context;
import android.content.pm.PackageManager;

public final class d_2 {
  public static final a_2 a = new a_2();

  private d_2() {}

  public static final class a_2 {
    private a_2() {}

    public boolean g(Context context, String providerPackageName) {
      try {
        context.getPackageManager().getPackageInfo(providerPackageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }
  }
}
