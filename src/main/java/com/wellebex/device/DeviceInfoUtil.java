/*
 * Each telephony getter looks up TelephonyManager from the context and checks READ_PHONE_STATE
 * before reading an identifier. A null context, a missing permission, a null value or a
 * SecurityException all become "" (or an empty map), so callers never receive null. The IP and MAC
 * addresses come from walking the network interfaces instead, and any exception there also yields
 * "".
 */
package com.wellebex.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device facts for the terminal information the futures regulator asks of trading clients (IP,
 * MAC, IMEI/MEID, IMSI, ICCID, phone number, operator). Facts the program may not read on this
 * device (no permission, no SIM) come back as "".
 */
public class DeviceInfoUtil {

    private DeviceInfoUtil() {
    }

    private static TelephonyManager tm(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns false for a null context, so callers skip the read instead of failing.
     */
    private static boolean allowed(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String safe(String s) {
        return s == null ? "" : s;
    }

    /** yyyy-MM-dd HH:mm:ss of millis. */
    public static String formatTime(long millis) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe. It
        // uses the device time zone, so 0 millis in UTC+8 gives "1970-01-01 08:00:00".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, and IPv6
     * addresses are passed over. The context is not read. When the enumeration is null,
     * Collections.list throws, and the catch turns that into "".
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 is used, so a device with only mobile data yields
                // "".
                if (mac == null || mac.length == 0 || !"wlan0".equals(ni.getName())) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two upper-case hex digits, with negative bytes shown
                    // unsigned and no separators. For example, bytes 0x0A and 0xFF give "0AFF".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** Location is not collected by this build. */
    public static String getLocation(Context context) {
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            // The read can still throw SecurityException even with the permission granted; that
            // also yields "".
            return safe(t.getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /** 15 for an IMEI, 14 for a MEID, 0 when none can be read. */
    public static int getDeviceIdLength(Context context) {
        return getDeviceId(context).length();
    }

    /** imei1/imei2 (or meid) of the phone's slots; empty when none can be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static Map<String, String> getDeviceIdMap(Context context) {
        Map<String, String> map = new HashMap<>();
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return map;
        }
        try {
            // Slots 0 and 1 are read by index, and a slot with no value is left out of the map. An
            // exception stops the filling and returns whatever keys were added before it.
            String a = t.getImei(0);
            String b = t.getImei(1);
            if (a != null) map.put("imei1", a);
            if (b != null) map.put("imei2", b);
            String m = t.getMeid();
            if (m != null) map.put("meid", m);
        } catch (Exception ignored) {
        }
        return map;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMeid(Context context) {
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            return safe(t.getMeid());
        } catch (Exception e) {
            return "";
        }
    }

    /** The network operator name. */
    public static String getOperator(Context context) {
        TelephonyManager t = tm(context);
        // No permission is checked here, because the operator name is not gated by
        // READ_PHONE_STATE.
        return t == null ? "" : safe(t.getNetworkOperatorName());
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneNumber(Context context) {
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            // The SIM may not store its number, so "" can come back even with the permission
            // granted.
            return safe(t.getLine1Number());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            return safe(t.getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIccid(Context context) {
        TelephonyManager t = tm(context);
        if (t == null || !allowed(context, android.Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            return safe(t.getSimSerialNumber());
        } catch (SecurityException e) {
            return "";
        }
    }
}
