package com.wellebex.servicegmu;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

class OnlineUpdateNotificationHelper$2$1 extends Dialog
{
  OnlineUpdateNotificationHelper$2$1(OnlineUpdateNotificationHelper$2 task, Context context, int themeResId)
  {
    super(context, themeResId);
  }
  
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    if ((event.getKeyCode() == 4) && (event.getAction() == 1)) {
      OnlineUpdateNotificationHelper.dismissProgressDialog();
    }
    return super.dispatchKeyEvent(event);
  }
}
