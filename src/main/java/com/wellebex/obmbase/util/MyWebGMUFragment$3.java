/*
 * Sets the header's second title to the captured subtitle when run.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$3
  implements Runnable
{
  final MyWebGMUFragment fragment;
  final String subtitle;

  MyWebGMUFragment$3(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.subtitle = paramString;
  }

  public void run()
  {
    // The header is used without a null check, so running this requires the header to exist.
    this.fragment.getHeader().setSecondTitle(this.subtitle);
  }
}
