// Stand-in for Guava's base class of Futures under its bundled name; it adds nothing.
package com.google.common.util.concurrent;

abstract class i_2 {}
