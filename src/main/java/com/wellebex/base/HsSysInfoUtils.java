/*
 * Collects Android device and network identifiers into an ordered map of SysInfoItem entries and
 * turns them into encrypted strings. getInstance returns one lazily created instance. initialize
 * must run before the output methods: it stores the Context and calls each collect method, and
 * each collect method puts one item under a fixed key (IMEI puts two). getEncryptedInfo and
 * getSignedInfoV2 walk the map in insertion order and prepend each entry, so fields come out in
 * reverse collection order. An item's status (0 collected, 1 failed) decides whether its value or
 * an empty slot is written. getStatusCode and getFailureMessages summarise the same statuses.
 */
package com.wellebex.base;

import android.content.Context;
import android.os.Build;

import com.example.testjni.KeyJniUtils;
import com.wellebex.crypto.CodecUtil;
import com.wellebex.crypto.RsaUtil;
import com.wellebex.device.DeviceInfoUtil;
import com.wellebex.jresplus.security.gm.GMCryptoUtil;
import com.wellebex.jresplus.security.gm.util.GmBase64Util;
import com.wellebex.sysinfo.SysInfoItem;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 设备信息收集工具类（单例模式）
 *
 */
public class HsSysInfoUtils {

    //信息收集工具类版本号
    public static final String VERSION = "V1.0.2";

    /**
     * The GM settings are static and global, so they also apply to every other GMCryptoUtil and
     * GmBase64Util user. The order of calls fixes map order, and the output methods prepend, so
     * strings read in reverse: time, ip, address, os, device name, device type, imei1, imei2,
     * meid, mac, tel, serial, imsi, iccid.
     */
    public void initialize(Context contextIn)
    {
        context = contextIn;
        //初始化GM加密参数
        GMCryptoUtil.DEFAULT_CHARSET = "UTF-8";
        GmBase64Util.currentMode = GmBase64Util.androidMode;
        collectIccid();
        collectImsi();
        collectSerial();
        collectPhone();
        collectMac();
        collectMeid();
        collectImei();
        collectDeviceType();
        collectDeviceName();
        collectOsVersion();
        collectAddress();
        collectIp();
        collectTime();
    }

    //私有构造方法
    private HsSysInfoUtils()
    {
    }

    //静态变量
    private static HsSysInfoUtils instance = null;
    /**
     * Static while items is per instance. Both only ever belong to the single instance from
     * getInstance.
     */
    private static Context context = null;
    /**
     * LinkedHashMap keeps insertion order, and putting an existing key again does not move it. So
     * a repeated initialize or setTelNumber keeps each field in its original place.
     */
    private Map<String,SysInfoItem> items  = new LinkedHashMap<String,SysInfoItem>();

    //获取信息收集器实例（实现线程安全）
    public synchronized static HsSysInfoUtils getInstance()
    {
        // Locked on the class monitor, so two threads calling at once cannot create two instances.
        if(instance == null)
        {
            instance = new HsSysInfoUtils();
        }
        return instance ;
    }

    //根据key获取采集项目
    private SysInfoItem getItem(String key)
    {
        // Returns null for a key that was never collected.
        return items.get(key);
    }

    //判断电话号码是否收集成功 true成功 false失败
    private boolean isTelCollected()
    {
        // Needs a "tel" entry. Before initialize, items.get returns null and reading status throws
        // NullPointerException.
        SysInfoItem item = new SysInfoItem();
        item = items.get("tel");
        return item.status == 0?true:false;
    }

    //插入手机号码
    private void setTelNumber(String number)
    {
        // Replaces the collected phone entry with a successful one. Because the key already exists
        // after initialize, its position in the output is unchanged.
        SysInfoItem item = new SysInfoItem();
        item.value = number;
        item.status = 0;
        item.label = "手机号码";
        items.put("tel",item);
    }

