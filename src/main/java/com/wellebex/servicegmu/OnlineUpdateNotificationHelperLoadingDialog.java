package com.wellebex.servicegmu;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

class OnlineUpdateNotificationHelperLoadingDialog extends Dialog
{
  OnlineUpdateNotificationHelperLoadingDialog(OnlineUpdateNotificationHelperShowLoadingTask task, Context context, int themeResId)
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
