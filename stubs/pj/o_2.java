// Stand-in for Guava's Preconditions under its bundled name: hands on to Guava's.
package pj;

import com.google.common.base.Preconditions;

public final class o_2 {
  private o_2() {}

  public static Object j(Object reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static void q(boolean expression, String template, Object arg) {
    Preconditions.checkState(expression, template, arg);
  }
}
