/*
 * Runnable that, run on the UI thread, points the activity's web view at a bundled error page.
 */
package com.wellebex.business.webview;

class HtmlActivity$2$1 implements Runnable {
   final HtmlActivity$2 callback;

   HtmlActivity$2$1(HtmlActivity$2 callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      this.callback.activity.webView.loadUrl("file:///android_asset/web_error/404x.html");
   }
}
