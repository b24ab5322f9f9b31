/*
 * Holds a raw resource ID; Resources.openRawResource(id) returns its bytes as an InputStream.
 */
package com.lanvolio.visitdoctor;

public final class R$raw {
  public static int src_assets_videos_unboxinglifeplan=0x7f110004;
  private R$raw() {}
}
