// Stand-in for React Native's autolinked PackageList: this build links no packages itself.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
  public j_2(b0_2 host) {}

  public List c() {
    return new ArrayList<>();
  }
}
