package com.wellebex.webgmu;

class WebGMUFragment$1$1
  implements Runnable
{
  final WebGMUFragment$1 receiver;
  
  WebGMUFragment$1$1(WebGMUFragment$1 receiver)
  {
    this.receiver = receiver;
  }
  
  public void run()
  {
    // Runs on the main looper; clearing mUrl before loadUrl makes the reload use the value from
    // prurl() rather than the earlier URL.
    this.receiver.fragment.processPageFinishedAnimation();
    this.receiver.fragment.mUrl = null;
    this.receiver.fragment.loadUrl(this.receiver.fragment.prurl());
  }
}
