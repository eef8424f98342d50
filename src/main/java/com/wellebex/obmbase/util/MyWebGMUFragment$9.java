/*
 * Turns pull-to-refresh on or off from a string value.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$9
  implements Runnable
{
  final MyWebGMUFragment fragment;
  final String enable;

  MyWebGMUFragment$9(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.enable = paramString;
  }

  public void run()
  {
    // Only the exact strings "true" and "false" change the switch; any other value, including
    // null, leaves it as it is.
    if ("true".equals(this.enable))
      this.fragment.setPullRefreshSwitch(true);
    else if ("false".equals(this.enable))
      this.fragment.setPullRefreshSwitch(false);
  }
}
