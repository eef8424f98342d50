/*
 * Holds the bridge script as a single self-invoking function. If window.LightJSBridge already
 * exists, it logs and returns, so repeated injection leaves the page unchanged. Otherwise it
 * defines the bridge and then dispatches a "deviceready" DOM event. call stores the callback under
 * an id "hsbcb_" plus a counter that starts at 1, then passes the page URL, the action, the id and
 * the JSON parameters to hsbridge.exec. callbackFromNative looks up the callback by id and ignores
 * unknown ids.
 */
package com.wellebex.main.info.webclient;

public class JsConstant {
    /**
     * The URL is captured once when the script runs. The refresh helpers call
     * window.callnativemethod inside try/catch and only log failures.
     */
    public static final String BRIDGE_SCRIPT = "(function(){var url=window.location.href;" +
            "if(window.LightJSBridge){console.log(\"hsbridge,has loaded hsbridge.js!\"+url);return}else" +
            "{console.log(\"hsbridge,first load hsbridge.js!\"+url)}window.LightJSBridge={call:call," +
            "callbackFromNative:callbackFromNative,pageShouldBack:pageShouldBack,setPulldownRefreshBGColor:" +
            "setPulldownRefreshBGColor,switchPulldownRefresh:switchPulldownRefresh,reloadCurrentPage:" +
            "reloadCurrentPage};var callbacks={};var uniqueId=1;function call(action,param,callback){var " +
            "callbackId=\"hsbcb_\"+(uniqueId++);callbacks[callbackId]=callback;hsbridge.exec(url,action,callbackId,JSON.stringify(param))}" +
            "function callbackFromNative(callbackid,result){if(callbackid){var callback=callbacks[callbackid];" +
            "if(!callback){return}callback(result)}}function pageShouldBack(){return\"true\"}function " +
            "setPulldownRefreshBGColor(color){try{window.callnativemethod.setPulldownRefreshBGColor(color)}" +
            "catch(e){console.log(e)}}function switchPulldownRefresh(on){try{window.callnativemethod." +
            "enablePulldownRefresh(on)}catch(e){console.log(e)}}function reloadCurrentPage(){try{" +
            "window.callnativemethod.reloadCurrentPage()}catch(e){console.log(e)}}function " +
            "sendDeviceReadyEvent(){var event=document.createEvent(\"Events\");event.initEvent(" +
            "\"deviceready\",false,false);document.dispatchEvent(event)}sendDeviceReadyEvent()})();";
}
