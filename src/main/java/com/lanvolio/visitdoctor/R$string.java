/*
 * Holds string resource IDs, not the strings themselves. Each field is an int, and
 * Context.getString(id) returns the configured text at run time, so nothing here shows that text.
 * A missing ID makes that call throw Resources.NotFoundException.
 */
package com.lanvolio.visitdoctor;

public final class R$string {
  /**
   * The values are not consecutive; for example, 0x7f120001 is followed by 0x7f120022, so the IDs
   * cannot be walked by counting up from the first one.
   */
  public static int CODE_PUSH_APK_BUILD_TIME=0x7f120000;
  public static int CodePushDeploymentKey=0x7f120001;
  public static int appCenterAnalytics_whenToEnableAnalytics=0x7f120022;
  public static int appCenterCrashes_whenToSendCrashes=0x7f120023;
  public static int app_name=0x7f120024;
  public static int com_google_firebase_crashlytics_mapping_file_id=0x7f12004f;
  public static int default_web_client_id=0x7f120082;
  public static int facebook_app_id=0x7f1200bf;
  public static int facebook_client_token=0x7f1200c0;
  public static int fb_login_protocol_scheme=0x7f1200c4;
  public static int firebase_database_url=0x7f1200c6;
  public static int gcm_defaultSenderId=0x7f1200c7;
  public static int google_api_key=0x7f1200c8;
  public static int google_app_id=0x7f1200c9;
  public static int google_crash_reporting_api_key=0x7f1200ca;
  public static int google_maps_key=0x7f1200cb;
  public static int google_storage_bucket=0x7f1200cc;
  public static int project_id=0x7f120132;
  private R$string() {}
}
