package com.wellebex.obmbase.util;

import android.os.AsyncTask;
import android.text.TextUtils;

class MyWebGMUFragment$2 extends AsyncTask
{
  final MyWebGMUFragment fragment;
  final String tmpUrl;
  String filename = null;

  MyWebGMUFragment$2(MyWebGMUFragment paramMyWebGMUFragment, String paramString)
  {
    this.fragment = paramMyWebGMUFragment;
    this.tmpUrl = paramString;
  }

  protected Object doInBackground(Object[] paramArrayOfObject)
  {
    // The file name lookup runs off the UI thread; the title is set on the UI thread in
    // onPostExecute.
    this.filename = this.fragment.getReallyFileName(this.tmpUrl);
    return null;
  }

  protected void onPostExecute(Object paramObject)
  {
    super.onPostExecute(paramObject);
    if (!TextUtils.isEmpty(this.filename))
    {
      // Any non-empty name counts as a custom title; only the last extension is cut, so "a.b.pdf"
      // becomes "a.b".
      this.fragment.isUseCustomTitle = true;
      if (this.filename.contains("."))
        this.filename = this.filename.substring(0, this.filename.lastIndexOf("."));
      this.fragment.setTitle(this.filename);
    }
  }
}
