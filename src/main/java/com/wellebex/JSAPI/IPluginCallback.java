package com.wellebex.JSAPI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 普通插件各种关于获取插件属性信息的接口，以及回调接口
 */
public interface IPluginCallback {

	/**
	 * 用于普通插件获取当前加载的页面路径信息获取方法
	 */
	String getBundleUrl();

	/**
	 * Success callback for a single result object; LogJSAPI passes null here to signal success
	 * with no data.
	 */
	void sendSuccessInfoJavascript(JSONObject results);

	/**
	 * Success callback for list results, used by range queries.
	 */
	void sendSuccessInfoJavascript(JSONArray results);

	/**
	 * 用于处理某插件API调用异步返回失败信息的统一回调接口
	 *
	 * @param data
	 *            回调的数据信息
	 * @param errCode
	 *            错误类型代码
	 * @param errMsg
	 *            错误信息
	 */
	void sendFailInfoJavascript(JSONObject data, String errCode, String errMsg);

	/**
	 * 用于处理某插件API调用异步返回失败信息的统一回调接口
	 *
	 * @param callbackID
	 *            回调的ID值
	 * @param errCode
	 *            错误类型代码
	 * @param errMsg
	 *            错误信息
	 * @param otherInfo
	 *            当某需要返回更详细的错误信息时使用
	 */
	void sendFailInfoJavascript(String callbackID, String errCode,
	                            String errMsg, String otherInfo);

}
