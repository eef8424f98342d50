/*
 * Serves WebView requests from local files when the fragment can map the requested address to one,
 * returning null so the WebView loads normally otherwise.
 */
package com.wellebex.obmbase.util;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class MyWebGMUFragment$11
  implements DealShouldInterceptRequest
{
  final MyWebGMUFragment fragment;

  MyWebGMUFragment$11(MyWebGMUFragment paramMyWebGMUFragment)
  {
    this.fragment = paramMyWebGMUFragment;
  }

  public WebResourceResponse dealShouldInterceptRequest(WebView paramWebView, String paramString)
  {
    // Each intercepted address is logged before any check, including ones that end up not being
    // served locally.
    LogUtils.d("WebResourceUpdateManager", "\n\n拦截到的地址==" + paramString);
    // The asyncLoadEnabled option defaults to true when absent, so local serving is skipped only
    // when the config sets it to false explicitly.
    if ((this.fragment.mGmuConfig != null) && (this.fragment.mGmuConfig.getConfig() != null) && (!this.fragment.mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true)))
      return null;
    String str1 = this.fragment.getLocalUrl(paramString);
    if (TextUtils.isEmpty(str1))
      return null;
    // Extra parameters taken from the original request are appended to the local path, and the
    // combined string is then used directly as a file path. If the local path is /a/b.html and the
    // extra part is empty, the file checked is /a/b.html.
    String str2 = str1 + this.fragment.getUrlExtraParam(paramString);
    Uri localUri = Uri.parse(str2);
    File localFile = new File(localUri.toString());
    if (localFile.exists())
      try
      {
        // The file stream is handed to the WebView through the response rather than closed here.
        WebResourceResponse localWebResourceResponse = new WebResourceResponse("html", "UTF-8", new FileInputStream(localFile));
        return localWebResourceResponse;
      }
      catch (FileNotFoundException localFileNotFoundException)
      {
        localFileNotFoundException.printStackTrace();
        return null;
      }
    return null;
  }
}
