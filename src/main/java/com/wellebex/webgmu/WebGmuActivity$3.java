package com.wellebex.webgmu;

import android.os.AsyncTask;
import android.text.TextUtils;

class WebGmuActivity$3 extends AsyncTask
{

    String filename = null;
    final String tmpUrl;
    final WebGmuActivity this$0;

    @Override
    protected Object doInBackground(Object... aobj)
    {
        // Runs off the main thread. The result is only read in onPostExecute, which runs after it.
        filename = this$0.getReallyFileName(tmpUrl);
        return null;
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        // An empty result leaves the page title unchanged. Only the last extension is removed, so
        // "a.b.pdf" becomes "a.b".
        if (!TextUtils.isEmpty(filename))
        {
            this$0.isUseCustomTitle = true;
            if (filename.contains("."))
            {
                filename = filename.substring(0, filename.lastIndexOf("."));
            }
            this$0.setTitle(filename);
        }
    }

    WebGmuActivity$3(WebGmuActivity final_webgmuactivity, String s)
    {
        this.this$0 = final_webgmuactivity;
        tmpUrl = s;
    }
}
