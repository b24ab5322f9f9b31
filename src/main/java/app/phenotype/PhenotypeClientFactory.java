/*
 * Client builder for this API. buildClient does not use apiOptions. It hands the context, looper,
 * client settings and both connection callbacks to zze, and returns that new instance.
 */
package app.phenotype;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.phenotype.zze;

final class PhenotypeClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener cb) {
        return new zze(context, looper, clientSettings, callbacks, cb);
    }
}