    //获取加密后的信息字符串
    public String getEncryptedInfo()
    {
        //未加密的设备信息串
        String systemInfo = "";
        // Each entry is prepended as "@value", or as a bare "@" on failure. For example, with "x"
        // collected and then one failure, this gives "@x" and then "@@x". A value containing "@"
        // would shift every later field for whoever splits the string.
        for(SysInfoItem item:items.values())
        {
            if(item.status == 0)
            {
                systemInfo = "@" + item.value + systemInfo;
            }
            else
            {
                systemInfo = "@".concat(systemInfo);
            }
        }

        //新增系统信息格式版本号
        String systemInfoFormatVersionId = "5";
        // Prefixes the format version, so "@@x" becomes "5@@x".
        systemInfo = systemInfoFormatVersionId.concat(systemInfo);

        //加密后的设备信息串（加密失败时保留未加密的信息串）
        String encrySystemInfo = systemInfo;
        // Any exception from key parsing or RSA only prints a stack trace. encrySystemInfo then
        // keeps the unencrypted string and still goes through the prefix and SM4 steps below.
        try {
            //产生密钥对对象
             PublicKey keyPar = RsaUtil.parsePublicKey(new String(CodecUtil.decode(KeyJniUtils.getKeyStr())));
            //加密信息串，加密后需要再进行Base64编码
             encrySystemInfo = CodecUtil.encode(RsaUtil.encrypt(systemInfo.getBytes(), keyPar));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The partner prefix is added after RSA, so it sits outside the RSA layer but inside the
        // SM4 layer. The SM4 call on the return line is outside the try, so any exception it
        // raises reaches the caller.
        String partnerId = "wellebex@1" + "@";
        encrySystemInfo = partnerId.concat(encrySystemInfo);

        //GM加密
        return GMCryptoUtil.sm4Encrypt(encrySystemInfo, new String(CodecUtil.decode(KeyJniUtils.getGmKeyStr())));
    }


    //解密信息串
    private String decodeSystemInfo(String priKey, String encryInfo)
    {
        // Undoes SM4 first and then RSA, using a caller-supplied private key. Any failure at any
        // step prints the trace and returns an empty string instead of throwing.
        try {
            //1.GM解密
            String decodeInfo = GMCryptoUtil.sm4Decrypt(encryInfo, new String(CodecUtil.decode(KeyJniUtils.getGmKeyStr())));
            //2.创建私钥对象
            PrivateKey privateKey = RsaUtil.parsePrivateKey(priKey);
            //3.Base64解码后进行RSA解密
            byte[] bytes = RsaUtil.decrypt(CodecUtil.decode(decodeInfo), privateKey);
            // Uses the platform default charset, as does getBytes() in getEncryptedInfo.
            decodeInfo = new String(bytes);
            return decodeInfo;
        }catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }

    }

    //获取加密后的信息字符串
    public String getSignedInfoV2()
    {
        //每项采集状态的标示
        String systemInfo = "";
        //设备信息串
        String itemValues = "";

        // Status digits are prepended, so they also run in reverse map order. For example,
        // statuses 0, 1, 0 give "0", then "10", then "010": one digit per item, 14 after a full
        // initialize.
        for(SysInfoItem item:items.values())
        {
            systemInfo =  item.status + systemInfo;
        }

        //拼接字符串 ：systemInfo + @V2@5@
        String v2Version = "@V2@";
        // The digits are followed by "@V2@5@", for example "010@V2@5@".
        systemInfo = systemInfo + v2Version;
        systemInfo = systemInfo + "5@";

        for(SysInfoItem item:items.values())
        {
            if(item.status == 0)
            {
                itemValues = "@" + item.value + itemValues;
            }
            else
            {
                itemValues = "@".concat(itemValues);
            }
        }

        // Strips the leading "@", turning "@a@@b" into "a@@b". The encrypted plaintext is then,
        // for example, "010@V2@5@a@@b". With no items it stays empty and only the digits and
        // header remain.
        if (!itemValues.isEmpty()){
            //截取索引1至末尾
            itemValues = itemValues.substring(1,itemValues.length());
        }

        //获取GM加密密钥
        String gmKeyStr  = new String(CodecUtil.decode(KeyJniUtils.getGmKeyStr()));

        //GM加密
        return GMCryptoUtil.sm4Encrypt(systemInfo + itemValues, gmKeyStr);
    }

