package com.wellebex.webgmu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.update.H5OfflinePackManager;

class WebGMUFragment$1
  extends BroadcastReceiver
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$1(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    // The intent extra key is derived from the configured startPage, so each fragment only reacts
    // to the sync state for its own start page.
    String startPage = this.fragment.mGmuConfig.getInputParams().optString("startPage");
    String extraKey = H5OfflinePackManager.getInstance().buildLightHost(startPage);
    // A missing extra yields 0, which is ignored; only 1 or -1 finish the sync.
    int syncState = intent.getIntExtra(extraKey, 0);
    // isSyncFinish makes the reload happen at most once, even if several broadcasts with 1 or -1
    // arrive.
    if (((syncState == 1) || (syncState == -1)) && (!this.fragment.isSyncFinish))
    {
      this.fragment.isSyncFinish = true;
      // onReceive may run off the UI thread, so the view work is posted to the main looper.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new WebGMUFragment$1$1(this));
    }
  }
}
