// Stand-in for Microsoft's CodePush, not rebuilt: no update is ever installed, so the JS bundle is
// the one bundled in the app's assets.
package com.microsoft.codepush.react;

public final class CodePush {
  private CodePush() {}

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
