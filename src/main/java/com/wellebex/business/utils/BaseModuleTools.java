/*
 * Static helpers used across the app: checking whether a local file parses as an APK, restarting
 * into the splash screen, shutting the process down, tinting the status bar by API level, showing
 * a back-confirmation popup, and reading whether the system shows a navigation bar.
 * restartToSplash starts the splash screen in a fresh task and then calls exitApp. exitApp reports
 * the kill to analytics, finishes the tracked activities, destroys the configuration singleton and
 * ends the process.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.wellebex.business.hswidget.popwindow.FutureTradeBackPopupWIndow;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;

/**
 * @desc 项目通用的基本方法
 */

public class BaseModuleTools {

	/**
	 * @param context
	 * @param archiveFilePath
	 *            apk file local path
	 */
	public static boolean isApkArchive(Context context, String archiveFilePath){
		boolean result = false;
		try {
			PackageManager pm = context.getPackageManager();

			HsLog.debug("archiveFilePath", archiveFilePath);
			// getPackageArchiveInfo returns null when the file cannot be parsed as a package, so a
			// non-null result is the only way result becomes true; any exception also leaves it
			// false.
			PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
			if (info != null) {
				result = true;
			}
		} catch (Exception e) {
			HsLog.debug("install error", "***** " + " 解析未安装的 apk 出现异常" + " *****" + e.getMessage());
		}
		return result;
	}

	public static void restartToSplash(Context context){
		try {
			// The splash class is loaded by name, so a ClassNotFoundException lands in the catch
			// and neither the start nor the exit happens.
			Intent i = new Intent(context, Class.forName("com.wellebex.winner.splash.SplashActivity"));
			// NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes the
			// task's existing activities so the splash screen is the only one left.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			context.startActivity(i);
			BaseModuleTools.exitApp();
		} catch (Exception e) {
			HsLog.debug("HSEXCEPTION",e.getMessage());
		}
	}

	public static void exitApp(){
		// Analytics is told about the kill while the current activity still exists, before
		// finishAll closes it.
		MobclickAgentUtils.onKillProcess(HsActivityManager.getInstance().getCurrentActivity());
        HsActivityManager.getInstance().finishAll();
        HsConfiguration.getInstance().destroy();
        System.exit(0);
        // System.exit normally does not return, so killProcess only runs if exit did not end the
        // process.
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * @desc 判断版本是否 大于 等于 19(Android 4.4)
     */
	public static boolean isKitKatOrLater(){
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 设置activity的statusBar颜色
	 * @param colorId    色值id
	 * @param activity   activity实例
	 */
	public static void setStatusBarColor(int colorId, Activity activity){
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = activity.getWindow();
				// The status bar color is only drawn when the window draws system bar backgrounds;
				// below API 21 the method does nothing.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(activity.getResources().getColor(colorId));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}



    /**
     * 点击委托交易页面返回按钮弹出确认弹窗
     */
    public static void showFutureTradeBackPopup(Activity activity, String content){
        FutureTradeBackPopupWIndow popopwindow = new FutureTradeBackPopupWIndow(activity);
        popopwindow.show(content);
    }


	/** 系统是否显示虚拟导航栏 */
	public static boolean hasNavigationBar() {
		android.content.res.Resources res = android.content.res.Resources.getSystem();
		// getIdentifier returns 0 when the resource is absent, so id > 0 keeps getBoolean from
		// being called with an unknown id.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && res.getBoolean(id);
	}

	/** 是否支持沉浸式状态栏，同 isKitKatOrLater */
	public static boolean isImmersiveSupported() {
		return isKitKatOrLater();
	}
}
