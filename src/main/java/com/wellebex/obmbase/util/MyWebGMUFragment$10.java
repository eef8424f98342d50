/*
 * Notifies the fragment that its page has appeared, doing so only on the first run while
 * mIsFirstLoad is set.
 */
package com.wellebex.obmbase.util;

class MyWebGMUFragment$10
  implements Runnable
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$10(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void run()
  {
    if (this.fragment.mIsFirstLoad)
    {
      // The flag is cleared before the notification, so later runs of this task do nothing.
      this.fragment.mIsFirstLoad = false;
      this.fragment.notityPageAppear();
    }
  }
}
