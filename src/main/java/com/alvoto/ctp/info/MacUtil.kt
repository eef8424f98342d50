/*
 * Looks up the Wi-Fi MAC address in two steps: first the Wi-Fi service's connection info, then the
 * hardware address of the interface named wlan0. A failure in either step is logged and falls
 * through, so the caller only ever gets an address string or null.
 */
package com.alvoto.ctp.info

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import java.net.NetworkInterface

/**
 * Reads the Wi-Fi MAC address: first from the Wi-Fi service, then from the wlan0 interface.
 * Returns null when neither gives a usable address.
 */
object MacUtil {
    /**
     * Android reports this placeholder when it hides the real address, so it is treated like no
     * address and the interface lookup is tried.
     */
    private const val NO_MAC = "02:00:00:00:00:00"

    @JvmStatic
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getMacAddress(context: Context): String? {
        try {
            val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val mac = wifi?.connectionInfo?.macAddress
            if (mac != null && mac.isNotEmpty() && mac != NO_MAC) {
                return mac
            }
        } catch (e: Exception) {
            LogUtil.Logger2.log("MacUtil", "wifi mac->" + e.message)
        }
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            for (ni in interfaces) {
                // Only the first interface named wlan0 (in any case) decides the result; every
                // other interface is skipped.
                if (!"wlan0".equals(ni.name, ignoreCase = true)) {
                    continue
                }
                // A wlan0 without a hardware address ends the whole search with null.
                val addr = ni.hardwareAddress ?: return null
                val sb = StringBuilder()
                for (b in addr) {
                    if (sb.isNotEmpty()) {
                        sb.append(':')
                    }
                    // Each byte becomes two upper-case hex digits, with negative bytes shown as
                    // their unsigned value, e.g. 0x0A and 0xFB give 0A:FB.
                    sb.append(String.format("%02X", b))
                }
                return sb.toString()
            }
        } catch (e: Exception) {
            LogUtil.Logger2.log("MacUtil", "interface mac->" + e.message)
        }
        return null
    }
}
