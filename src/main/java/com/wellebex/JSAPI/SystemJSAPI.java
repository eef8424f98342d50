/*
 * Serves system-level calls from page script: opening a URL in an external app, starting an app
 * preview through reflection, and changing the current activity's soft-keyboard mode. Each method
 * checks its JSON params and finds the foreground activity through HybridCore's page manager. It
 * then reports the outcome through the IPluginCallback set earlier with setPluginCallback.
 * Failures carry a code and message: 10001 for a missing key, 10002 for an empty or unsupported
 * value, and 10004 for internal errors.
 */
package com.wellebex.JSAPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.wellebex.gmubase.manager.HybridCore;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.List;

public class SystemJSAPI {
	
	/**
	 * Per-instance callback used to answer the script; it stays null until setPluginCallback is
	 * called, and the validation failure paths check it before use.
	 */
	private IPluginCallback mPluginCallback = null;

	public void setPluginCallback(IPluginCallback pluginCallback){
		mPluginCallback = pluginCallback;
	}
	
	/**
	 * Builds an ACTION_VIEW intent from params.url and starts it only when there is a current
	 * activity and some installed activity can handle it; otherwise nothing is started and no
	 * reply is sent.
	 */
	public void openURL(JSONObject params) {
		try {
			if(!params.has("url")){
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[url]");
				}
				return;
			}
			
			String url = params.getString("url");
			
			if(TextUtils.isEmpty(url)){
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[url]不能为空");
				}
				return;
			}
			
			Intent intentWeb = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
			// Checking resolution first keeps startActivity from throwing
			// ActivityNotFoundException for a URI no app handles, such as an unknown scheme.
			if(activity != null && isIntentAvailable(activity, intentWeb)){
				activity.startActivity(intentWeb);
				mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
		}
	}
	
	/**
	 * MATCH_DEFAULT_ONLY limits the query to activities in CATEGORY_DEFAULT, the set an implicit
	 * startActivity resolves against; an empty list gives false.
	 */
	public  boolean isIntentAvailable(Context context, Intent intent){
		final PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> list =
				packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
	
	/**
	 * AppPreviewManager is looked up by name at run time, so this class builds and runs without
	 * that module; startAppPreview is invoked as a static method (null target) with the params and
	 * this callback, which then sends the reply.
	 */
	public void appPreview(JSONObject params){
		try {
			Class appPreviewManager = Class.forName("com.wellebex.lightview.apppreview.AppPreviewManager");
			Method method = appPreviewManager.getMethod("startAppPreview", JSONObject.class, IPluginCallback.class);
			method.invoke(null, params, mPluginCallback);
		}catch(ClassNotFoundException e){
			/**
			 * 当前环境找不到AppPreviewManager类，说明没有加载LightIn组件
			 */
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:请加载LightIn组件才能进行appPreview");
			}
			e.printStackTrace();
		}catch (Exception e) {
			if(mPluginCallback != null){
				mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
			}
			e.printStackTrace();
		} 
	}

	/**
	 * Maps the mode string to a window soft-input adjust flag; the comparison is case-sensitive,
	 * so "Resize" falls into the unsupported branch.
	 */
	public void setSoftInputMode(JSONObject params){
		try{
			if(!params.has("mode")){
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[mode]");
				}
				return;
			}
			
			String mode = params.getString("mode");
			
			if(TextUtils.isEmpty(mode)){
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[mode]不能为空");
				}
				return;
			}
			
			Activity activity = HybridCore.getInstance().getPageManager().getCurrentActivity();
			
			if(activity == null){
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:当前Activity已销毁");
				}
				return;
			}
			
			if(mode.equals("resize")){
				// setSoftInputMode replaces the window's whole soft-input mode, so only the chosen
				// adjust value remains.
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}else if(mode.equals("pan")){
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			}else if(mode.equals("nothing")){
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			}else{
				if(mPluginCallback != null){
					mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[mode]参数解析失败，不支持配置项"+mode);
				}
				return;
			}
			
			// Reached only after one of the three known modes was applied.
			mPluginCallback.sendSuccessInfoJavascript((JSONObject)null);
		}catch (Exception e) {
			e.printStackTrace();
			mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
		}
	}
}
