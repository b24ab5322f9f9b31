// Stand-in for CleverTap's CleverTapAPI, not rebuilt: no CleverTap account is configured, so there
// is no default instance.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;

public class h_2 {
  public enum p_2 { VERBOSE }

  public static void E1(p_2 level) {}

  public static h_2 d0(Context context) {
    return null;
  }

  public void l1(Bundle extras) {}
}
