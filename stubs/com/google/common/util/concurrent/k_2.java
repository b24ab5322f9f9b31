// Stand-in for Guava's ListenableFuture under its bundled name: b(..) is addListener.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public interface k_2 extends ListenableFuture<Object> {
  default void b(Runnable listener, Executor executor) {
    addListener(listener, executor);
  }
}
