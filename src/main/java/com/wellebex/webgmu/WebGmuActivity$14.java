package com.wellebex.webgmu;

import android.graphics.Bitmap;

import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.ScreenShotListenManager;

import org.json.JSONObject;

class WebGmuActivity$14
    implements ScreenShotListenManager.OnScreenShotListener
{

    final WebGmuActivity this$0;

    @Override
    public void onShot(String s)
    {
        // The bitmap is recycled only after it has been compressed to Base64, since recycling
        // earlier would invalidate it.
        Bitmap screenShot = ImageTool.getScreenShot(this$0.getActivity());
        String s1 = ImageTool.compressImageBase64(screenShot);
        JSONObject jsonobject = new JSONObject();
        try
        {
            jsonobject.put("screenShot", s1);
            if (screenShot != null)
            {
                screenShot.recycle();
            }
        }
        catch (Exception exception)
        {
            // If put fails, the empty JSON object is still sent to the page.
            exception.printStackTrace();
        }
        // The script is wrapped in try/catch so a page without LightJSBridge.onScreenShot throws
        // no error.
        this$0.mWebView.loadUrl((new StringBuilder("javascript:try{LightJSBridge.onScreenShot(")).append(jsonobject.toString()).append(");}catch(e){}").toString());
    }

    WebGmuActivity$14(WebGmuActivity webgmuactivity)
    {
        this.this$0 = webgmuactivity;
    }
}
