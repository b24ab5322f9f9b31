// Stand-in for React Native's ReactActivity: an activity that hosts React through the delegate it
// creates, resuming and pausing the host's instance manager with it.
package com.facebook.react;

import android.app.Activity;

public abstract class ReactActivity extends Activity implements y_2.e_2 {
  private final k_2 delegate = O();

  protected abstract k_2 O();

  protected final y_2 P() {
    return delegate.getReactInstanceManager();
  }

  @Override
  protected void onResume() {
    super.onResume();
    P().m(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    P().j0(this);
  }
}
