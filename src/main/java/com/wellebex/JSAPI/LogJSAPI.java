/*
 * Writes log lines sent from JavaScript at a chosen level and reports each outcome back through a
 * shared IPluginCallback. The five level methods all delegate to print, which validates the
 * content field, logs it through LogUtils under the tag Light, then sends success or a JSErrors
 * failure code. The callback is static, so one setPluginCallback call serves every instance; until
 * it is made, the checked paths drop their outcome silently.
 */
package com.wellebex.JSAPI;

import com.wellebex.gmubase.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志相关的插件
 */
public class LogJSAPI {

	private static IPluginCallback mPluginCallback;

	public static void setPluginCallback(IPluginCallback pluginCallback) {
		mPluginCallback = pluginCallback;
	}

	public void info(JSONObject params) {
		print("info",params);
	}

	public void debug(JSONObject params) {
		print("debug",params);
	}

	public void warn(JSONObject params) {
		print("warn",params);
	}

	public void error(JSONObject params) {
		print("error",params);
	}

	public void verbose(JSONObject params) {
		print("verbose",params);
	}

	/*
	* mode : String info/debug/warn/error/verbose
	* params : 含String类型的content
	* */
	public void print(String mode ,JSONObject params) {
		try {
			// A null params or a missing content key is reported as 10001 with ":[content]"
			// appended, e.g. {} fails here.
			if(params == null || !params.has("content")) {
				if (mPluginCallback != null) {
					mPluginCallback.sendFailInfoJavascript(null,
							JSErrors.ERR_CODE_10001,
							JSErrors.ERROR_MAP.get(JSErrors.ERR_CODE_10001)
									+ ":[content]");
				}
				return;
			}

			// A key holding JSON null, e.g. {"content":null}, passes has() yet is rejected here as
			// 10002.
			if(params.isNull("content")){
				if (mPluginCallback != null) {
					mPluginCallback.sendFailInfoJavascript(null,
							JSErrors.ERR_CODE_10002,
							JSErrors.ERROR_MAP.get(JSErrors.ERR_CODE_10002)
									+ ":content应为String类型");
				}
				return;
			}

			// Only a String value is logged; {"content":5} falls to the else branch and fails with
			// 10002.
			if (params.get("content") instanceof String) {
				final String content = params.getString("content");
				if("info".equals(mode)) {
					// Each mode first sets its own LogUtils level; error mode sets none, so it
					// runs under whatever level the previous call left.
					LogUtils.setLogLevel(4);
					LogUtils.i("Light", content, true);
				}else if("warn".equals(mode)){
					LogUtils.setLogLevel(5);
					LogUtils.w("Light", content, true);
				}else if("debug".equals(mode)){
					LogUtils.setLogLevel(3);
					LogUtils.d("Light", content, true);
				}else if("error".equals(mode)){
					LogUtils.e("Light", content, true);
				}else if("verbose".equals(mode)){
					LogUtils.setLogLevel(2);
					LogUtils.v("Light", content, true);
				}
				//回调 Android 传递数据给 JS
				if (mPluginCallback != null) {
					// An unrecognized mode logs nothing but still reaches this success callback,
					// with a null result.
					mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
				}
			} else {
				//回调异常
				if (mPluginCallback != null) {
					mPluginCallback.sendFailInfoJavascript(null,
							JSErrors.ERR_CODE_10002,
							JSErrors.ERROR_MAP.get(JSErrors.ERR_CODE_10002)
									+ ":content应为String类型");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSONException is reported as 10004, with the exception message appended to
			// ERR_EXTINFO_10004.
			mPluginCallback.sendFailInfoJavascript(null,
					JSErrors.ERR_CODE_10004,
					JSErrors.ERR_EXTINFO_10004 + e.getMessage());
		}

	}

}
