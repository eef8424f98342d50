package com.wellebex.webgmu;

import android.graphics.Bitmap;

import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;

import org.json.JSONObject;

class WebGMUFragment$16
  implements ScreenShotListenManager.OnScreenShotListener
{
  final WebGMUFragment fragment;
  
  WebGMUFragment$16(WebGMUFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onShot(String imagePath)
  {
    // The bitmap comes from the activity's own screen capture; the imagePath argument is not used.
    Bitmap screenShot = ImageTool.getScreenShot(this.fragment.getActivity());
    String base64 = ImageTool.compressImageBase64(screenShot);
    JSONObject json = new JSONObject();
    try
    {
      json.put("screenShot", base64);
      // The bitmap is recycled once its base64 form is stored in the JSON, so it must not be used
      // after this point.
      if (screenShot != null) {
        screenShot.recycle();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    String params = json.toString();
    // The try/catch in the script keeps a page without LightJSBridge from raising a script error.
    this.fragment.mWebView.loadUrl("javascript:try{LightJSBridge.onScreenShot(" + params + ");}catch(e){}");
  }
}
