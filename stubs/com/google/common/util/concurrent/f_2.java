// Stand-in for Guava's FutureCallback under its bundled name: a(..) is the failure callback.
package com.google.common.util.concurrent;

public interface f_2 {
  void onSuccess(Object value);

  void a(Throwable throwable);
}
