// Stand-in for Google Play services' Phenotype client: a plain client keeping what it was built with.
package com.google.android.gms.internal.phenotype;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class zze implements Api.Client {
  public final Context context;
  public final Looper looper;
  public final ClientSettings clientSettings;
  public final GoogleApiClient.ConnectionCallbacks callbacks;
  public final GoogleApiClient.OnConnectionFailedListener failedListener;

  public zze(Context context, Looper looper, ClientSettings clientSettings,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    this.context = context;
    this.looper = looper;
    this.clientSettings = clientSettings;
    this.callbacks = callbacks;
    this.failedListener = failedListener;
  }
}
