package com.wellebex.webgmu;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.webgmu.Interface.DealShouldInterceptRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class WebGMUFragment$14
  implements DealShouldInterceptRequest
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$14(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public WebResourceResponse dealShouldInterceptRequest(WebView view, String url)
  {
    LogUtils.d("WebResourceUpdateManager", "\n\n拦截到的地址==" + url);
    // Local interception happens when there is no config or when asyncLoadEnabled is true or
    // absent; only an explicit false skips it.
    if ((this.fragment.mGmuConfig == null) || (this.fragment.mGmuConfig.getConfig() == null) || (this.fragment.mGmuConfig.getConfig().optBoolean("asyncLoadEnabled", true)))
    {
      String str = this.fragment.getLocalUrl(url);
      // A null return lets the WebView load the request from the network.
      if (TextUtils.isEmpty(str)) {
        return null;
      }
      // The extra parameter from getUrlExtraParam is appended to the local path before the file is
      // looked up, so the file name must include it.
      Uri uri = Uri.parse(str + this.fragment.getUrlExtraParam(url));
      File file = new File(uri.toString());
      if (file.exists()) {
        try
        {
          // The stream is handed to the WebResourceResponse, which reads it from there; it is not
          // closed here.
          FileInputStream inputStream = new FileInputStream(file);
          WebResourceResponse response = new WebResourceResponse("html", "UTF-8", inputStream);
          return response;
        }
        catch (FileNotFoundException e)
        {
          // If the file vanishes between exists() and open, the code falls through to a null
          // return.
          e.printStackTrace();
        }
      }
    }
    return null;
  }
}
