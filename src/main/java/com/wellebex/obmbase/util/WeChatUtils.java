/*
 * Launches WeChat through a deep-link intent instead of the WeChat SDK. registerApp only remembers
 * an app id. openWechatMM refuses unless that same id is passed, then checks the app is installed
 * and starts it.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens a WeChat mini program. Without the WeChat SDK here, the app is opened through its own
 * scheme when it is installed; the answer says whether that could be done.
 */
public class WeChatUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static String registeredAppId;

    public static void registerApp(Context context, String appId) {
        registeredAppId = appId;
    }

    public static boolean openWechatMM(Context context, String appId, String mmId, String path) {
        // appId must equal the one from the last registerApp call, so nothing opens before
        // registerApp has run.
        if (context == null || appId == null || appId.length() == 0 || !appId.equals(registeredAppId)
                || mmId == null || mmId.length() == 0) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        try {
            // Each part is URL-encoded, and path is left out when null. FLAG_ACTIVITY_NEW_TASK
            // lets a non-activity context start it, and any failure to start gives false.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business/?appid=" + Uri.encode(appId)
                    + "&username=" + Uri.encode(mmId) + (path == null ? "" : "&path=" + Uri.encode(path))));
            intent.setPackage(WECHAT_PACKAGE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
