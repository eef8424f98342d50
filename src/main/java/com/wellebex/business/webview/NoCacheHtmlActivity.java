/*
 * Same page display as HtmlActivity, but the web view never uses its cache.
 */
package com.wellebex.business.webview;

import android.webkit.WebSettings;

public class NoCacheHtmlActivity extends HtmlActivity {
   @Override
   protected void adjustWebSettings() {
      this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
   }
}
