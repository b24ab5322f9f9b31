/*
 * Abstract base class that implements Api.d_2 and declares no members of its own.
 */
package app.api;

import com.google.android.gms.common.api.Api;

public abstract class ApiCallbacks implements Api.d_2 {
}
