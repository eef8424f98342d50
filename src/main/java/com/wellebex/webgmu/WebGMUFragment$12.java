/*
 * Runnable that turns the fragment's pull-to-refresh switch on or off from a string flag.
 */
package com.wellebex.webgmu;

class WebGMUFragment$12
  implements Runnable
{
  final WebGMUFragment fragment;
  final String enable;
  
  WebGMUFragment$12(WebGMUFragment fragment, String enable)
  {
    this.fragment = fragment;
    this.enable = enable;
  }
  
  public void run()
  {
    // Only the exact strings "true" and "false" act; any other value, null included, leaves the
    // switch as it was.
    if ("true".equals(this.enable))
    {
      this.fragment.setPullRefreshSwitch(true);
      return;
    }
    if ("false".equals(this.enable))
    {
      this.fragment.setPullRefreshSwitch(false);
      return;
    }
  }
}
