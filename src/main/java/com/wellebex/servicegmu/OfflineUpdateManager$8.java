package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wellebex.gmubase.manager.HybridCore;

// 在主界面显示提示条
class OfflineUpdateManager$8
  implements Runnable
{
  final OfflineUpdateManager manager;
  final String msg;

  OfflineUpdateManager$8(OfflineUpdateManager manager, String msg)
  {
    this.manager = manager;
    this.msg = msg;
  }
  
  public void run()
  {
    try
    {
      Activity localActivity = HybridCore.getInstance().getCurrentActivity();
      if (this.manager.progressDialog == null)
      {
        this.manager.progressDialog = new ProgressDialog(localActivity);
        this.manager.progressDialog.setProgressStyle(0);
      }
      this.manager.progressDialog.setMessage(this.msg);
      this.manager.progressDialog.setCancelable(false);
      this.manager.progressDialog.show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
