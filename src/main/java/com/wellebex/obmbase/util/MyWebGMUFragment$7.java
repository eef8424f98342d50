/*
 * Applies the captured colour string to the pull-refresh background when run.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$7
  implements Runnable
{
  final MyWebGMUFragment fragment;
  final String color;

  MyWebGMUFragment$7(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.color = paramString;
  }

  public void run()
  {
    this.fragment.setPullBackgroundColor(this.color);
  }
}
