/*
 * Caches bridge callbacks per page so that a callback created for one call can be found again
 * later. A process-wide singleton holds one JSCallbackProvider per page tag, and each provider
 * maps a registered method name to its WellebexJSBridgeCallback. getInstance must run before any
 * lookup, because it is also what creates the shared table.
 */
package com.wellebex.plugin;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Hashtable;

public class HSJSCallbackManager {

    private static HSJSCallbackManager mInstance;
    /**
     * key:定义在page中的Id;   value:map key:JSAPI中注册的字符；value:本次jsbridge的callback
     */
    private static Hashtable<String,JSCallbackProvider> mCallBackTable;

    private HSJSCallbackManager() {
    }

    /**
     * The lazy creation is not synchronized, and the static table is created only together with
     * the first instance.
     */
    public static HSJSCallbackManager getInstance() {
        if (mInstance == null) {
            mInstance = new HSJSCallbackManager();
            mCallBackTable = new Hashtable<String, JSCallbackProvider>();
        }
        return mInstance;
    }

    public WellebexJSBridgeCallback getJSCallback(String currentTag, String registName){
        return getJSCallback(currentTag, registName,null,null);
    }
    public WellebexJSBridgeCallback getJSCallback(String currentTag, String registName, String callbackId, WebView webview) {

        JSCallbackProvider provider;
        // Hashtable rejects null keys, so a null tag gets a fresh provider that is never stored;
        // nothing is cached for it, and later null-tag calls find no earlier callback.
        if(currentTag == null){
            provider = new JSCallbackProvider(currentTag);
        }else if(!mCallBackTable.containsKey(currentTag)){
            provider = new JSCallbackProvider(currentTag);
            mCallBackTable.put(currentTag,provider);
        }else{
            provider = mCallBackTable.get(currentTag);
        }

        WellebexJSBridgeCallback wellebexJSBridgeCallback = provider.getCallback(registName);
        // A new callback is created and cached only when none exists and both a callbackId and a
        // WebView are given; the two-argument overload passes nulls, so it can only return an
        // already cached callback or null.
        if (wellebexJSBridgeCallback == null && !TextUtils.isEmpty(callbackId) && webview != null) {
            wellebexJSBridgeCallback = new WellebexJSBridgeCallback(callbackId, webview );
            //add 到缓存
            provider.addMethod(registName, wellebexJSBridgeCallback);
        }
        return wellebexJSBridgeCallback;
    }



    public class JSCallbackProvider{

        private Hashtable<String, WellebexJSBridgeCallback> table = new Hashtable<String, WellebexJSBridgeCallback>();

        public JSCallbackProvider(String tag){

        }

        public WellebexJSBridgeCallback getCallback(String method){
            return table.get(method);
        }

        /**
         * Empty method names and null callbacks are dropped without notice, so nothing is cached
         * for them.
         */
        public void addMethod(String method, WellebexJSBridgeCallback callback){
            if(!TextUtils.isEmpty(method) && callback !=null){
                table.put(method, callback);
            }
        }

    }

}
