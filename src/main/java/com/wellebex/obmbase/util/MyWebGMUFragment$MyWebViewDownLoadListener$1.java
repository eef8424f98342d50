/*
 * Listens for the end of a download for the download listener.
 */
package com.wellebex.obmbase.util;

import com.wellebex.gmubase.widget.CommonWebFragment;

class MyWebGMUFragment$MyWebViewDownLoadListener$1
  implements CommonWebFragment.DownLoadFinishListener
{
  final MyWebGMUFragment.MyWebViewDownLoadListener listener;

  MyWebGMUFragment$MyWebViewDownLoadListener$1(MyWebGMUFragment.MyWebViewDownLoadListener paramMyWebViewDownLoadListener)
  {
    this.listener = paramMyWebViewDownLoadListener;
  }

  /**
   * The body is empty, so a finished download triggers no action here.
   */
  public void downLoadFinish()
  {
  }
}
