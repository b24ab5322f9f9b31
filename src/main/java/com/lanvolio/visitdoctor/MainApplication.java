package com.lanvolio.visitdoctor;

import com.clevertap.android.sdk.h_2;
import com.facebook.react.b0_2;
import com.facebook.react.defaults.d_2;
import com.facebook.react.j_2;
import com.facebook.react.m_2;
import com.facebook.soloader.SoLoader;

import com.lanvolio.visitdoctor.blemanager.BLEReactPackage;

import io.branch.rnbranch.RNBranchModule;

import java.util.List;

import k6.a_2;

import mo.b_2;

public class MainApplication extends a_2 implements m_2 {

  /**
   * One host instance, created with the application and returned by a() every time.
   */
  private final b0_2 reactNativeHost =
      new d_2(this) {
        @Override
        public boolean r() {
          return false;
        }

        @Override
        protected List l() {
          // The three packages below are appended to the list built by j_2. Duplicating a package
          // already in that list would register it twice.
          List packages = new j_2(this).c();
          packages.add(new com.brentvatne.react.a_2());
          packages.add(new BLEReactPackage());
          packages.add(new b_2());
          return packages;
        }

        @Override
        protected String f () {
          return com.microsoft.codepush.react.a_2.j();
        }

        @Override
        protected String i () {
          return "index";
        }

        @Override
        protected Boolean t() {
          return true;
        }

        @Override
        protected boolean u() {
          return false;
        }
      };

  @Override
  public b0_2 a() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    // SoLoader and the CleverTap setup run before super.onCreate. The Branch calls run after it.
    SoLoader.l(this, false);
    h_2.E1(h_2.p_2.VERBOSE);
    com.clevertap.android.sdk.d_2.b(this);
    super.onCreate();
    RNBranchModule.enableLogging();
    RNBranchModule.getAutoInstance(this);
  }
}
