// Stand-in for an outlined cast bundled under this name: an object to zxing's ResultPointCallback.
package android.support.v4.media.session;

import com.google.zxing.ResultPointCallback;

public final class c_2 {
  private c_2() {}

  public static ResultPointCallback a(Object callback) {
    return (ResultPointCallback) callback;
  }
}
