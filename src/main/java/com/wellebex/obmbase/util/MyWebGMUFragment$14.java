/*
 * Acts only if the page has not finished loading by the time this task runs: it closes the
 * progress dialog and then shows the error prompt.
 */
package com.wellebex.obmbase.util;

import com.wellebex.obmbase.dialog.DialogTools;

class MyWebGMUFragment$14
  implements Runnable
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$14(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void run()
  {
    if (!this.fragment.isLoadFinish)
    {
      DialogTools.closeProgressDialog(this.fragment.m_pDialog);
      this.fragment.errorPrompt();
    }
  }
}
