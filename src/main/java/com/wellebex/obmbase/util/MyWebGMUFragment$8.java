/*
 * Reloads the fragment's current mUrl, read at run time rather than when the task was created.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$8
  implements Runnable
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$8(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void run()
  {
    this.fragment.loadUrl(this.fragment.mUrl);
  }
}
