// Stand-in for Google Play services' Api: its options marker, client builder and client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api {
  private Api() {}

  public interface d_2 {}

  public interface Client {}

  public abstract static class AbstractClientBuilder {
    public abstract Client buildClient(Context context, Looper looper,
        ClientSettings clientSettings, Object apiOptions,
        GoogleApiClient.ConnectionCallbacks callbacks,
        GoogleApiClient.OnConnectionFailedListener failedListener);
  }
}
