package com.wellebex.business.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

class HtmlActivity$1 extends HtmlActivity.HelpClient {
   final HtmlActivity activity;

   HtmlActivity$1(HtmlActivity activity) {
      activity.super();
      this.activity = activity;
   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      if (error.getPrimaryError() == 4 || error.getPrimaryError() == 1 || error.getPrimaryError() == 5 || error.getPrimaryError() == 3 || error.getPrimaryError() == 2) {
         if (this.activity.checkCertificate(error.getCertificate())) {
            handler.proceed();
         } else {
            handler.cancel();
         }
      }

   }
}
