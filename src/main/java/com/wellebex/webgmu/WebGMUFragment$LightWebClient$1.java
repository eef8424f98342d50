package com.wellebex.webgmu;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

class WebGMUFragment$LightWebClient$1
  extends TimerTask
{
  final WebGMUFragment.LightWebClient client;
  
  WebGMUFragment$LightWebClient$1(WebGMUFragment.LightWebClient client)
  {
    this.client = client;
  }
  
  public void run()
  {
    // The timer thread checks AddploadFlag and posts the animation to the main looper only when it
    // is set.
    if (this.client.fragment.AddploadFlag)
    {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new WebGMUFragment$LightWebClient$1$1(this));
    }
  }
}
