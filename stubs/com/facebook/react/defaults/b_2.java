// Stand-in for React Native's DefaultNewArchitectureEntryPoint: this host has no new
// architecture renderer.
package com.facebook.react.defaults;

public final class b_2 {
  private b_2() {}

  public static boolean a() {
    return false;
  }
}
