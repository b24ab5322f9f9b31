// Stand-in for Guava's FluentFuture and its TrustedFuture under their bundled names.
package com.google.common.util.concurrent;

public abstract class e_2 extends com.google.common.util.concurrent.a_2 {
  abstract static class a_2 extends e_2 {}
}
