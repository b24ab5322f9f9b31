// Stand-in for Guava's MoreObjects.toStringHelper under its bundled name: hands on to Guava's.
package pj;

import com.google.common.base.MoreObjects;

public final class i_2 {
  private final MoreObjects.ToStringHelper helper;

  private i_2(MoreObjects.ToStringHelper helper) {
    this.helper = helper;
  }

  public static i_2 b(Object self) {
    return new i_2(MoreObjects.toStringHelper(self));
  }

  public i_2 c(Object value) {
    helper.addValue(value);
    return this;
  }

  @Override
  public String toString() {
    return helper.toString();
  }
}
