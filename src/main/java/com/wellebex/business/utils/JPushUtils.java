/*
 * Lazily created singleton around JPush. It fetches the registration id through a static call, and
 * the registration-id key and the preference name return the same constant string.
 */
package com.wellebex.business.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * @desc 极光推送的封装
 */
public class JPushUtils {
    private static JPushUtils instance;

    public static JPushUtils getInstance() {
        if (instance == null){
            instance = new JPushUtils();
        }
        return instance;
    }

    private JPushUtils(){}

    public static String getRegistrationId(Context context){
        return JPushInterface.getRegistrationID(context);
    }

    public String getRegistrationIdKey(){
        return "cn.jpush.android.REGISTRATION_ID";
    }

    /** 保存推送注册号（regId）的 SharedPreferences 文件名 */
    public String getPreferenceName() {
        // The preference file name is the same string as the registration-id key.
        return getRegistrationIdKey();
    }
}
