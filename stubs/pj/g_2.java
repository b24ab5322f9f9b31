// Stand-in for Guava's Function under its bundled name.
package pj;

import com.google.common.base.Function;

public interface g_2 extends Function<Object, Object> {}
