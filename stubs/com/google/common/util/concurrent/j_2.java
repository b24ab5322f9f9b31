// Stand-in for Guava's ImmediateFuture under its bundled name: hands on to Futures.immediateFuture.
package com.google.common.util.concurrent;

final class j_2 extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object>
    implements k_2 {
  static final j_2 b = new j_2(null);

  j_2(Object value) {
    super(Futures.immediateFuture(value));
  }
}
