/*
 * Holds mipmap resource IDs for launcher, notification and splash images, which are resolved
 * through Resources at run time.
 */
package com.lanvolio.visitdoctor;

public final class R$mipmap {
  /**
   * This is distinct from R$drawable.ic_launcher, 0x7f080100.
   */
  public static int ic_launcher=0x7f0f0000;
  public static int ic_launcher_round=0x7f0f0001;
  public static int ic_notification_icon=0x7f0f0002;
  public static int ic_notification_icon_adaptive_back=0x7f0f0003;
  public static int ic_notification_icon_adaptive_fore=0x7f0f0004;
  public static int ic_stat_logo_smit=0x7f0f0005;
  public static int splash_screen=0x7f0f0006;
  private R$mipmap() {}
}
