/*
 * Download-finish listener that starts the fragment's page-finished animation, reaching the
 * fragment through the owning download listener.
 */
package com.wellebex.webgmu;

import com.wellebex.gmubase.widget.CommonWebFragment;

class WebGMUFragment$MyWebViewDownLoadListener$1
  implements CommonWebFragment.DownLoadFinishListener
{
  final WebGMUFragment.MyWebViewDownLoadListener listener;
  
  WebGMUFragment$MyWebViewDownLoadListener$1(WebGMUFragment.MyWebViewDownLoadListener listener)
  {
    this.listener = listener;
  }
  
  public void downLoadFinish()
  {
    this.listener.fragment.processPageFinishedAnimation();
  }
}
