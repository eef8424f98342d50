/*
 * Records the network state in the fragment's shared mLastNetWorkStat field: a connect callback
 * sets it to 0 and a disconnect sets it to 1.
 */
package com.wellebex.obmbase.util;

import com.wellebex.gmubase.network.NetWorlStateCallBack;

class MyWebGMUFragment$12
  implements NetWorlStateCallBack
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$12(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void onConnect(String paramString)
  {
    this.fragment.mLastNetWorkStat = 0;
  }

  public void onDisConnect(String paramString)
  {
    this.fragment.mLastNetWorkStat = 1;
  }
}
