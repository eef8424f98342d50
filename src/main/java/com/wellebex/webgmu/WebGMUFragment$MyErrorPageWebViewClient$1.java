package com.wellebex.webgmu;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class WebGMUFragment$MyErrorPageWebViewClient$1
  extends TimerTask
{
  final WebGMUFragment.MyErrorPageWebViewClient client;
  
  WebGMUFragment$MyErrorPageWebViewClient$1(WebGMUFragment.MyErrorPageWebViewClient client)
  {
    this.client = client;
  }
  
  public void run()
  {
    // Runs on the timer thread; the animation step is posted to the main looper only when
    // AddploadFlag is set.
    if (this.client.fragment.AddploadFlag)
    {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new WebGMUFragment$MyErrorPageWebViewClient$1$1(this));
    }
  }
}
