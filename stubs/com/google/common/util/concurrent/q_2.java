// Stand-in for Guava's Uninterruptibles under its bundled name: hands on to Guava's.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class q_2 {
  private q_2() {}

  static Object a(Future<?> future) throws ExecutionException {
    return Uninterruptibles.getUninterruptibly(future);
  }
}
