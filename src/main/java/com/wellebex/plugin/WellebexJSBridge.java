/*
 * Exposes an exec entry point to JavaScript in a WebView and dispatches each call to a native
 * plugin class by reflection. The action has the form module.method. The module part is checked
 * against the address of the page the WebView currently shows, which pageUrl reads on the main
 * thread. The plugin is then given a callback and invoked with the JSON arguments. Every failure
 * is reported back to the page through WellebexJSBridgeCallback with code 10000, or 10005 when the
 * module is not permitted.
 */
package com.wellebex.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.JSAPIManager;
import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class WellebexJSBridge {

    /**
     * Used both to build callbacks and to read the page tag and URL; all of these assume it is
     * non-null, except the tag read.
     */
    private WebView mWebView = null;

    public WellebexJSBridge(Context context, WebView webView) {
        mWebView = webView;
    }

    @JavascriptInterface
    public String exec(String bundleUrl, String action, String callbackId, String args) {
        LogUtils.d("HsJSBridge", "url:" + bundleUrl + "," + "action:" + action + ",callbackId:" + callbackId + ",argu:" + args);

        // A dot is required so that the module and method can be split, e.g.
        // "push.addEventListener" gives module "push".
        if (TextUtils.isEmpty(action) || action.indexOf(".") < 0) {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10000, "不支持或未集成的API:");
            return null;
        }
        //该方法验证模块的API权限（按WebView所显示网页的地址，而非调用者传入的地址）
        boolean isLegal = JSAPIManager.getInstance().requestAction(pageUrl(), action.substring(0, action.indexOf(".")));
        if(!isLegal){
            //API 没注册无权限API
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10005, "无权限的API:["+action+"]");
            return "";
        }
        String mClassName = ClassUtil.getClassFromName(action);

        if (mClassName != null) {
            Class<?> aClass = ClassManager.getClass(mClassName);
            if (aClass != null) {

                String currentTag = null;
                if (mWebView != null) {
                    currentTag = (String) mWebView.getTag();
                }
                // The text after the last dot is the method, so "a.b.c" is checked as module "a"
                // but calls "c".
                String method = action.substring(action.lastIndexOf(".") + 1);
                Object oo = ClassManager.newInstance(aClass);

                Object execResult;
                if (action.equals("push.addEventListener")) {
                    // Only this action takes its callback from HSJSCallbackManager, keyed by page
                    // tag, method and callbackId, instead of a fresh one per call.
                    execResult = ClassManager.invoke(oo, "setPluginCallback", new Object[]{HSJSCallbackManager.getInstance().getJSCallback(currentTag,method,callbackId,mWebView)}, new Class[]{IPluginCallback.class});
                } else {
                    execResult = ClassManager.invoke(oo, "setPluginCallback", new Object[]{new WellebexJSBridgeCallback(callbackId, mWebView)}, new Class[]{IPluginCallback.class});
                }

                // The error is reported, but the plugin method below is still invoked.
                if (execResult == null) {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10000, "不支持或未集成的API:" + action + "未实现setPluginCallback方法!");
                }

                try {
                    // 空参数以“{}”表示
                    if (TextUtils.isEmpty(args) || args.equals("null")) {
                        args = "{}";
                    }
                    JSONObject argsjsonobject = new JSONObject(args);

                    // add 传入界面PageId
                    if (!TextUtils.isEmpty(currentTag)) {
                        // The WebView tag is passed to the plugin as "pageid" so it knows which
                        // page made the call.
                        argsjsonobject.put("pageid", currentTag);
                    }

                    execResult = ClassManager.invoke(oo, method, new Object[]{argsjsonobject}, new Class[]{JSONObject.class});
                    if (execResult == null) {
                        new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10000, "不支持或未集成的API:" + method);
                    }
                } catch (JSONException e) {
                    new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null,"" + 10000, "不支持或未集成的API:" + e.getMessage());
                }


            } else {
                new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10000, "不支持或未集成的API:" + action + "," + mClassName);
            }
        } else {
            new WellebexJSBridgeCallback(callbackId, mWebView).sendFailInfoJavascript(null, "" + 10000, "不支持或未集成的API:" + action);
        }

        return "";
    }

    /** The address of the page the WebView shows, read on the WebView's (main) thread. */
    private String pageUrl() {
        FutureTask<String> url = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() {
                return mWebView.getUrl();
            }
        });
        // Running the task directly on the main thread avoids blocking that thread in get() while
        // waiting for a post it could never run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            url.run();
        } else {
            new Handler(Looper.getMainLooper()).post(url);
        }
        try {
            return url.get();
        } catch (Exception e) {
            // Any failure, including interruption, yields a null address for the permission check.
            return null;
        }
    }

}
