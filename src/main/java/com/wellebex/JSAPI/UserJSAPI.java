/*
 * Connects page script to the user session kept by UserManager: login stores a full profile,
 * setInfo updates only the fields supplied, logout clears it, and getInfo reads it back. The
 * callback lives in a static field, so one setPluginCallback call serves every instance, and a
 * later call replaces it for all of them. Results go back as JSON under a "result" key, and
 * failures as a code and message. No reply is sent while no callback is set.
 */
package com.wellebex.JSAPI;

import android.text.TextUtils;

import com.wellebex.gmubase.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserJSAPI {

	private static IPluginCallback mPluginCallback = null;

	public static void setPluginCallback(IPluginCallback pluginCallback) {
		mPluginCallback = pluginCallback;
	}

	/**
	 * optString returns "" for missing keys, so absent fields reach userLogin as empty strings
	 * rather than null; optBoolean defaults logoutWhenExit to false, and optJSONObject gives null
	 * when extraInfo is absent or not an object.
	 */
	public void login(JSONObject params) {
		// Only a null params object is rejected here; an empty object "{}" passes and logs in with
		// every field empty.
		if (params == null || TextUtils.isEmpty(params.toString())) {
			if (mPluginCallback != null) {
				mPluginCallback.sendFailInfoJavascript(null, "参数格式不正确",
						"参数格式不正确:Params are empty!");
			}
			return;
		}
		String uid = params.optString("uid");
		String mobile = params.optString("mobile");
		String token = params.optString("token");
		String nickname = params.optString("nickname");
		String photoURL = params.optString("photoURL");
		String expirydate = params.optString("expirydate");
		JSONObject extraInfo = params.optJSONObject("extraInfo");
		boolean logoutWhenExit = params
				.optBoolean("logoutWhenExit");

		UserManager.userLogin(uid, token, mobile, nickname, photoURL,
				expirydate, extraInfo, logoutWhenExit);
		try {
			if (mPluginCallback != null) {
				JSONObject tmp = new JSONObject();
				tmp.put("result", "login success");
				mPluginCallback.sendSuccessInfoJavascript(tmp);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
			}
		}
	}

	/**
	 * params is ignored; the success reply is built after userLogout returns.
	 */
	public void logout(JSONObject params) {
		UserManager.userLogout();
		try {
			JSONObject tmp = new JSONObject();
			tmp.put("result", "logout success");
			if (mPluginCallback != null) {
				mPluginCallback.sendSuccessInfoJavascript(tmp);
			}
		} catch (Exception e) {
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
			}
		}
	}

	/**
	 * Partial update: each string field is written only when it is non-empty. For example,
	 * {"nickname":"A"} changes just the nickname and passes logoutWhenExit as false to that
	 * setter.
	 */
	public void setInfo(JSONObject params) {
		if (params == null || TextUtils.isEmpty(params.toString())) {
			if (mPluginCallback != null) {
				mPluginCallback.sendFailInfoJavascript(null, "参数格式不正确",
						"参数格式不正确:Params are empty!");
			}
			return;
		}
		String uid = params.optString("uid");
		String mobile = params.optString("mobile");
		String token = params.optString("token");
		String nickname = params.optString("nickname");
		String photoURL = params.optString("photoURL");
		String expirydate = params.optString("expirydate");
		JSONObject extraInfo = params.optJSONObject("extraInfo");
		boolean logoutWhenExit = params
				.optBoolean("logoutWhenExit");

		// Because an empty string means "not supplied", a field cannot be cleared to "" through
		// this method.
		if (!uid.equals("")) {
			UserManager.setUid(uid, logoutWhenExit);
		}

		if (!mobile.equals("")) {
			UserManager.setMobile(mobile, logoutWhenExit);
		}

		if (!token.equals("")) {
			UserManager.setToken(token, logoutWhenExit);
		}

		if (!nickname.equals("")) {
			UserManager.setNickname(nickname, logoutWhenExit);
		}

		if (!photoURL.equals("")) {
			UserManager.setPhotoURL(photoURL, logoutWhenExit);
		}

		if (!expirydate.equals("")) {
			UserManager.setExpiryDate(expirydate, logoutWhenExit);
		}

		// extraInfo is skipped when it is absent, not an object, or an empty object, judged by its
		// serialized form.
		if (extraInfo != null && !extraInfo.toString().equals("{}")) {
			UserManager.setExtraInfo(extraInfo, logoutWhenExit);
		}
		
		try {
			JSONObject tmp = new JSONObject();
			tmp.put("result", "setUserInfo success");
			if (mPluginCallback != null) {
				mPluginCallback.sendSuccessInfoJavascript(tmp);
			}
		} catch (Exception e) {
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
			}
		}
	}

	/**
	 * Reads every field from UserManager and substitutes "" or an empty object for null, so a
	 * normal reply always carries all seven keys nested under "result".
	 */
	public void getInfo(JSONObject params) {
		JSONObject result = new JSONObject();
		try {
			String uid = UserManager.getUid();
			String mobile = UserManager.getMobile();
			String token = UserManager.getToken();
			String nickname = UserManager.getNickname();
			String photoURL = UserManager.getPhotoURL();
			String expirydate = UserManager.getExpiryDate();
			JSONObject extraInfo = UserManager.getExtraInfo();

			result.put("uid", uid == null ? "" : uid);
			result.put("mobile", mobile == null ? "" : mobile);
			result.put("token", token == null ? "" : token);
			result.put("nickname", nickname == null ? "" : nickname);
			result.put("photoURL", photoURL == null ? "" : photoURL);
			result.put("expirydate", expirydate == null ? "" : expirydate);
			result.put("extraInfo",
					extraInfo == null ? new JSONObject() : extraInfo);
		} catch (Exception e) {
			e.printStackTrace();
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
			}
		}
		// result stays "{}" only if an exception hit before the first put; for example, a throw
		// from getUid sends the 10004 failure above and then this branch's 10002 failure.
		if (!result.toString().equals("{}")) {
			JSONObject tmp = new JSONObject();
			try {
				tmp.put("result", result);
				if (mPluginCallback != null) {
					mPluginCallback.sendSuccessInfoJavascript(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
				}
			} 
		}else{
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:User info is empty!");
			}
		}
	}
}
