package com.lanvolio.visitdoctor;

import android.app.Application;

import com.brentvatne.react.ReactVideoPackage;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;

import com.lanvolio.visitdoctor.blemanager.BLEReactPackage;
import com.microsoft.codepush.react.CodePush;

import io.branch.rnbranch.RNBranchModule;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  /**
   * One host instance, created with the application and returned by getReactNativeHost() every
   * time.
   */
  private final ReactNativeHost reactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return false;
        }

        @Override
        protected List getPackages() {
          // The three packages below are appended to the list built by PackageList. Duplicating a
          // package already in that list would register it twice.
          List packages = new PackageList(this).getPackages();
          packages.add(new ReactVideoPackage());
          packages.add(new BLEReactPackage());
          packages.add(new NFCReactPackage());
          return packages;
        }

        @Override
        protected String getJSBundleFile() {
          return CodePush.getJSBundleFile();
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        protected Boolean isHermesEnabled() {
          return true;
        }

        @Override
        protected boolean isNewArchEnabled() {
          return false;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    // SoLoader and the CleverTap setup run before super.onCreate. The Branch calls run after it.
    SoLoader.init(this, false);
    CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE);
    ActivityLifecycleCallback.register(this);
    super.onCreate();
    RNBranchModule.enableLogging();
    RNBranchModule.getAutoInstance(this);
  }
}
