package com.wellebex.business.webview;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class HtmlActivity$4 extends AsyncTask {
   final HtmlActivity activity;
   final Uri[] uris;

   HtmlActivity$4(HtmlActivity activity, Uri[] uris) {
      this.activity = activity;
      this.uris = uris;
   }

   @Override
   protected Object doInBackground(Object... params) {
      if (this.uris != null && this.uris.length > 0) {
         if ("file".equals(this.uris[0].getScheme())) {
            File file = new File(this.uris[0].getPath());

            // Poll until the chosen file has content, at most 101 attempts 100 ms apart.
            long size = 0L;
            for(long retries = 100L; size <= 0L && retries >= 0L; --retries) {
               FileInputStream stream = null;

               try {
                  stream = new FileInputStream(file);
                  size = stream.getChannel().size();
                  Log.i("HtmlActivity", "file exists?:" + file.getPath() + ":" + stream.getChannel().size());
               } catch (IOException e) {
                  e.printStackTrace();
               } finally {
                  if (stream != null) {
                     try {
                        stream.close();
                     } catch (IOException e) {
                        e.printStackTrace();
                     }
                  }
               }

               if (size <= 0L) {
                  try {
                     Thread.sleep(100L);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
               }
            }
         }

         Log.i("HtmlActivity", "mFilePathCallback:" + this.uris[0]);
      }

      this.activity.filePathCallback.onReceiveValue(this.uris);
      this.activity.filePathCallback = null;
      return null;
   }
}
