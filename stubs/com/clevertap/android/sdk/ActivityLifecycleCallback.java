// Stand-in for CleverTap's ActivityLifecycleCallback, not rebuilt: registers nothing.
package com.clevertap.android.sdk;

import android.app.Application;

public final class ActivityLifecycleCallback {
  private ActivityLifecycleCallback() {}

  public static void register(Application application) {}
}
