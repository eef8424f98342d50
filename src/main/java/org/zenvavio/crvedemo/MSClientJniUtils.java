/*
 * Collects this device's network details as strings: IPv4 address, netmask, gateway, MAC address,
 * and whether the active network is Ethernet. It can also raise the calling thread's priority.
 * Each address query asks WifiManager first. Host IP and MAC then fall back to scanning up network
 * interfaces with fixed names for a non-loopback IPv4 address. The Wi-Fi and interface lookups log
 * exceptions under "Dev-Debug" and return a default string instead of throwing. The only shared
 * state is the Context passed at construction, which is used to reach the system services.
 */
package org.zenvavio.crvedemo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.text.format.Formatter;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import cz.msebera.android.httpclient.conn.util.InetAddressUtils;

public class MSClientJniUtils {

    private final Context context;

    private MSClientJniUtils(Context context) {
        this.context = context;
    }

    // Returns 0 on success, -1 if the priority could not be set
    private int SetThreadHighPriority(boolean enable) {
        // Lower niceness values mean higher priority, so even the disabled path sets a raised
        // priority; enabling picks the stronger urgent-audio level.
        int per = -16;
        if(enable){
            per = Process.THREAD_PRIORITY_URGENT_AUDIO;
        }
        try {
            // This changes the priority of the calling thread only; a rejected value or missing
            // permission surfaces as an exception and is reported as -1.
            Process.setThreadPriority(per);
            return 0;
        }catch(Exception e) {
            Log.e("Dev-Debug", "Set thread(" + Process.myTid() + ") priority failed: " + e.getMessage());
            return -1;
        }
    }

    public static String FormatIP(int ipAddress) {
        return Formatter.formatIpAddress(ipAddress);
    }

    /**
     * Gives two-digit lowercase hex bytes joined by dashes, e.g. {0x0A, (byte)0xBC, 0x01} gives
     * "0a-bc-01"; an empty array gives "".
     */
    public static String FormatMac(byte[] macAddress) {
        StringBuffer mac = new StringBuffer(macAddress.length);
        String temp = "";
        for (int i = 0; i < macAddress.length; i ++) {
            // Masking with 0xff stops sign extension, so (byte)0xBC yields "bc" rather than
            // "ffffffbc".
            temp = Integer.toHexString(macAddress[i]&0xff);
            if (temp.length() == 1) {
                mac.append("0");
                mac.append(temp);
            } else {
                mac.append(temp);
            }
            if (i < macAddress.length - 1) {
                mac.append("-");
            }
        }
        return String.valueOf(mac);
    }

    private String GetHostIp() {
        String hostIp = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wifiManager != null) {
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                if (wifiinfo != null) {
                    hostIp = FormatIP(wifiinfo.getIpAddress());
                    // Wi-Fi reports address 0 when it has none; blanking it here lets the wired
                    // fallback run.
                    if(hostIp.equals("0.0.0.0")) {
                        hostIp = "";
                    }
                }
            }
        }catch(Exception e) {
            Log.e("Dev-Debug", "GetHostIp: " + e.toString());
        }

        // Fall back to the wired interfaces when Wi-Fi gives no address
        if(hostIp.isEmpty())
        {
            try {
                // The loop condition stops the scan as soon as an address is found, so only eth0
                // or eth1 is used, whichever comes first.
                for (Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces(); hostIp.isEmpty() && netInterfaces.hasMoreElements();) {
                    NetworkInterface netInterface = netInterfaces.nextElement();
                    if(netInterface.isUp()
                            && (netInterface.getName().toLowerCase().equals("eth0")
                            || netInterface.getName().toLowerCase().equals("eth1")))
                    {
                        for (Enumeration<InetAddress> addresses = netInterface.getInetAddresses(); addresses.hasMoreElements();) {
                            InetAddress ip = addresses.nextElement();
                            // Only the first non-loopback IPv4 address of a matching interface is
                            // kept; IPv6 addresses are skipped.
                            if (!ip.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ip.getHostAddress()) && !ip.getHostAddress().toString().equals("null") && null != ip.getHostAddress()) {
                                hostIp = ip.getHostAddress().toString().trim();
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("Dev-Debug", "GetHostIp: " + ex.toString());
            }
        }
        return hostIp;
    }

    private String GetNetMask()
    {
        // Returned unchanged when Wi-Fi or its DHCP data is unavailable.
        String netMask = "255.255.255.255";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wifiManager != null) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    netMask = FormatIP(dhcpInfo.netmask);
                }
            }
        }catch(Exception e) {
            Log.e("Dev-Debug", "GetGateWay: " + e.toString());
        }
        return netMask;
    }

    private String GetGateWay() {
        String gateWay = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wifiManager != null) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                if (dhcpInfo != null) {
                    gateWay = FormatIP(dhcpInfo.gateway);
                }
            }
        }catch(Exception e) {
            Log.e("Dev-Debug", "GetGateWay: " + e.toString());
        }
        return gateWay;
    }

    private String GetHostMac()
    {
        String hostMac = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wifiManager != null) {
                WifiInfo wifiinfo = wifiManager.getConnectionInfo();
                if (wifiinfo != null) {
                    hostMac = wifiinfo.getMacAddress() != null ? wifiinfo.getMacAddress() : "";
                    Log.e("Dev-Debug", "GetHostMac fromWifi: " + hostMac);
                    // A null MAC is treated as empty, so the interface fallback below is used.
                    if(!hostMac.isEmpty()) {
                        // Colons become dashes so the Wi-Fi result matches the FormatMac layout
                        // used by the fallback.
                        hostMac = hostMac.replace(":", "-");
                        Log.e("Dev-Debug", "*GetHostMac fromWifi: " + hostMac);
                    }
                }
            }
        }catch(Exception e) {
            Log.e("Dev-Debug", "GetHostMac: " + e.toString());
        }
        // Fall back to eth0/wlan0 hardware address when Wi-Fi gives none
        if(hostMac.isEmpty())
        {
            try {
                // The scan stops at the first match and considers only eth0 and wlan0.
                for (Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces(); hostMac.isEmpty() && netInterfaces.hasMoreElements();) {
                    NetworkInterface netInterface = netInterfaces.nextElement();
                    if(netInterface.isUp()
                            && (netInterface.getName().toLowerCase().equals("eth0")
                            || netInterface.getName().toLowerCase().equals("wlan0")))
                    {
                        for (Enumeration<InetAddress> addresses = netInterface.getInetAddresses(); addresses.hasMoreElements();) {
                            InetAddress ip = addresses.nextElement();
                            // An interface is used only if it holds a non-loopback IPv4 address,
                            // so an up interface with no IPv4 address contributes no MAC.
                            if (!ip.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ip.getHostAddress()) && !ip.getHostAddress().toString().equals("null") && null != ip.getHostAddress()) {
                                // The hardware address comes from the interface itself, not from
                                // the IP address that qualified it.
                                hostMac = FormatMac(netInterface.getHardwareAddress());
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e("Dev-Debug", "GetHostMac: " + ex.toString());
            }
        }
        return hostMac;
    }

    //获取当前网络是否有线连接
    private boolean IsNetworkWired() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Returns false when there is no active network as well as for any non-Ethernet type.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return true;
        } else {
            return false;
        }
    }
}
