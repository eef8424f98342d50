/*
 * Builds an encrypted, '@'-separated device report for an Android app. buildEncryptedReport calls
 * each collector in a fixed order, joins the results into one string and passes it through the
 * native kcy encryption. Each collector reads one value: time, IP, coarse location, SDK level,
 * device name, build type, IMEI for slots 0 and 1, MEID, MAC, phone number, serial, IMSI and SIM
 * serial. Each checks its runtime permission first, turns null into "" and cuts the value to a
 * fixed maximum length. The static block must load the native libraries before any kcy call.
 */
package com.lanlalix.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.lanlalix.kcylib.SWIGTYPE_p_int;
import com.lanlalix.kcylib.kcy;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;

/**
 * Information Manager
 */
public class infomanager {
    /**
     * Loads the native libraries
     */
    static {
        // Loads both native libraries when the class is first used; a failure is only printed, so
        // a later kcy call would then fail with a link error instead.
        try {
            System.loadLibrary("kcy");
            System.loadLibrary("kcy_wrap");
        } catch (Throwable e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * 上报内容加密
     */
    public static String buildEncryptedReport(Context context) {
        // Field order is fixed: a leading "5", then time, IP, location, SDK, device, build type,
        // IMEI slot 0, IMEI slot 1, MEID, MAC, phone, serial, IMSI, SIM serial. Only the device
        // name has '@' replaced with "&at", so it cannot add a separator.
        String reportContent = "5@" + currentTime() + "@" + ipAddress(context) + "@" + location(context) + "@" + sdkVersion() +
                "@" + deviceName().replaceAll("@", "&at") + "@" + buildType() + "@" + imei(context, 0) + "@" + imei(context, 1) + "@" + meid(context) + "@" +
                macAddress(context) + "@" + phoneNumber(context) + "@" + serialNumber(context) + "@" + imsi(context) + "@" + simSerial(context);

        // The native call writes its output into this 800-byte buffer.
        byte[] content = new byte[800];
        // The length holder starts at 800, the buffer size, and is read back after the call as the
        // number of bytes to keep.
        SWIGTYPE_p_int out_len = kcy.copyIntp(800);
        kcy.encryptEncode2Comb("1", reportContent.getBytes(), reportContent.length(), content, out_len);
        int len = kcy.intpValue(out_len);
        // Keeps only the bytes reported as written, so unused buffer space does not end up in the
        // string.
        byte[] newBuf = Arrays.copyOf(content, len);
        return new String(newBuf);
    }

    /**
     * 终端信息（穿透式监管上报用），即加密后的上报内容
     */
    public static String getSysInfo(Context context) {
        // Returns exactly what buildEncryptedReport returns.
        return buildEncryptedReport(context);
    }

    /**
     * 当前时间
     */
    public static String currentTime() {
        // Formatted in the device's default time zone at one-second resolution, for example
        // "2000-01-01 08:30:00".
        long currentTime = System.currentTimeMillis();
        // 设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new出Date对象
        Date date = new Date(currentTime);
        return sdf.format(date);
    }

    /**
     * IP地址
     */
    public static String ipAddress(Context context) {
        String ip = "0.0.0.0";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if(info != null && info.isConnected()){
            // On mobile data every interface is scanned and the last non-loopback address wins, so
            // an IPv6 address can be chosen.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//移动网络
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddress = intf.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddress.nextElement();
                            if (!inetAddress.isLoopbackAddress()) {
                                ip = inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
            else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//判断WIFI网
                // Wi-Fi reports the address as an int, which ipToString turns into dotted form.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int ipAddress = wifiInfo.getIpAddress();
                ip = ipToString(ipAddress);
            }
            else if (info.getType() == ConnectivityManager.TYPE_ETHERNET) {//以太网
                // Ethernet uses the first non-loopback IPv4 address.
                ip = ipv4Address();
            }
        }
        if (ip == null){
            ip = "0.0.0.0";
        }
        // 39 characters is the longest text form of an IPv6 address, so this cap only cuts unusual
        // strings.
        if(ip.length() > 39){
            ip = ip.substring(0, 39);
        }
        return ip;
    }

    /**
     * Reads the lowest byte first, the order in which WifiInfo packs the address: 0x0101A8C0 gives
     * 192.168.1.1.
     */
    private static String ipToString(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }

    /**
     * Returns at the first match, unlike the mobile branch of ipAddress, which keeps the last one.
     */
    private static String ipv4Address() {
        try {
            for (Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces(); list.hasMoreElements();) {
                NetworkInterface iface = list.nextElement();
                for (Enumeration<InetAddress> addrs = iface.getInetAddresses(); addrs.hasMoreElements();) {
                    InetAddress addr = addrs.nextElement();
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {}
        // Also returned when interface listing throws, since the exception is swallowed.
        return "0.0.0.0";
    }

    /**
     * Mac地址
     */
    public static String macAddress(Context context) {
        // Stays "" on any failure, for example when no interface owns the IP so network is null.
        String strMacAddr = "";
        try {
            //获取当前IP对象
            InetAddress ip = InetAddress.getByName(ipAddress(context));
            //获取网络接口
            NetworkInterface network = NetworkInterface.getByInetAddress(ip);
            //根据网络接口获取硬件地址
            byte[] buffer = network.getHardwareAddress();
            StringBuilder sb = new StringBuilder();
            for (byte b : buffer) {
                // Each byte becomes two uppercase hex digits with no separator; a 6-byte address
                // gives 12 characters.
                sb.append(String.format("%02X", b));
            }
            strMacAddr = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strMacAddr == null){
            strMacAddr = "";
        }
        else if(strMacAddr.length() > 12){
            strMacAddr = strMacAddr.substring(0, 12);
        }
        return strMacAddr;
    }


    /**
     * 定位
     */
    public static String location(Context context) {
        // Stays null, and becomes "", when there is no provider or no last known fix.
        String ll = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //实例化标准对象
        Criteria criteria = new Criteria();
        //设置精准度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        //设置高度
        criteria.setAltitudeRequired(false);
        //设置角度
        criteria.setBearingRequired(false);
        //是否允许付费
        criteria.setCostAllowed(true);
        //设置耗电量
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        //获取最优的location提供者
        String provider = locationManager.getBestProvider(criteria, true);

        // Access is allowed with either fine or coarse permission; having neither returns "".
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        // Only a cached fix is read; no new location request is made.
        Location lastLocation = provider != null ? locationManager.getLastKnownLocation(provider) : null;

        if (lastLocation != null){
            ll = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
        }

        // Replaces the plain "lat,lon" set just above with hemisphere letters and three decimals:
        // 31.2304, 121.4737 gives "N31.230,E121.474".
        if(lastLocation != null){
            double latitude = lastLocation.getLatitude();
            double longitude = lastLocation.getLongitude();
            BigDecimal bigLatitude = new BigDecimal(latitude);
            BigDecimal bigLongitude = new BigDecimal(longitude);
            // A coordinate of exactly zero is not greater than zero, so it is labelled S or W.
            if (bigLatitude.compareTo(BigDecimal.valueOf(0)) > 0) {
                ll =  "N" + String.format("%.3f", latitude);
            } else {
                ll = "S" + String.format("%.3f", latitude);
            }

            if (bigLongitude.compareTo(BigDecimal.valueOf(0)) > 0) {
                ll = ll +  ",E" + String.format("%.3f", longitude);
            } else {
                ll = ll + ",W" + String.format("%.3f", longitude);
            }
        }


        if (ll == null){
            ll = "";
        }
        else if(ll.length() > 17){
            ll = ll.substring(0, 17);
        }
        return ll;
    }

    /**
     * 手机号
     */
    public static String phoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Either READ_PHONE_NUMBERS or READ_PHONE_STATE is enough to read the number.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String number = tm.getLine1Number();

        if (number == null)
            number = "";
        int len = number.length();
        if (len > 11) {
            // A 14-character "+86" number loses its prefix and keeps its 11 digits; any other long
            // number is cut to its first 11 characters.
            if (14 == len && number.substring(0, 3).equals("+86")){
                number = number.substring(3, 14);
            }
            else{
                number = number.substring(0, 11);
            }
        }

        return number;
    }

    /**
     * imei
     */
    public static String imei(Context context, int slotIndex) {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String imei = "";
        // Uses getImei(slot) on O and later and getDeviceId(slot) on M; older releases only
        // support one ID, so slot 1 gives "" there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyMgr.getImei(slotIndex);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imei = telephonyMgr.getDeviceId(slotIndex);
        }
        else {
            if (slotIndex == 1) {
                imei = "";
            }
            else {
                imei = telephonyMgr.getDeviceId();
            }
        }

        if (imei == null)
            imei = "";
        // 15 characters is the IMEI length, so longer values are cut.
        if(imei.length() > 15){
            imei = imei.substring(0, 15);
        }
        return imei;
    }

    public static String simSerial(Context context) {

        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String sim_serial = "";
        // Needs READ_PHONE_STATE; a missing SIM gives null, which becomes "".
        sim_serial = telephonyMgr.getSimSerialNumber();

        if (sim_serial == null)
            sim_serial = "";
        // Caps the value at 20 characters.
        if(sim_serial.length() > 20){
            sim_serial = sim_serial.substring(0, 20);
        }
        return sim_serial;
    }

    /**
     * imsi
     */
    public static String imsi(Context context) {

        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String imsi = "";
        // Capped below at 15 characters, the IMSI length.
        imsi = telephonyMgr.getSubscriberId();

        if (imsi == null)
            imsi = "";
        if(imsi.length() > 15){
            imsi = imsi.substring(0, 15);
        }
        return imsi;
    }

    /**
     * meid
     */
    public static String meid(Context context) {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        String meId = "";
        // Only slot 0 is read on O and later; older releases fall back to getDeviceId, which can
        // return the IMEI instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            meId = telephonyMgr.getMeid(0);
        }
        else {
            meId = telephonyMgr.getDeviceId();
        }

        if (meId == null)
            meId = "";
        // 14 characters is the MEID length.
        if(meId.length() > 14){
            meId = meId.substring(0, 14);
        }
        return meId;
    }

    /**
     * SDK版本号
     */
    public static String sdkVersion() {
        // The API level as decimal text, for example "28"; the 5-character cap does not cut
        // current values.
        String sdkVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
        if(sdkVersion.length() > 5){
            sdkVersion = sdkVersion.substring(0, 5);
        }
        return sdkVersion;
    }

    /**
     * 序列号
     */
    public static String serialNumber(Context context) {
        String serial = "";
        // From O on, the serial is read through getSerial and needs READ_PHONE_STATE; older
        // releases read the static Build.SERIAL with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }

            serial = android.os.Build.getSerial();
        }
        else{
            serial = android.os.Build.SERIAL;
        }

        if (serial == null){
            serial = "";
        }
        else if(serial.length() > 12){
            serial = serial.substring(0, 12);
        }
        return serial;
    }

    /**
     * Device name
     */
    public static String deviceName() {
        // Build.DEVICE capped at 9 characters; buildEncryptedReport escapes '@' afterwards, so the
        // escaped form can be longer.
        String deviceName = Build.DEVICE;
        if (deviceName == null){
            deviceName = "";
        }
        else if(deviceName.length() > 9){
            deviceName = deviceName.substring(0, 9);
        }
        return deviceName;
    }

    /**
     * 系统类型
     */
    public static String buildType() {
        // Build.TYPE capped at 12 characters.
        String type = Build.TYPE;
        if (type == null){
            type = "";
        }
        else if(type.length() > 12){
            type = type.substring(0, 12);
        }
        return type;
    }
}
