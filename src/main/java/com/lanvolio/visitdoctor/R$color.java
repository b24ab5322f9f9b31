/*
 * Maps color names to resource IDs. Resources.getColor or ContextCompat.getColor turns an ID into
 * an ARGB int at run time.
 */
package com.lanvolio.visitdoctor;

public final class R$color {
  public static int app_bg=0x7f06001f;
  public static int black=0x7f060029;
  public static int blue=0x7f06002b;
  public static int colorAccent=0x7f060047;
  public static int smit=0x7f0602f9;
  public static int splashscreen_bg=0x7f0602fb;
  public static int transparent=0x7f06030f;
  public static int white=0x7f060339;
  private R$color() {}
}
