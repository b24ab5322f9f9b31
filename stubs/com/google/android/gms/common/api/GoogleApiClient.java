// Stand-in for Google Play services' GoogleApiClient: the connection callbacks a client is given.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
  public interface ConnectionCallbacks {}

  public interface OnConnectionFailedListener {}
}
