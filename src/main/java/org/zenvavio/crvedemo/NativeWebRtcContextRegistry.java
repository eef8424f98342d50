/*
 * Exposes native calls that register an Android Context and later unregister it.
 */
package org.zenvavio.crvedemo;

import android.content.Context;

public class NativeWebRtcContextRegistry {
  public NativeWebRtcContextRegistry() {
  }

  public native void register(Context context);
  public native void unRegister();
}
