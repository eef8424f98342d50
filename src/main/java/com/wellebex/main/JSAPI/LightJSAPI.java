/*
 * Gives the hybrid JavaScript layer a share action. `share` reads `url` from a JSON argument and
 * passes it to `shareUrl`, which builds a web card and opens the share panel on the current page.
 * On a PageBaseActivity it first routes activity results to the share SDK. An empty url or no
 * current activity ends the call silently.
 */
package com.wellebex.main.JSAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.main.R;
import com.wellebex.main.inter.CustomShareListener;
import com.wellebex.main.utils.MainTools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

public class LightJSAPI {

    JSONObject jsonParams=new JSONObject();
    /**
     * Static, so every instance sees the callback from the most recent setPluginCallback call.
     */
    private static IPluginCallback pluginCallback;
    public static void setPluginCallback(IPluginCallback callback) {
        pluginCallback=callback;
    }
    /**
     * 分享
     */

    public void share(JSONObject params) {
        String url="";
        try {
            // A missing key throws, the exception is dropped and url stays empty, which shareUrl
            // treats as nothing to share.
            url=params.getString("url");
        } catch (Exception e) {

        }
        shareUrl(url);
    }
    private void shareUrl(String url){
        if(TextUtils.isEmpty(url)){
            return;
        }
        final Activity currentActivity=HybridCore.getInstance().getPageManager().getCurrentActivity();
        if(currentActivity==null){
            return;
        }

        if(currentActivity instanceof PageBaseActivity){//增加onActivityResult
            ((PageBaseActivity)currentActivity).setIActivityEvent(new PageBaseActivity.IActivityEvent() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    handleActivityResult(currentActivity,requestCode, resultCode, data);
                }
            });
        }
        // The app icon is both the card image and that image's thumbnail.
        final UMImage image = new UMImage(currentActivity, R.drawable.app_icon);//资源文件
        image.setThumb(new UMImage(currentActivity, R.drawable.app_icon));

        final CustomShareListener listener = new CustomShareListener();
        final UMWeb web = new UMWeb(url);
        web.setTitle("期货");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("期货");//描述
        final ShareAction shareAction=MainTools.createShareAction( listener, web,currentActivity);
        //run in UI thread
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(shareAction!=null){
                    shareAction.open();
                }
            }
        });
    }
    protected void handleActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        com.umeng.socialize.UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }



}
