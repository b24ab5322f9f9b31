/*
 * Holds the ID of one boolean resource; Resources.getBoolean(id) reads the actual value.
 */
package com.lanvolio.visitdoctor;

public final class R$bool {
  public static int largeheap=0x7f050007;
  private R$bool() {}
}
