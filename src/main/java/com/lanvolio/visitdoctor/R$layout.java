/*
 * Holds the launch_screen layout ID for use with setContentView or LayoutInflater.inflate.
 */
package com.lanvolio.visitdoctor;

public final class R$layout {
  public static int launch_screen=0x7f0d005b;
  private R$layout() {}
}
