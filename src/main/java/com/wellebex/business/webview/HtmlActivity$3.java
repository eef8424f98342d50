/*
 * Download listener for the activity's web view: a URL containing "pdf" in any case opens the PDF
 * viewer, with the title and link as extras.
 */
package com.wellebex.business.webview;

import android.content.Intent;
import android.webkit.DownloadListener;

import com.wellebex.business.pdf.NewPDFViewActivity;

class HtmlActivity$3 implements DownloadListener {
   final HtmlActivity activity;

   HtmlActivity$3(HtmlActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      if (url.toLowerCase().contains("pdf")) {
         Intent intent = new Intent(this.activity, NewPDFViewActivity.class);
         intent.putExtra("name", this.activity.activityTitle);
         intent.putExtra("link", url);
         this.activity.startActivity(intent);
      } else if (!this.activity.enabled) {
         this.activity.webView.reload();
      }

      this.activity.enabled = true;
   }
}
