package com.wellebex.business.webview;

public class NoCacheHtmlActivity extends HtmlActivity {
   @Override
   protected void initNetManager() {
      this.webView.getSettings().setCacheMode(2);
   }
}