    /**
     * 得到设备信息收集过程的总体状态
     * @return 3（3:部分信息采集成功），1（1:全部信息采集失败），0（0:全部信息采集成功）
     */
    public String getStatusCode()
    {
        // A non-empty collectRateStatus serves as the "some item failed" flag. getSuccedStatus
        // becomes true for any status other than 1. Example: 13 successes and one failure give
        // "3", all failures give "1", and an empty map gives "0".
        String collectRateStatus = "";
        boolean getSuccedStatus = false;

        //遍历设备信息收集的对象
        for(SysInfoItem item:items.values())
            if(item.status == 1)
            {
                collectRateStatus = item.label + "获取失败," + collectRateStatus;
            }
            else
            {
                getSuccedStatus = true;
            }

        //3:部分信息采集成功
        if (!collectRateStatus.isEmpty() && getSuccedStatus == true){
            // After this becomes "3", the next test fails because getSuccedStatus is true, and the
            // last test fails because the string is non-empty. So the three results are mutually
            // exclusive.
            collectRateStatus = "3";
        }

        //1:全部信息采集失败
        if (!collectRateStatus.isEmpty() && getSuccedStatus == false){
            collectRateStatus = "1";
        }

        //0:全部信息采集成功
        if (collectRateStatus.isEmpty()){
            collectRateStatus = "0";
        }

        return collectRateStatus;
    }

    /**
     * 获取失败的项名
     * @return  例如："操作系统版本获取失败,IMSI获取失败"
     * 没有失败项时返回空字符串
     */
    public String getFailureMessages()
    {
        // Labels are prepended, each ending in ",". If IMSI fails and later the OS version fails,
        // this builds "操作系统版本获取失败,IMSI获取失败,", and the trim below removes the final comma.
        String collectRateStatus = "";

        //遍历设备信息收集的对象
        for(SysInfoItem item:items.values())
            if(item.status == 1)
            {
                collectRateStatus = item.label + "获取失败," + collectRateStatus;
            }

        //去除末尾逗号
        int index = collectRateStatus.lastIndexOf(",");
        if (index != -1)
            collectRateStatus = collectRateStatus.substring(0,index);

        return collectRateStatus;
    }

