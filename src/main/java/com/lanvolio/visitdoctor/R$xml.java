/*
 * Holds an XML resource ID; Resources.getXml(id) returns a parser over that file.
 */
package com.lanvolio.visitdoctor;

public final class R$xml {
  public static int nfc_tech_filter=0x7f150007;
  private R$xml() {}
}
