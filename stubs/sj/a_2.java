// Stand-in for Guava's InternalFutureFailureAccess under its bundled name.
package sj;

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;

public abstract class a_2 extends InternalFutureFailureAccess {}
