/*
 * Runnable that shows prepared HTML in the activity's web view, posted to the UI thread where
 * WebView calls belong.
 */
package com.wellebex.business.webview;

class HtmlActivity$2$2 implements Runnable {
   final HtmlActivity$2 callback;
   final String html;

   HtmlActivity$2$2(HtmlActivity$2 callback, String html) {
      this.callback = callback;
      this.html = html;
   }

   @Override
   public void run() {
      this.callback.activity.webView.loadDataWithBaseURL("", this.html, "text/html", "utf-8", "");
   }
}
