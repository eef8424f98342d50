/*
 * Sends the result of a native operation back to page script in a WebView. Each send method builds
 * {"info":{...}} with an optional "data" entry and, only when callbackId is non-empty, posts it as
 * message 6002 to a handler on the main looper. The handler turns the callback ID and the JSON
 * into script literals and calls UBASJSBridge.callbackFromNative(id, data) in the page. Because
 * the send methods only post a message, the WebView itself is touched only on the main thread.
 */
package com.dorvalia.countly;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UBASJSBridgeCallback {

    String callbackId;
    WebView webView;

    public UBASJSBridgeCallback(String id, WebView webView){
        this.callbackId = id;
        this.webView = webView;
    }

    /**
     * Success sets error_code to "0", and "data" is left out when jsonObject is null or serializes
     * to "{}". A typical result is
     * {"info":{"error_code":"0","error_message":"success"},"data":{...}}.
     */
    public void sendSuccess(JSONObject jsonObject){
        JSONObject infoJson = new JSONObject();
        JSONObject  returnJson = new JSONObject();
        try {
            infoJson.put("error_code","0");
            infoJson.put("error_message","success");
            returnJson.put("info",infoJson);
            if (jsonObject != null && !jsonObject.toString().equals("{}")) {
                returnJson.put("data", jsonObject);
            }
            if (!TextUtils.isEmpty(callbackId)){
                Message message = Message.obtain();
                message.what = 6002;
                message.obj = returnJson;
                handler.sendMessage(message);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike sendSuccess, an empty array is still sent, as "data":[].
     */
    public void sendSuccessArray(JSONArray jsonArray){
        JSONObject infoJson = new JSONObject();
        JSONObject  returnJson = new JSONObject();
        try {
            infoJson.put("error_code","0");
            infoJson.put("error_message","success");
            returnJson.put("info",infoJson);
            if (jsonArray != null) {
                returnJson.put("data", jsonArray);
            }
            if (!TextUtils.isEmpty(callbackId)){
                Message message = Message.obtain();
                message.what = 6002;
                message.obj = returnJson;
                handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The type argument goes into error_code, and no "data" entry is added.
     */
    public void sendError(String error_info, String type, String error_no, String error_extinfo){
        JSONObject infoJson = new JSONObject();
        JSONObject  returnJson = new JSONObject();
        try {
            infoJson.put("error_code",type);
            infoJson.put("error_no",error_no);
            infoJson.put("error_info",error_info);
            infoJson.put("error_extinfo",error_extinfo);
            returnJson.put("info",infoJson);
            if (!TextUtils.isEmpty(callbackId)){
                Message message = Message.obtain();
                message.what = 6002;
                message.obj = returnJson;
                handler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Built on the main looper so that WebView calls run on the UI thread whichever thread created
     * this object.
     */
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 6002){
                try {
                    JSONObject obj = (JSONObject)msg.obj;
                    // JSONObject.quote wraps the ID in double quotes with JSON escapes, so it
                    // reaches the script as a string literal, while the response goes in as an
                    // object literal.
                    String idLiteral = toScriptLiteral(JSONObject.quote(callbackId));
                    String dataLiteral = toScriptLiteral(obj.toString());
                    // evaluateJavascript is used above API 19; level 19 and below use a
                    // javascript: URL instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        if (webView != null) {
                            webView.evaluateJavascript("UBASJSBridge.callbackFromNative(" + idLiteral + "," + dataLiteral + ")", null);
                        }
                    } else {
                        if (webView != null) {
                            webView.loadUrl("javascript:UBASJSBridge.callbackFromNative(" + idLiteral + "," + dataLiteral + ")");
                        }
                    }
                }catch (Exception e){e.printStackTrace();}

            }
        }
    };

    private static String toScriptLiteral(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '%' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
