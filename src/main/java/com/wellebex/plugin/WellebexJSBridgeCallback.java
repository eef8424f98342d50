/*
 * Implements IPluginCallback by wrapping handler results in JSON envelopes of the form {info,
 * data} and delivering them to the page through LightJSBridge.callbackFromNative with the stored
 * callbackId. Each send method builds its envelope on the caller's thread and posts it with what
 * 6002 to a Handler on the main looper, which performs the WebView loadUrl. With an empty
 * callbackId the envelope is still built but never sent.
 */
package com.wellebex.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.JSAPI.JSErrors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WellebexJSBridgeCallback implements IPluginCallback{

	 /**
	  * The page URL is read in a task posted to the main thread, so bundleUrl stays null until
	  * that task has run, and getBundleUrl called right after construction may return null.
	  */
	 public WellebexJSBridgeCallback(String callbackId, WebView webView) {
		this.callbackId = callbackId;
		this.mWebView = webView;
		if(mWebView != null){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
					bundleUrl = mWebView.getUrl();
                }
            });
		}
	}
	
	String callbackId;
    String bundleUrl = null;
	WebView mWebView;

	/**
	 * Bound to the main looper, so the WebView is only touched on the UI thread, whichever thread
	 * a handler sends from.
	 */
	Handler doInUIThread = (new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null && msg.what == 6002) {
				try {
					// callbackId is quoted as a JSON string and the envelope is inserted as an
					// object literal, e.g. id abc gives
					// LightJSBridge.callbackFromNative("abc",{"info":{...}}).
					JSONObject mObject = (JSONObject) msg.obj;
					if (mWebView != null)
						mWebView.loadUrl("javascript:LightJSBridge.callbackFromNative(" + JSONObject.quote(callbackId) + "," + mObject.toString() + ")");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	});


	@Override
	public void sendSuccessInfoJavascript(JSONObject data) {
		
		JSONObject result = new JSONObject();
		try {
			JSONObject mInfo = new JSONObject();
			mInfo.put("error_code", "0");
			mInfo.put("error_message", "success");
			result.put("info", mInfo); //info内只需要0表示成功
			// An empty object is left out, so the page then sees no data key at all rather than an
			// empty one.
			if (data != null && !data.toString().equals("{}")) {
				result.put("data", data);
			}
			if (!TextUtils.isEmpty(callbackId)) {
				Message message = Message.obtain();
				message.what = 6002;
				message.obj = result;
				doInUIThread.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendSuccessInfoJavascript(JSONArray data) {
		
		JSONObject result = new JSONObject();
		try {
			JSONObject mInfo = new JSONObject();
			mInfo.put("error_code", "0");
			mInfo.put("error_message", "success");
			result.put("info", mInfo); //info内只需要0表示成功

			// Unlike the JSONObject overload, an empty array is still sent as data.
			if (data != null) {
				result.put("data", data);
			}
			if (!TextUtils.isEmpty(callbackId)) {
				Message message = Message.obtain();
				message.what = 6002;
				message.obj = result;
				doInUIThread.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void sendFailInfoJavascript(JSONObject data,String errorNo , String errorExinfo) {
		JSONObject result = new JSONObject();
		
		try {
			JSONObject mInfo = new JSONObject();
			mInfo.put("error_code", errorNo);
			mInfo.put("error_no", errorNo);
			// The readable error_info is looked up from errorNo in JSErrors.ERROR_MAP, and errorNo
			// also fills both error_code and error_no.
			mInfo.put("error_info", JSErrors.ERROR_MAP.get(errorNo));
			mInfo.put("error_extinfo", errorExinfo);

			result.put("info", mInfo);

			if (!TextUtils.isEmpty(callbackId)) {
				Message message = Message.obtain();
				message.what = 6002;
				message.obj = result;
				doInUIThread.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendFailInfoJavascript(String errorInfo,String errorCode, String errorNo , String errorExinfo) {
		JSONObject result = new JSONObject();

		try {
			JSONObject mInfo = new JSONObject();
			mInfo.put("error_code", errorCode);
			mInfo.put("error_no", errorNo);
			mInfo.put("error_info", errorInfo);
			mInfo.put("error_extinfo", errorExinfo);
			result.put("info", mInfo);

			if (!TextUtils.isEmpty(callbackId)) {
				Message message = Message.obtain();
				message.what = 6002;
				message.obj = result;
				doInUIThread.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


    @Override
    public String getBundleUrl() {
        return bundleUrl;
    }

    public WebView getmWebView() {
		return mWebView;
	}

	public void setmWebView(WebView mWebView) {
		this.mWebView = mWebView;
	}
}
