// Stand-in for React Native's autolinked PackageList: this build links no packages itself.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost host) {}

  public List getPackages() {
    return new ArrayList<>();
  }
}
