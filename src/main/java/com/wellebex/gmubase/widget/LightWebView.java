package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.UAManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.h5update.H5ResourceUpdateSessionManager;
import com.wellebex.plugin.WellebexJSBridge;
import com.wellebex.update.H5OfflinePackManager;

import java.util.List;

import org.json.JSONObject;

public class LightWebView extends WebView{
    /**
     * This is loaded for "web" as the constructor's last step. composeUrl reads its "config"
     * object for asyncLoadEnabled when the caller passes no usable GmuConfig.
     */
    JSONObject mGmuConfig=null;


    public LightWebView(Context context) {
        this(context,null);
    }

    public LightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A value of 100 percent keeps page text at its authored size whatever the system font
        // scale is.
        webSettings.setTextZoom(100);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(true);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Database and app-cache data share one folder under the app's private files directory.
        String cacheDir = context.getFilesDir().getAbsolutePath()+"/webcache";
        webSettings.setDatabasePath(cacheDir);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAppCacheEnabled(true);

        // The platform's default UA string is handed to UAManager to build the one actually sent,
        // with an empty second argument.
        webSettings.setUserAgentString(UAManager.getLightUA(webSettings.getUserAgentString(),""));
        webSettings.setGeolocationDatabasePath(context.getDir("database",Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        // These three named interfaces are removed only below API 17; newer levels skip this
        // block.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN_MR1){
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibilityTraversal");
            removeJavascriptInterface("accessibility");
        }

        // Remote WebView debugging is switched on only for debuggable builds on API 19 and above.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this,true);
        }

        // 注册原生给js暴露方法
        addJavascriptInterface(new WellebexJSBridge(context,this),"hsbridge");

        mGmuConfig=GmuManager.getInstance().loadGmuConfig("web");
    }

    public String composeUrl(String uri,GmuConfig config){
        // Null or empty input is returned unchanged, so null comes back as null.
        if(TextUtils.isEmpty(uri)){
            return uri;
        }
        String returnUrl=uri;
        // check if it url has args
        if(returnUrl.startsWith("gmu://")){
            JSONObject jsonObject=GmuManager.getInstance().parseGmuUrl(returnUrl);
            if(jsonObject!=null){
                if(jsonObject.has("args")){
                    JSONObject innerObject=jsonObject.optJSONObject("args");
                    if(innerObject.has("startPage")){
                        String startPageObject=innerObject.optString("startPage");
                        if(!TextUtils.isEmpty(startPageObject)){
                            returnUrl=startPageObject;
                        }
                    }
                }else if(jsonObject.has("template") && jsonObject.has("pageid")){
                    // <1>check gmu.json has argument for input to startPage
                    String template=jsonObject.optString("template");
                    String pageid=jsonObject.optString("pageid");
                    GmuConfig gmuConfig=GmuManager.getInstance().parseGmuConfig(template,pageid,null);
                    if((gmuConfig!=null) && (gmuConfig.getInputParams()!=null)){
                        if(gmuConfig.getInputParams().has("startPage")){
                            String startPage=gmuConfig.getInputParams().optString("startPage");
                            returnUrl=startPage;
                        }
                    }
                }
            }
        }
        // check if is web URL
        if(returnUrl.startsWith("http://") || returnUrl.startsWith("https://")
                || returnUrl.startsWith("ftp://") || returnUrl.startsWith("sftp://")
                || returnUrl.startsWith("file://") || returnUrl.startsWith("local:")){
            // <1>readconfig
            boolean isAsyncLoadEnabled=true;
            // A passed GmuConfig with a non-null config object wins even if it lacks the key.
            // mGmuConfig is consulted only otherwise, and a missing key means true.
            if(config!=null && config.getConfig()!=null){
                isAsyncLoadEnabled=config.getConfig().optBoolean("asyncLoadEnabled",true);
            }else if(mGmuConfig!=null){
                JSONObject jsonObject=mGmuConfig.optJSONObject("config");
                if(jsonObject!=null){
                    isAsyncLoadEnabled=jsonObject.optBoolean("asyncLoadEnabled",true);
                }
            }
            // <2>url resove
            if(isAsyncLoadEnabled){
                // When no local copy is found, the web URL is returned as it is and loads from its
                // original address.
                String localPath=getLocalUrl(returnUrl);
                if(!TextUtils.isEmpty(localPath)){
                    return "file://"+localPath;
                }
            }
        }else{
            if(returnUrl.contains("vhost.light.com")){
                try{
                    // The result is a list whose first element is a status string and whose second
                    // is a URL. Both "useLocal" and "download" take the second element, while a
                    // null list, any other status or any exception yields null.
                    List<Object> list=H5OfflinePackManager.getInstance().resolveLocalUrl(returnUrl);
                    if(list==null){
                        return null;
                    }
                    if("useLocal".equalsIgnoreCase((String)list.get(0))){
                        returnUrl=(String)list.get(1);
                    }else if("download".equalsIgnoreCase((String)list.get(0))){
                        returnUrl=(String)list.get(1);
                    }else {
                        return null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    return null;
                }
            }else{
                // Remaining addresses are treated as paths relative to the GMU directory, and
                // preview mode switches the subfolder from data/ to www/.
                String filePath=GmuManager.getInstance().getGmuFilePath();
                if(!TextUtils.isEmpty(filePath)){
                    String subPath="data/";
                    if(GmuManager.getInstance().getPreviewStatus()){
                        subPath="www/";
                    }
                    if(!GmuUtils.fileIsExists(filePath+subPath)){
                        returnUrl="file:///android_asset/www/" + returnUrl;
                    }else{
                        returnUrl = "file://"+filePath + subPath + returnUrl;
                    }
                    return returnUrl;
                }else{
                    // With no GMU path, the app's own files/data folder is used without checking
                    // that it exists.
                    returnUrl="file://" + HybridCore.getInstance().getContext().getFilesDir().getAbsolutePath()+"/data/"+returnUrl;
                    return returnUrl;
                }
            }
        }
        return returnUrl;
    }

    private String getLocalUrl(String url){
        // Only URLs matched to a widget ID can be served locally; an unmatched URL returns null
        // without starting any update.
        String widgetID=H5ResourceUpdateSessionManager.getInstance().getWidgetIDFromMatchedURI(url);
        if(!TextUtils.isEmpty(widgetID)){
            String path=H5ResourceUpdateSessionManager.getInstance().getMatchedUrlFromLoaclFiles(widgetID,url);
            if(!TextUtils.isEmpty(path)){
                // 检查更新
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
                return path;
            }else{
                // 检查更新
                H5ResourceUpdateSessionManager.getInstance().startH5ResourceUpdateTask(widgetID);
                return null;
            }
        }
        return null;
    }
}
