// Stand-in for CleverTap's CleverTapAPI, not rebuilt: no CleverTap account is configured, so there
// is no default instance.
package com.clevertap.android.sdk;

import android.content.Context;
import android.os.Bundle;

public class CleverTapAPI {
  public enum LogLevel { VERBOSE }

  public static void setDebugLevel(LogLevel level) {}

  public static CleverTapAPI getDefaultInstance(Context context) {
    return null;
  }

  public void pushNotificationClickedEvent(Bundle extras) {}
}
