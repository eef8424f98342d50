/*
 * Handles the retry button of the error alert: it dismisses the dialog, clears errorAlertIsShow,
 * and reloads the current WebView page.
 */
package com.wellebex.obmbase.util;

import android.content.DialogInterface;
import android.util.Log;

class MyWebGMUFragment$16
  implements DialogInterface.OnClickListener
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$16(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.fragment.errorAlertIsShow = false;
    Log.d("tag", "index_url---" + this.fragment.index_url);
    // The page is reloaded with reload(), not by loading index_url; that value is only logged.
    this.fragment.mWebView.reload();
  }
}
