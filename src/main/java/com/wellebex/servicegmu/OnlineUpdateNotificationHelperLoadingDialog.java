/*
 * Loading dialog that, when the back key is released, asks the helper to dismiss the progress
 * dialog and still passes the event on to normal dialog handling.
 */
package com.wellebex.servicegmu;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

class OnlineUpdateNotificationHelperLoadingDialog extends Dialog
{
  /**
   * The task argument is not stored, and only the context and theme reach Dialog.
   */
  OnlineUpdateNotificationHelperLoadingDialog(OnlineUpdateNotificationHelperShowLoadingTask task, Context context, int themeResId)
  {
    super(context, themeResId);
  }
  
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
      OnlineUpdateNotificationHelper.dismissProgressDialog();
    }
    return super.dispatchKeyEvent(event);
  }
}
