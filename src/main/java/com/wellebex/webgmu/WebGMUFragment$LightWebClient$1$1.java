package com.wellebex.webgmu;

class WebGMUFragment$LightWebClient$1$1
  implements Runnable
{
  final WebGMUFragment$LightWebClient$1 task;
  
  WebGMUFragment$LightWebClient$1$1(WebGMUFragment$LightWebClient$1 task)
  {
    this.task = task;
  }
  
  public void run()
  {
    // Posted to the main thread, since the timer thread must not touch views.
    this.task.client.fragment.processPageFinishedAnimation();
  }
}
