/*
 * Finds the user's province and city for login from the device's last known location. The
 * singleton must get init with a context first; getLocation then starts a new thread, picks the
 * newest fix among enabled providers, looks up its address and calls the listener with two
 * strings, empty where anything is missing.
 */
package com.wellebex.trade.login;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.util.List;
import java.util.Locale;

/**
 * 交易登录时采集所在地区（穿透式监管要求）：取系统最近一次定位，用 Geocoder 解析出省份和城市.
 * 没有定位权限、没有定位结果或解析失败时回调空字符串.
 */
public class FutsLocationUtil {

    /** 定位结果回调 */
    public interface OnLocationListener {
        /**
         * Called on the background thread that getLocation starts, not on the main thread; both
         * arguments are never null, at worst empty.
         */
        void onLocation(String provinceName, String cityName);
    }

    /**
     * Created on first call to ins and kept for the life of the process.
     */
    private static FutsLocationUtil instance;
    /**
     * Application context, so keeping it in the static singleton does not hold on to an activity.
     */
    private Context context;

    /**
     * synchronized so two first calls cannot create two instances.
     */
    public static synchronized FutsLocationUtil ins() {
        if (instance == null) {
            instance = new FutsLocationUtil();
        }
        return instance;
    }

    private FutsLocationUtil() {
    }

    public void init(Context context) {
        // A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    public void getLocation(final OnLocationListener listener) {
        // Captured once, so a later init does not affect a running lookup; without init it is null
        // and the listener gets empty strings.
        final Context ctx = context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String province = "";
                String city = "";
                Location location = ctx == null ? null : lastKnownLocation(ctx);
                // Geocoder.isPresent guards devices without a geocoding backend; without one the
                // strings stay empty.
                if (location != null && Geocoder.isPresent()) {
                    try {
                        // Locale.CHINA sets the language of the returned names; at most one result
                        // is asked for and the first is used.
                        List<Address> addresses = new Geocoder(ctx, Locale.CHINA)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            // Admin area becomes the province and locality the city, each empty
                            // when the address lacks it.
                            province = address.getAdminArea() == null ? "" : address.getAdminArea();
                            city = address.getLocality() == null ? "" : address.getLocality();
                        }
                    } catch (Exception e) {
                        // 解析失败时回调空值
                    }
                }
                // With no listener the lookup still runs and its result is discarded.
                if (listener != null) {
                    listener.onLocation(province, city);
                }
            }
        }).start();
    }

    private static Location lastKnownLocation(Context ctx) {
        // Below Android M permissions are granted at install, so the check only runs from M on;
        // either coarse or fine permission is enough to continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ctx.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ctx.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; the fix with the latest getTime
            // wins, so a network fix newer than the GPS fix is chosen.
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            // A permission taken away between the check and the call lands here and gives no
            // location.
            return null;
        }
        return best;
    }
}
