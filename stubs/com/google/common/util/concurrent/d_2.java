// Stand-in for Guava's DirectExecutor under its bundled name: hands on to MoreExecutors.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

enum d_2 implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    MoreExecutors.directExecutor().execute(command);
  }
}
