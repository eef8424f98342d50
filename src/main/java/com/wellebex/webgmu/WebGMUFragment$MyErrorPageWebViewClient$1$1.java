package com.wellebex.webgmu;

class WebGMUFragment$MyErrorPageWebViewClient$1$1
  implements Runnable
{
  final WebGMUFragment$MyErrorPageWebViewClient$1 task;
  
  WebGMUFragment$MyErrorPageWebViewClient$1$1(WebGMUFragment$MyErrorPageWebViewClient$1 task)
  {
    this.task = task;
  }
  
  public void run()
  {
    // Runs on the main looper.
    this.task.client.fragment.processPageFinishedAnimation();
  }
}
