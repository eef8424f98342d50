/*
 * Builds the light-app User-Agent suffix from device, system, screen and framework fields, and
 * merges it into an existing User-Agent string. getLightUA either rewrites the parenthesised
 * argument after an existing LightOS marker, or appends the default suffix plus a custom UA that
 * setCustomUA stores in shared preferences.
 */
package com.wellebex.gmubase.manager;

import android.os.Build;
import android.text.TextUtils;

import com.wellebex.gmubase.utils.SharedPreferencesManager;

/**
 * 关于UA定制的管理类。
 */
public class UAManager {
    /**
     * 轻应用UserAgent（字段与字段之间使用空格分割，字段名与值以正斜杠 / 分割）
     * <p/>
     * UA值:
     * 原生APP默认的UserAgent + dev/{model} + sys/android + sysv/{version} + did/{device_id} + fwv/{framework_version} + rt/{screensize} + LightOS/web(x)
     * <p/>
     * model: 终端型号 Build.MODEL
     * version: 终端系统版本 Build.VERSION.RELEASE
     * device_id： 设备id，设备的唯一标识
     * framework_version：本框架的版本号，例如1.0.0
     * screensize：屏幕大小的宽*高，例如1080*1920。单位：像素
     * <p/>
     * 特殊字段：
     * x: 由调用方传入，可能为空。
     */
    public static String getDefaultLightUA() {
        // Every field starts with a space, so the result can be appended directly after the app's
        // own UA string.
        StringBuffer userAgent = new StringBuffer("");
        userAgent.append(" dev/" + android.os.Build.MODEL);
        userAgent.append(" sys/android");
        userAgent.append(" sysv/" + android.os.Build.VERSION.RELEASE);
        userAgent.append(" did/" + AppConfig.getDeviceUUID());
        userAgent.append(" fwv/1.0.0");
        // Screen size is width*height in pixels, for example " rt/1080*1920". This needs
        // HybridCore's context to exist.
        userAgent.append(" rt/" + HybridCore.getInstance().getContext().getResources().getDisplayMetrics().widthPixels + "*" + HybridCore.getInstance().getContext().getResources().getDisplayMetrics().heightPixels);
        userAgent.append(" LightOS/web");
        return userAgent.toString();
    }
    /**
     * 获得拼接到原生APP的UA
     */
    public static String getLightUA(String originUA,String arg) {
        // Null or empty input is returned as is, without any light fields added.
        if(TextUtils.isEmpty(originUA)){
            return originUA;
        }
        try {
            String customUA = UAManager.getCustomUA();
            //拼接处理。
            if (originUA.contains("LightOS/web") || originUA.contains("LightOS/native")) {
                if(originUA.contains("LightOS/web(")) {
                    // Takes the span from "LightOS/web(" to the first ")" after it. For example,
                    // "A LightOS/web(old) B" with arg "new" becomes "A LightOS/web(new) B", and
                    // with an empty arg becomes "A  B". If no ")" follows, substring throws, and
                    // the catch returns the input unchanged.
                    String orgincontent = originUA.substring(originUA.indexOf("LightOS/web("), originUA.indexOf(")", originUA.indexOf("LightOS/web(")) + 1);
                    if (TextUtils.isEmpty(arg)) {
                        originUA = originUA.replace(orgincontent, "");
                    } else {
                        originUA = originUA.replace(orgincontent, "LightOS/web(" + arg + ")");
                    }
                }else if(originUA.contains("LightOS/native(")){
                    String orgincontent = originUA.substring(originUA.indexOf("LightOS/native("), originUA.indexOf(")", originUA.indexOf("LightOS/native(")) + 1);
                    if (TextUtils.isEmpty(arg)) {
                        originUA = originUA.replace(orgincontent, "");
                    } else {
                        originUA = originUA.replace(orgincontent, "LightOS/native(" + arg + ")");
                    }
                }else if(originUA.contains("LightOS/web")){
                    // A bare marker gets the argument added, so "LightOS/web" with arg "x1"
                    // becomes "LightOS/web(x1)".
                    originUA = originUA.replace("LightOS/web", "LightOS/web(" + arg + ")");
                }else if(originUA.contains("LightOS/native")){
                    originUA = originUA.replace("LightOS/native", "LightOS/native(" + arg + ")");
                }
            } else {
                String lightUA = UAManager.getDefaultLightUA();
                if (TextUtils.isEmpty(arg)) {
                    // The default suffix ends in "LightOS/web", so with arg "x1" the result reads
                    // "... LightOS/web(x1) " followed by the custom UA.
                    originUA = originUA + lightUA + " " + customUA;
                } else {
                    originUA = originUA + lightUA + "(" + arg + ") " + customUA;
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return originUA;
    }

    /**
     * Stores the value under "light_custom_user_agent". getLightUA reads it back and appends it
     * only when it adds the default suffix.
     */
    public static void setCustomUA(String customUA) {
        SharedPreferencesManager.setPreferenceValue("light_custom_user_agent", customUA);
    }

    public static String getCustomUA() {
        return SharedPreferencesManager.getStringPreferenceSaveValue("light_custom_user_agent");
    }
}
