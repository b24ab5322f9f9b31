package com.lanvolio.visitdoctor;

/**
 * Holds theme IDs, which are applied with Activity.setTheme(id) before setContentView.
 */
public final class R$style {
  public static int AppTheme=0x7f13000a;
  public static int BootTheme=0x7f130110;
  public static int Dialog_Theme=0x7f130119;
  public static int SplashTheme=0x7f1301b8;
  private R$style() {}
}
