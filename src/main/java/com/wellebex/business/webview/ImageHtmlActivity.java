/*
 * Shows one local image file in a web view. The path arrives as an intent extra and is wrapped in
 * a small HTML page. When the page finishes loading, a script limits each image to the view's
 * width with auto height.
 */
package com.wellebex.business.webview;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.business.R;
import com.wellebex.business.base.AbstractBaseActivity;

public class ImageHtmlActivity extends AbstractBaseActivity {
   private WebView imageWebView;

   @Override
   protected void initContentView() {
      this.setContentView(R.layout.image_webview);
      this.imageWebView = (WebView)this.findViewById(R.id.image_web);
      // SINGLE_COLUMN lays the page out in one column as wide as the view.
      this.imageWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      this.imageWebView.setWebViewClient(new ImageHtmlActivity.MyWebViewClient());
      this.imageWebView.getSettings().setJavaScriptEnabled(true);
      Intent intent = this.getIntent();
      this.loadImage(intent.getStringExtra("img_url"), intent.getStringExtra("img_name"));
   }

   private void loadImage(String imagePath, String imageName) {
      String imageUrl = "file://" + imagePath;
      String html = "" + "<!DOCTYPE html>";
      html = html + "<head><title>Loading files from SDCard</title></head>";
      html = html + "<body><img src=\"" + imageUrl + "\" />";
      html = html + "</html>";
      this.imageWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", (String)null);
   }

   @Override
   protected void onSetContentView(Context context, ViewGroup group) {
      // Inflates the same layout into a given parent, where initContentView sets it as the content
      // view.
      android.view.View.inflate(context, R.layout.image_webview, group);
   }

   private void fitImagesToWidth() {
      // Runs after every page finish; max-width 100% with auto height shrinks wide images to fit
      // while keeping their aspect ratio.
      this.imageWebView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];    img.style.maxWidth = '100%';img.style.height='auto';}})()");
   }

   private class MyWebViewClient extends WebViewClient {
      @Override
      public void onPageFinished(WebView view, String url) {
         super.onPageFinished(view, url);
         ImageHtmlActivity.this.fitImagesToWidth();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         view.loadUrl(url);
         return true;
      }
   }
}
