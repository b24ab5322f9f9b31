// Stand-in for React Native's native module interface: a module JavaScript reaches by name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
