// Stand-in for CleverTap's ActivityLifecycleCallback, not rebuilt: registers nothing.
package com.clevertap.android.sdk;

import android.app.Application;

public final class d_2 {
  private d_2() {}

  public static void b(Application application) {}
}
