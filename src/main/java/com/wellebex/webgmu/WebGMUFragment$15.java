/*
 * Network-state callback that records the latest connection state on the fragment: 0 after a
 * connect, 1 after a disconnect.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

class WebGMUFragment$15
  implements NetWorlStateCallBack
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$15(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * The state string passed in is ignored here and in onDisConnect.
   */
  public void onConnect(String state)
  {
    this.fragment.mLastNetWorkStat = 0;
  }
  
  public void onDisConnect(String state)
  {
    this.fragment.mLastNetWorkStat = 1;
  }
}
