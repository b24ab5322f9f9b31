// Stand-in for React Native's ReactActivity: an activity that hosts React through the delegate it
// creates, resuming and pausing the host's instance manager with it.
package com.facebook.react;

import android.app.Activity;

public abstract class ReactActivity extends Activity {
  private final ReactActivityDelegate delegate = createReactActivityDelegate();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  protected final ReactInstanceManager getReactInstanceManager() {
    return delegate.getReactInstanceManager();
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactInstanceManager().onHostResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    getReactInstanceManager().onHostPause(this);
  }
}
