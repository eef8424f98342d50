/*
 * Runnable that sends the page-appear notification only while the first-load flag is still set.
 */
package com.wellebex.webgmu;

class WebGMUFragment$13
  implements Runnable
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$13(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void run()
  {
    // The flag is cleared before notifying, so later runs do nothing.
    if (this.fragment.mIsFirstLoad)
    {
      this.fragment.mIsFirstLoad = false;
      this.fragment.notityPageAppear();
    }
  }
}
