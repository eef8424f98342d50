/*
 * Gathers small, unrelated helpers. They convert HTML to Spanned across Android versions, turn an
 * ID card birthday into eight digits, and find the app's uid for traffic counters. They also keep
 * a per-install id in preferences and build a JSON object of device and app facts that includes
 * that id. Only the stored id keeps state.
 */
package com.wellebex.obmbase.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Helpers of the account flow: device facts and small text conversions. */
public class Util {

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        // From Android 7.0 the call with a mode flag is used; older versions only have the
        // one-argument form. Null text becomes empty first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Turns the birthday read from an ID card ("1990年1月2日", "1990-1-2", "19900102") into "yyyyMMdd";
     * a text it can't read comes back as it is.
     */
    public static String getHHBirthday(String birthday) {
        if (birthday == null) {
            return "";
        }
        // The text is split on runs of non-digits. "1990年1月2日" and "1990-1-2" both give [1990, 1,
        // 2], padded to 19900102. Leading non-digits give an empty first part, which sends the
        // text to the digits-only check.
        String[] parts = birthday.trim().split("[^0-9]+");
        if (parts.length >= 3 && parts[0].length() == 4) {
            return parts[0] + pad(parts[1]) + pad(parts[2]);
        }
        String digits = birthday.replaceAll("[^0-9]", "");
        // "19900102" is a single part, so it lands here and passes as eight digits; anything else
        // is returned unchanged.
        return digits.length() == 8 ? digits : birthday;
    }

    private static String pad(String s) {
        return s.length() == 1 ? "0" + s : s;
    }

    /** @return the app's Linux user id (used to read its traffic) */
    public static int getUid(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            return ai.uid;
        } catch (Exception e) {
            // Falls back to the uid of the running process.
            return android.os.Process.myUid();
        }
    }

    /** @return an id of this install, made once and kept */
    public static String getUniqueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("obm_device", Context.MODE_PRIVATE);
        String id = sp.getString("device_tag", null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Android ID, when present, is followed by a dash and a 32 hex character random
            // UUID. The id is made only once, so only clearing the app's data yields a new one.
            id = (androidId == null ? "" : androidId + "-") + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_tag", id).apply();
        }
        return id;
    }

    /** @return model, system version, screen and app version of the device */
    public static JSONObject getSysInfo(Context context) throws JSONException {
        JSONObject info = new JSONObject();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Pixel width times height, for example 1080*2340.
            info.put("screen", dm.widthPixels + "*" + dm.heightPixels);
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("appVersion", pi.versionName);
                info.put("appVersionCode", pi.versionCode);
            } catch (Exception ignored) {
            }
            info.put("deviceId", getUniqueId(context));
        }
        return info;
    }
}
