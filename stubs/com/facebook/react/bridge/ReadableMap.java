// Stand-in for React Native's read-only map of values passed from JavaScript.
package com.facebook.react.bridge;

public interface ReadableMap {
  /** The key's number; throws when the key is missing, as React Native does. */
  int getInt(String name);

  /** The key's string, or null when it is missing or null. */
  String getString(String name);
}
