// Stand-in for Guava's AbstractFuture under its bundled name: hands on to Guava's AbstractFuture.
package com.google.common.util.concurrent;

import java.util.concurrent.Future;

public abstract class a_2 extends AbstractFuture<Object> implements k_2 {
  protected boolean C(Object value) {
    return set(value);
  }

  protected boolean D(Throwable throwable) {
    return setException(throwable);
  }

  protected boolean E(k_2 future) {
    return setFuture(future);
  }

  final void y(Future<?> related) {
    maybePropagateCancellationTo(related);
  }

  protected void n() {}

  protected String z() {
    return super.pendingToString();
  }

  @Override
  protected final void afterDone() {
    n();
  }

  @Override
  protected final String pendingToString() {
    return z();
  }
}
