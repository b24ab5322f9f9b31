// Stand-in for Guava's InternalFutures under its bundled name: hands on to Guava's.
package sj;

import com.google.common.util.concurrent.internal.InternalFutures;

public final class b_2 {
  private b_2() {}

  public static Throwable a(a_2 future) {
    return InternalFutures.tryInternalFastPathGetFailure(future);
  }
}
