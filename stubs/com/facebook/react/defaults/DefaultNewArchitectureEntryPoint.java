// Stand-in for React Native's DefaultNewArchitectureEntryPoint: this host has no new
// architecture renderer.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private DefaultNewArchitectureEntryPoint() {}

  public static boolean getFabricEnabled() {
    return false;
  }
}
