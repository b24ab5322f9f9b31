/*
 * Holds integer resource IDs, not port numbers; Resources.getInteger(id) reads each value.
 */
package com.lanvolio.visitdoctor;

public final class R$integer {
  public static int react_native_dev_server_port=0x7f0b0038;
  public static int react_native_inspector_proxy_port=0x7f0b0039;
  private R$integer() {}
}