    //时间
    private SysInfoItem collectTime()
    {
        // Formats the timestamp through DeviceInfoUtil. Any exception marks the item failed
        // instead of propagating.
        SysInfoItem item = new SysInfoItem();
        //获取时间戳
        long current = System.currentTimeMillis();
        try {
            if(current != 0){
                item.value = DeviceInfoUtil.formatTime(current);
                item.status = 0;
                item.label = "信息采集时间";
            }else{
                item.status = 1;
                item.label = "信息采集时间";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "信息采集时间";
        }
        items.put("time",item);
        return item;
    }

    //Ip
    private SysInfoItem collectIp()
    {
        SysInfoItem item = new SysInfoItem();
        try {
            //获取ip
            String ip = DeviceInfoUtil.getIpAddress(context);
            if(ip != null && !ip.isEmpty()){
                //最多保留39位
                item.value = ip.length() > 39 ? ip.substring(0, 39) : ip;
                item.status = 0;
                item.label = "移动终端IP";
                items.put("ip",item);
            }else{
                item.status = 1;
                item.label = "移动终端IP";
                items.put("ip",item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            item.status = 1;
            item.label = "移动终端IP";
            items.put("ip",item);
        }
        return item;
    }

    /**
     * 获取当前地理位置信息
     * @return
     */
    private SysInfoItem collectAddress()
    {
        SysInfoItem item = new SysInfoItem();
        try {
            //获取GPS信息
            String address = DeviceInfoUtil.getLocation(context);
            // Both null and the literal "W0.000,S0.000" count as failure.
            if (address != null  && !address.equals("W0.000,S0.000")){
                item.value = address;
                item.status = 0;
                item.label = "地理位置信息";
            }else{
                item.status = 1;
                item.label = "地理位置信息";
            }
            items.put("address",item);
        } catch (Exception e) {
            e.printStackTrace();
            item.status = 1;
            item.label = "地理位置信息";
            items.put("address",item);
        }
        return item;
    }

    /**
     * 获取操作系统版本号前5位即可
     * @return
     */
    private SysInfoItem collectOsVersion()
    {
        SysInfoItem item = new SysInfoItem();

        try {
            //获取操作系统版本号
            String os = String.valueOf(Build.VERSION.RELEASE);
            if (!os.isEmpty()){
                //只取前5位
                item.value = os.length() > 5?os.substring(0,5):os;
                item.status = 0;
                item.label = "操作系统版本";

            }else{
                item.status = 1;
                item.label = "操作系统版本";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "操作系统版本";
        }
        items.put("os",item);
        return item;
    }

    /**
     * 获取设备名,获取前9位
     * @return
     */
    private SysInfoItem collectDeviceName()
    {
        SysInfoItem item = new SysInfoItem();
        try {
            //获取设备名
            String deviceName = android.os.Build.DEVICE;
            // Only null counts as failure here. An empty name is stored as a success with an empty
            // value, unlike collectDeviceType, which also rejects empty.
            if (deviceName != null){
                //只取前9位
                item.value = deviceName.length() > 9 ? deviceName.substring(0,9) : deviceName;
                item.status = 0;
                item.label = "设备名";
            }else{
                item.status = 1;
                item.label = "设备名";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "设备名";
        }
        items.put("device_name",item);
        return item;
    }

    //设备类型（标示）
    private SysInfoItem collectDeviceType()
    {
        SysInfoItem item = new SysInfoItem();
        try {
            //获取设备类型
            String deviceType = android.os.Build.TYPE;
            if (deviceType != null && !deviceType.isEmpty()){
                item.value = deviceType;
                item.status = 0;
                item.label = "设备类型";
            }else{
                item.status = 1;
                item.label = "设备类型";
            }
        } catch (Exception e) {
            item.status = 1;
            item.label = "设备类型";
        }
        items.put("device_type",item);
        return item;
    }

    /**
     * 5.0以下终端，手机支持1个，平板支持0个
     * 5.0以上终端，如果双卡双待，支持2个IMEI1和IMEI2，否则支持1个IMEI1
     * @return
     */
    private SysInfoItem collectImei()
    {
        // Below API 21, only a 15-digit device ID becomes IMEI1, and IMEI2 always fails. imei2 is
        // put before imei1 so that after prepending, imei1 precedes imei2 in the output. Both
        // branches return null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            SysInfoItem item1 = new SysInfoItem();
            SysInfoItem item2 = new SysInfoItem();
            //14：cdma 15：gsm
            if (DeviceInfoUtil.getDeviceIdLength(context) == 15)
            {
                //15位
                String imei1 = DeviceInfoUtil.getDeviceId(context);
                item1.value = imei1;
                item1.status = 0;
                item2.status = 1;
                item1.label = "IMEI1";
                item2.label = "IMEI2";
            }else
            {
                item1.status = 1;
                item2.status = 1;
                item1.label = "IMEI1";
                item2.label = "IMEI2";
            }
            items.put("imei2",item2);
            items.put("imei1",item1);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            SysInfoItem item1 = new SysInfoItem();
            SysInfoItem item2 = new SysInfoItem();
            // Assumes a non-null map: a null from getDeviceIdMap throws NullPointerException,
            // which is not caught here.
            Map<String,String> imeiInfo = DeviceInfoUtil.getDeviceIdMap(context);
            Map<String,String> infoMap = new HashMap<String,String>();
            //双卡
            if (imeiInfo.get("imei1") != null)
            {
                item1.value = imeiInfo.get("imei1");
                item1.status = 0;
                item1.label = "IMEI1";
            }else
            {
                item1.status = 1;
                item1.label = "IMEI1";
            }
            if (imeiInfo.get("imei2") != null)
            {
                item2.value = imeiInfo.get("imei2");
                item2.status = 0;
                item2.label = "IMEI2";
            }else
            {
                item2.status = 1;
                item2.label = "IMEI2";
            }
            items.put("imei2",item2);
            items.put("imei1",item1);
        }
        return null;
    }

    /**
     * 获取MEID
     * @return
     */
    private SysInfoItem collectMeid()
    {
        SysInfoItem item = new SysInfoItem();
        //5.0以下终端（cdma）
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            //14：cdma 15：gsm
            if (DeviceInfoUtil.getDeviceIdLength(context) == 14)
            {
                String meid = DeviceInfoUtil.getDeviceId(context);
                item.value = meid;
                item.status = 0;
                item.label = "MEID";
            }else
            {
                item.status = 1;
                item.label = "MEID";
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <Build.VERSION_CODES.O)
        {
            Map<String,String> meidInfo = DeviceInfoUtil.getDeviceIdMap(context);
            // For API 21 to 25, an empty map marks failure. A non-empty map without a "meid" key
            // makes get return null, and the isEmpty call then throws NullPointerException.
            if (meidInfo.size() == 0)
            {
                item.status = 1;
                item.label = "MEID";
            }else if(meidInfo.get("meid").isEmpty())
            {
                item.status = 1;
                item.label = "MEID";
            }else
            {
                String meid = meidInfo.get("meid");
                item.value = meid;
                item.status = 0;
                item.label = "MEID";
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            //8.0及以上系统获取meid
            String meid = DeviceInfoUtil.getMeid(context);
            if (meid != null)
            {
                item.value = meid;
                item.status = 0;
                item.label = "MEID";
            }else{
                item.status = 1;
                item.label = "MEID";
            }
        }
        items.put("meid",item);
        return item;
    }

    private SysInfoItem collectOperator()
    {
        SysInfoItem item = new SysInfoItem();
        String jsonOperator = DeviceInfoUtil.getOperator(context);
        if(jsonOperator != null){
            item.status = 0;
            item.value = jsonOperator;
        }else{
            item.status = 1;
        }
        items.put("operator",item);
        return null;
    }

    //Mac（最多保留12位）
    private SysInfoItem collectMac()
    {
        SysInfoItem item = new SysInfoItem();
        //获取mac
        String mac = DeviceInfoUtil.getMacAddress();
        // This placeholder address counts as failure. Anything else is kept to 12 characters, so
        // "AA:BB:CC:DD:EE:FF" becomes "AA:BB:CC:DD:". getMacAddress must not return null, since
        // equals is called on its result.
        if(mac.equals("02:00:00:00:00:00")){
            item.status = 1;
            item.label = "设备MAC地址";
        }else{
            item.value = mac.length() > 12 ? mac.substring(0, 12) : mac;
            item.status = 0;
            item.label = "设备MAC地址";
        }
        items.put("mac",item);
        return item;
    }

    private SysInfoItem collectPhone()
    {
        SysInfoItem item = new SysInfoItem();
        String tel = DeviceInfoUtil.getPhoneNumber(context);
        // A null or empty number marks failure. setTelNumber can later overwrite this entry.
        if (tel != null && !tel.isEmpty()){
            item.value = tel;
            item.status = 0;
            item.label = "手机号码";
        } else {
            item.status = 1;
            item.label = "手机号码";
        }

        items.put("tel",item);
        return item;
    }

    //序列号（最多保留12位）
    private SysInfoItem collectSerial()
    {
        SysInfoItem item = new SysInfoItem();
        //获取序列号
        String serial = android.os.Build.SERIAL;
        // Only null fails. Longer serials are cut to their first 12 characters.
        if (serial != null) {
            item.value = serial.length() > 12 ? serial.substring(0, 12) : serial;
            item.status = 0;
            item.label = "设备序列号";
        } else {
            item.status = 1;
            item.label = "设备序列号";
        }

        items.put("device_number",item);
        return item;
    }

    //IMSI
    private SysInfoItem collectImsi()
    {
        SysInfoItem item = new SysInfoItem();
        //获取IMSI
        String imsi = DeviceInfoUtil.getImsi(context);
        if(imsi != null){
            // Cut to at most 15 characters. An empty IMSI is stored as a success.
            item.value = imsi.length() > 15 ? imsi.substring(0, 15) : imsi;
            item.status = 0;
            item.label = "IMSI";
        }else{
            item.status = 1;
            item.label = "IMSI";
        }
        items.put("imsi",item);
        return item;
    }

    //ICCID（截取前20位）
    private SysInfoItem collectIccid()
    {
        SysInfoItem item = new SysInfoItem();
        //获取ICCID
        String iccid = DeviceInfoUtil.getIccid(context);
        if(iccid != null){
            // Cut to at most 20 characters, and only null is treated as failure.
            item.value = iccid.length() > 20 ? iccid.substring(0,20) : iccid ;
            item.status = 0;
            item.label = "ICCID";
        }else{
            item.status = 1;
            item.label = "ICCID";
        }
        items.put("iccid",item);
        return item;
    }
}
