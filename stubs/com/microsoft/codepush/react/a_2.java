// Stand-in for Microsoft's CodePush, not rebuilt: no update is ever installed, so the JS bundle is
// the one bundled in the app's assets.
package com.microsoft.codepush.react;

public final class a_2 {
  private a_2() {}

  public static String j() {
    return "assets://index.android.bundle";
  }
}
