// Stand-in for Facebook's SoLoader: this build runs no native libraries, so there is nothing to load.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
  private SoLoader() {}

  public static void init(Context context, boolean nativeExopackage) {}
}
