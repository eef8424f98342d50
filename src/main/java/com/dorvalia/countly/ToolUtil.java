/*
 * Collects device identity and app metadata for the analytics code, and also holds small string
 * and file helpers. A device ID is worked out once and cached in the "networks-countly"
 * preferences. getDeviceId2 reads that cache, and on a miss readDeviceIdFromSystem tries the
 * telephony device ID, then a MAC address, then ANDROID_ID, and stores the result. MAC lookup
 * picks a strategy by API level: WifiInfo, the wlan0 or eth0 address files, interface hardware
 * addresses, or "busybox ifconfig" output. Most methods catch their own exceptions and return ""
 * or null, but readFile, getWifiMacAddress and the private file readers can throw.
 */
package com.dorvalia.countly;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class ToolUtil {

    private static final String LOG_TAG = "NetworksCountly";

    /**
     * The regex is true when the text holds at least one character from the bracketed class: a
     * backslash, comma, semicolon or pipe, or a parenthesis.
     */
    private static String SPECIAL_CHARS_PATTERN = "^.*[(\\\\)|(,)|(;)|(|)].*$";

    /**
     * Uses String.matches, so the whole string must fit the pattern; the leading and trailing ".*"
     * let the special character sit anywhere. A null target throws NullPointerException.
     */
    public static boolean needsEscape(String target) {
        if (target.matches(SPECIAL_CHARS_PATTERN)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates with escapeBackslash false, so backslashes are doubled as well as commas,
     * semicolons and pipes being escaped.
     */
    public static String escapeSpecialChars(String target) {
        return escapeSpecialChars(target, false);
    }

    /**
     * Input with no special character comes back as the same instance. Otherwise each comma,
     * semicolon and pipe gets a backslash in front, and when escapeBackslash is false the existing
     * backslashes are doubled first. For example, with the flag false, a,b\c becomes a\,b\\c.
     */
    public static String escapeSpecialChars(String target, boolean escapeBackslash) {
        if (ToolUtil.needsEscape(target)) {
            String temp = target;
            // Backslashes must be doubled before the later passes insert their own escape
            // backslashes; otherwise those new backslashes would be doubled too.
            if (!escapeBackslash) {
                Pattern p = Pattern.compile("[\\\\]");
                Matcher m = p.matcher(target);
                // The Java literal holds four backslashes, which replaceAll reads as a replacement
                // of two literal backslashes.
                temp = m.replaceAll("\\\\\\\\");
            }
            Pattern p1 = Pattern.compile("[,]");
            Matcher m1 = p1.matcher(temp);
            // In replacement syntax this is one literal backslash followed by a comma.
            temp = m1.replaceAll("\\\\,");
            Pattern p2 = Pattern.compile("[;]");
            Matcher m2 = p2.matcher(temp);
            temp = m2.replaceAll("\\\\;");
            Pattern p3 = Pattern.compile("[|]");
            Matcher m3 = p3.matcher(temp);
            temp = m3.replaceAll("\\\\|");
            return temp;
        } else {
            return target;
        }
    }


    /**
     * Returns null for a null context. A non-empty cached "deviceId" wins; otherwise
     * readDeviceIdFromSystem computes and caches the value, so later calls are served from
     * preferences.
     */
    public static String getDeviceId2(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("networks-countly", Context.MODE_PRIVATE);
        String deviceId = sp.getString("deviceId", null);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return readDeviceIdFromSystem(context);
    }
    /**
     *    1. 先取设备号，
     *    2. 如果取不到设备号，
     *    3. 取网卡，
     *    4. 如果取不到网卡，
     *    5. 取ANDROID_ID。
     */
    protected static String readDeviceIdFromSystem(Context context) {
        // The telephony ID is read only when READ_PHONE_STATE is granted. The MAC fallback runs
        // when that ID is null or blank, and ANDROID_ID is used when the result is still blank or
        // made only of zeros, for example "000000000000000".
        try {
            String deviceId = null;
            TelephonyManager tm = (TelephonyManager) context.getSystemService((Context.TELEPHONY_SERVICE));
            if (tm == null) {
                deviceId = null;
            } else {
                try {
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        deviceId = tm.getDeviceId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (deviceId == null
                    || (deviceId != null && deviceId.trim().length() == 0)) {
                deviceId = getMacAddress2(context);
            }

            if (deviceId == null
                    || (deviceId != null && deviceId.trim().length() == 0)
                    || isZeroId(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // apply() writes to disk asynchronously, and the value is returned without waiting for
            // that write.
            SharedPreferences sp = context.getSharedPreferences("networks-countly", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("deviceId", deviceId);
            editor.apply();

            return deviceId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception escapes the chain above; this ANDROID_ID is returned
        // without being cached.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "" when anything in the lookup throws, such as a null TelephonyManager; otherwise it
     * returns whatever getDeviceId gives, which can be null.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            Log.e("UploadLogManager", "getIMEI: " + e.getMessage());
        }
        return imei;
    }

    /**
     * 反射gmu版本
     */
    public static String getModuleVersion(){
        // Reflection means there is no compile-time dependency on that class. The static field
        // "version" is read, and the argument to field.get is ignored for static fields. Returns
        // "" when the class or field is missing.
        String gmuVersion = "";
        try {
            Class clazz;
            clazz = Class.forName("com.wellebex.gmubase.manager.ModuleVersion");
            Field field = clazz.getField("version");
            gmuVersion = (String) field.get(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmuVersion;
    }

    /**
     * Returns "" when the package lookup fails or the app has no meta-data bundle, because the
     * resulting NullPointerException is caught. Returns null when the bundle lacks itemName or
     * holds a non-string value there.
     */
    public static String getMetaDataString(Context context, String itemName) {
        String result = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString(itemName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the manifest versionCode as decimal text, or "" when the package lookup fails. When
     * the meta-data "VERSIONCODE" holds the literal text "VERSIONCODE", 2000 is subtracted first,
     * so versionCode 2015 gives "15".
     */
    public static String getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String key = "VERSIONCODE";
        String info = getMetaDataString(context,key);
        String versionCode = "";
        String str = "";
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);

            int versionCodeInt = packageInfo.versionCode;
            // Concatenating the empty str turns the int into its decimal text.
            versionCode = versionCodeInt + str;
            if (key.equals(info)) {
                versionCodeInt = Integer.parseInt(versionCode) - 2000;
                versionCode = String.valueOf(versionCodeInt);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }



    /**
     * Collects the names of ".gmu" files in the app's files/gmu directory with the four-character
     * extension dropped, so home.gmu becomes "home". The assets under gmu are listed only when
     * that directory does not exist, so an existing but empty directory yields an empty array. On
     * an error it returns whatever was collected so far.
     */
    public static JSONArray listGmuPackages(Context context) {
        JSONArray packages=new JSONArray();
        try{
            File localDir = new File(context.getFilesDir().getAbsolutePath() + "/gmu");
            if (localDir.exists() && localDir.isDirectory()){
                File[] fs = localDir.listFiles();
                for (File f : fs) {
                    if (f != null && f.isFile() && f.getName().endsWith(".gmu")) {
                        packages.put(f.getName().substring(0,f.getName().length() - 4));
                    }
                }
            }else {
                String[] names = context.getAssets().list("gmu");
                if (names.length > 0) {
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].endsWith(".gmu")) {
                            packages.put(names[i].substring(0, names[i].length() - 4));
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return packages;
    }

    /**
     * Runs the same scan as listGmuPackages but returns text built by joinToJsonArray. The join
     * happens only after the scan finishes, so any exception returns "" rather than a partial
     * list.
     */
    public static String getGmuListJson(Context context) {
        ArrayList<String> myList = new ArrayList<String>();
        String gmuListJson = "";
        try {
            File localDir = new File(context.getFilesDir().getAbsolutePath() + "/gmu");
            if (localDir.exists() && localDir.isDirectory()){
                File[] fs = localDir.listFiles();
                for (File f : fs) {
                    if (f != null && f.isFile() && f.getName().endsWith(".gmu")) {
                        myList.add(f.getName().substring(0, f.getName().length() - 4));
                    }
                }
            }else {
                String[] names = context.getAssets().list("gmu");
                if (names.length > 0) {
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].endsWith(".gmu")) {
                            myList.add(names[i].substring(0, names[i].length() - 4));
                        }
                    }
                }
            }
            gmuListJson = joinToJsonArray(myList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gmuListJson;
    }

    /**
     * Joins the entries with commas inside brackets without quoting or escaping them, so "home"
     * and "news" give [home,news] and an empty list gives []. The comma added after the last entry
     * is cut off before the closing bracket.
     */
    public static String joinToJsonArray(ArrayList<String> list) {
        StringBuffer valueList = new StringBuffer();
        StringBuffer json = new StringBuffer();
        json.append("[");
        for (String str : list) {
            valueList.append(str);
            valueList.append(",");
        }
        json.append(valueList.toString().endsWith(",") ? valueList.toString().substring(0, valueList.toString().length() - 1) : "");
        json.append("]");
        return json.toString();
    }


    /**
     * Reads the file in the platform default charset and drops every line terminator, so a file
     * holding "a", newline, "b" comes back as "ab". An empty or null path gives "", and a missing
     * file throws FileNotFoundException.
     */
    public static String readFile(String path) throws IOException {
        if (!TextUtils.isEmpty(path)) {
            FileInputStream fin = new FileInputStream(path);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            StringBuffer buffer = new StringBuffer();
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            return buffer.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns true only when path names an existing regular file and delete succeeds, in which
     * case the path is printed to standard output. Directories and missing paths give false.
     */
    public static boolean deleteFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    System.out.println(path);
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Chooses a strategy by API level. Below 23 it reads WifiInfo, at 23 it reads the interface
     * address files, and from 24 up it tries the IPv4 interface, then any interface with a
     * hardware address, then ifconfig output. Each of the first two 24-and-up helpers runs twice,
     * once for the emptiness check and once for the returned value.
     */
    public static String getMacAddress2(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            logDebug(LOG_TAG,"6.0以下");
            return getWifiMacAddress(context);
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            logDebug(LOG_TAG,"6.0以上7.0以下");
            return getMacAddressFromSystemFile(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            logDebug(LOG_TAG,"7.0以上");
            if (!TextUtils.isEmpty(getMacByLocalAddress())) {
                logDebug(LOG_TAG,"7.0以上1");
                return getMacByLocalAddress();
            } else if (!TextUtils.isEmpty(getMacFromInterfaces())) {
                logDebug(LOG_TAG,"7.0以上2");
                return getMacFromInterfaces();
            } else {
                logDebug(LOG_TAG,"7.0以上3");
                return getMacFromIfconfig();
            }
        }
        // Not reached in practice, because the three branches cover every SDK level.
        return "";
    }


    /**
     * 通过wifi获取mac地址
     * @param context 上下文
     * @return mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // Has no null checks, so a missing WifiManager or connection info throws out of this
        // method; readDeviceIdFromSystem catches that.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }


    /**
     * 安卓6.0以上获取mac地址
     */
    public static String getMacAddressFromSystemFile(Context context) {
        String mac = "";
        // True only when this method is called directly on a device below 23, since getMacAddress2
        // sends those devices to getWifiMacAddress.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String macAddress = getWifiMacAddressIfPermitted(context);
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress;
            }
        }
        try {
            // Only the first output line is kept, trimmed; an exec failure leaves mac as "".
            Process pp  = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ins;
            ins = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ins);
            String line;
            while ( (line = input.readLine ()) != null ) {
                mac = line.trim();
                break;
            }
        } catch (Exception ex) {
            logDebug(LOG_TAG,"getMacAddress:"+ex.toString());
        }
        if (mac != null && !"".equals(mac)) {
            return mac;
        }

        try {
            // Falls back to eth0, upper-cased and cut to 17 characters, which is the length of six
            // two-digit hex pairs joined by five colons. Contents shorter than 17 characters throw
            // in substring and leave mac unchanged.
            mac = readFileContents("/sys/class/net/eth0/address")
                    .toUpperCase().substring(0, 17);
        } catch (Exception io) {
            io.printStackTrace();
            logDebug(LOG_TAG,"getMacAddress:" + io.toString());
        }

        return mac;
    }


    /**
     * Returns "" without ACCESS_WIFI_STATE or when the lookup throws; otherwise it returns the
     * WifiInfo value, which may be null.
     */
    private static String getWifiMacAddressIfPermitted(Context context) {
        if (hasWifiStatePermission(context)) {
            //获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            try {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                return wifiInfo.getMacAddress();
            } catch (Exception e){
                logDebug(LOG_TAG,"getMacAddress0:"+e.toString());
            }
        }
        return "";
    }

    /**
     * 通过本地IP获取mac地址
     */
    public static String getMacByLocalAddress() {
        // Formats the hardware address of the interface that holds the first non-loopback IPv4
        // address, as upper-case colon-separated hex. Any failure, including no such address or no
        // hardware address, leaves the result null.
        String strMacAddr = null;
        try {
            InetAddress ip = getLocalInetAddress();
            byte[] b = NetworkInterface.getByInetAddress(ip)
                    .getHardwareAddress();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                if (i != 0) {
                    buffer.append(':');
                }
                // Masking with 0xFF turns negative bytes into 0..255, so byte 0xAB yields "ab"
                // rather than a sign-extended value.
                String str = Integer.toHexString(b[i] & 0xFF);
                // 0 + str is string concatenation, so "a" becomes "0a" and byte 0x0A finally shows
                // as "0A".
                buffer.append(str.length() == 1 ? 0 + str : str);
            }
            strMacAddr = buffer.toString().toUpperCase();
        } catch (Exception e) {
        }
        return strMacAddr;
    }


    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback address whose
     * text has no colon, which means an IPv4 address. Returns null when there is none or
     * enumeration fails.
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();//得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                        break;
                    } else {
                        // Reset so that a rejected last address of one interface does not count as
                        // a match in the outer check.
                        ip = null;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * 获取手机ip地址
     */
    private static String getLocalIpAddress() {
        // Unlike getLocalInetAddress, IPv6 addresses qualify here. The first non-loopback address
        // found is returned as text, or null when there is none.
        try {
            //遍历ip
            Enumeration<NetworkInterface> enNetI = NetworkInterface
                    .getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIp = netI.getInetAddresses();
                while (enumIp.hasMoreElements()) {
                    InetAddress inetAddres = enumIp.nextElement();
                    //判断ip不是回环地址,返回
                    if (!inetAddres.isLoopbackAddress()) {//返true：isLoopbackAddress地址为回环地址
                        return inetAddres.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 7.0获取mac地址
     */
    public static String getMacFromInterfaces() {
        // Returns the first interface, in enumeration order, that reports a non-empty hardware
        // address, formatted by formatMacBytes. Returns null when none does or the interface list
        // cannot be read. A SocketException on one interface skips just that interface.
        String mac = null;
        Enumeration<NetworkInterface> netInterfaces = null;
        try {
            netInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if(netInterfaces == null){
            return null;
        }
        NetworkInterface iF = null;
        while (netInterfaces.hasMoreElements()) {
            iF = netInterfaces.nextElement();
            try {
                mac = formatMacBytes(iF.getHardwareAddress());
                if(mac!=null){
                    break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return mac;
    }

    /**
     * Whether anything is logged depends on the StoreInfo.isDebug flag.
     */
    protected static void logDebug(String tag, String msg) {
        if (StoreInfo.isDebug) {
            Log.d(tag, msg);
        }
    }


    /**
     * Null or empty input gives null, which getMacFromInterfaces takes as a signal to keep
     * searching. %02X on a Byte prints its unsigned value, so {0x00, (byte) 0xAB} becomes "00:AB"
     * once the trailing colon is removed.
     */
    private static String formatMacBytes(byte[] macBytes) {
        if(macBytes == null || macBytes.length == 0 ){
            return  null;
        }
        StringBuilder mac = new StringBuilder();
        for (byte byteTmp : macBytes) {
            mac.append(String.format("%02X:", byteTmp));
        }
        if (mac.length() > 0) {
            mac.deleteCharAt(mac.length() - 1);
        }
        return mac.toString();
    }

    /**
     * 7.0 获取mac地址
     */
    public static String getMacFromIfconfig() {
        // Returns "" when no output line contains "HWaddr". Otherwise it
        // takes the text after "HWaddr", minus the line's final character.
        String macInfo = "";
        // For example, the output line "eth0 Link encap:Ethernet HWaddr 00:11:22:33:44:55 " yields
        // " 00:11:22:33:44:55". The offset 6 is the length of "HWaddr", and the text after it
        // keeps its leading space.
        String mac_line;
        mac_line = runCommandAndFind("busybox ifconfig", "HWaddr");
        // Null means the output ended without a matching line; a failed command instead returns
        // the non-null text collected by runCommandAndFind.
        if(mac_line==null){
            return "";
        }

        if (mac_line.length() > 0) {
            macInfo = mac_line;
            if (macInfo.contains("HWaddr")) {
                macInfo = macInfo.substring(
                        macInfo.indexOf("HWaddr") + 6, macInfo.length() - 1);
            }

        }
        return macInfo;
    }

    /**
     * Returns the first output line that contains filter, or null when the output ends without
     * one. The lines skipped before that are gathered in result, which is returned only when an
     * exception is thrown.
     */
    private static String runCommandAndFind(String cmd, String filter) {
        String result = "";
        String line;
        try {
            Process proc = Runtime.getRuntime().exec(cmd);
            InputStreamReader is = new InputStreamReader(proc.getInputStream());
            BufferedReader br = new BufferedReader(is);
            while ((line = br.readLine()) != null && !line.contains(filter)) {
                result += line;
            }

            return line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean hasWifiStatePermission(Context context) {
        // Checks the permission for the calling process or for this app itself.
        int permission = context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE");
        if (PackageManager.PERMISSION_GRANTED == permission) {
            logDebug(LOG_TAG,"isAccessWifiStateAuthorized:access wifi state is enabled");
            return true;
        }
        return false;
    }

    /**
     * True for null, blank, or text made only of zeros and spaces: " 000 0 " loses its zeros and
     * trims to empty. A single non-zero character, as in "0001", gives false.
     */
    private static boolean isZeroId(String value) {
        if (value == null || (value != null && value.trim().length() == 0)) {
            return true;
        } else {
            value = value.trim().replaceAll("0", "").trim();
            if (value.length() == 0) {
                return true;
            }
        }
        return false;
    }

    private static String readFileContents(String filePath) throws Exception {
        String ret = null;
        FileReader fr = new FileReader(filePath);
        ret = readAll(fr);
        fr.close();
        return ret;
    }

    /**
     * Appends 4096-character chunks until read returns -1; a read that returns 0 simply loops
     * again.
     */
    private static String readAll(Reader input) throws Exception {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int count = 0;
        count = input.read(buffer);
        while (count >= 0) {
            sb.append(buffer, 0, count);
            count = input.read(buffer);
        }
        return sb.toString();
    }
}
