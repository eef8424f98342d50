package com.wellebex.webgmu;

import android.os.AsyncTask;
import android.text.TextUtils;

class WebGMUFragment$4
  extends AsyncTask
{
  final WebGMUFragment fragment;
  final String tmpurl;
  String filename = null;
  
  WebGMUFragment$4(WebGMUFragment fragment, String tmpurl)
  {
    this.fragment = fragment;
    this.tmpurl = tmpurl;
  }
  
  protected Object doInBackground(Object... params)
  {
    // The file name is resolved on a background thread; the title is set in onPostExecute on the
    // UI thread.
    this.filename = this.fragment.getReallyFileName(this.tmpurl);
    return null;
  }
  
  protected void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    if (!TextUtils.isEmpty(this.filename))
    {
      this.fragment.isUseCustomTitle = true;
      // Only the last extension is removed, so for example "report.tar.gz" becomes "report.tar".
      if (this.filename.contains(".")) {
        this.filename = this.filename.substring(0, this.filename.lastIndexOf("."));
      }
      this.fragment.setTitle(this.filename);
    }
  }
}
