/*
 * Tab bar callback that reports each tab switch to the web page through
 * LightJSBridge.onTabBarClick, passing the target index.
 */
package com.wellebex.webgmu;

import android.os.Build;

import com.wellebex.gmubase.widget.FragmentGroup;

import org.json.JSONException;
import org.json.JSONObject;

class WebGMUFragment$2
  implements FragmentGroup.ITabBarCallback
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$2(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void afterTabChanged(FragmentGroup group) {}
  
  /**
   * Always returns false, with or without a WebView, and only notifies the page; switching to tab
   * 2 sends {"index":2}.
   */
  public boolean beforeTabChange(int toIndex, int fromIndex)
  {
    if (this.fragment.mWebView != null)
    {
      JSONObject json = new JSONObject();
      // If put throws, the stack trace is printed and an empty object is sent.
      try
      {
        json.put("index", toIndex);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
      String script = "javascript:try{LightJSBridge.onTabBarClick(" + json.toString() + ");}catch(e){}";
      // On API 19 and up the script runs through evaluateJavascript; older versions load it as a
      // URL.
      if (Build.VERSION.SDK_INT >= 19)
      {
        this.fragment.mWebView.evaluateJavascript(script, null);
        return false;
      }
      this.fragment.mWebView.loadUrl(script);
    }
    return false;
  }
}
