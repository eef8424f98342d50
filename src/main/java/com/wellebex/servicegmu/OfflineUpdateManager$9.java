/*
 * Dismisses the manager's progressDialog only when it exists and is showing, so an early or
 * repeated run does nothing.
 */
package com.wellebex.servicegmu;

// 消除主界面提示条
class OfflineUpdateManager$9
  implements Runnable
{
  final OfflineUpdateManager manager;

  OfflineUpdateManager$9(OfflineUpdateManager manager)
  {
    this.manager = manager;
  }
  
  public void run()
  {
    if ((this.manager.progressDialog != null) && (this.manager.progressDialog.isShowing())) {
      this.manager.progressDialog.dismiss();
    }
  }
}
