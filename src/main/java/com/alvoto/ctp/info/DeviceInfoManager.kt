/*
 * Builds one scrambled binary record describing the device. getCollectInfo calls each private
 * reader in a fixed order and joins their strings with '@' after a leading '5'. It then encodes
 * the text through ByteUtil, puts an 8-byte header of version, status and capture time in front,
 * and scrambles the whole array. The readers share the object's single status field: they set it
 * to '3' when a value is missing or a permission is denied, and they return an empty string so the
 * field's position in the text is kept. hasPermission gates the telephony and network reads, and
 * truncateToBytes caps several fields by UTF-8 byte count.
 */
package com.alvoto.ctp.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import kotlin.jvm.JvmStatic

object DeviceInfoManager {
    /**
     * Status character for header byte 1, where its char code is stored. It starts as '0', readers
     * set '3' when a field cannot be read, and getCollectInfo assigns '1' or '0' from the split
     * count; being one field on a shared object, concurrent calls write to the same value.
     */
    private var status = '0'

    private fun setStatus(c: Char) {
        status = c
    }

    /**
     * Returns null only when ByteUtil.encode returns null. The text fields always follow this
     * order: time, IP, location, OS version, device, build type, IMEI 1, IMEI 2, MEID, MAC, phone,
     * serial, IMSI, ICCID. A reader of the record finds fields by position, so changing this order
     * changes the format.
     */
    @JvmStatic
    fun getCollectInfo(context: Context): ByteArray? {
        val sb = StringBuilder()

        // 记录盖章信息时刻
        val date: Date
        // The same instant feeds both the text timestamp and the binary header, so the two always
        // carry identical times.
        val cal = Calendar.getInstance()
        date = cal.time

        // 报文头
        sb.append('5')

        // 时间
        sb.append("@").append(formatDate(date))
        // IP地址
        sb.append("@").append(getLocalIpAddress(context))
        // 当前位置
        sb.append("@").append(getLocation(context))
        // 操作系统版本号
        sb.append("@").append(getOsVersion())
        // 设备型号（设备ID）
        sb.append("@").append(getDeviceModel())
        // 系统构建类型（BUILD TYPE）
        sb.append("@").append(getBuildType())

        // EI1
        val imei1 = getImei1(context)
        // EI2
        val imei2 = getImei2(context)
        // An empty value still gets its '@', so every later field keeps its position.
        sb.append("@").append(imei1)
        sb.append("@").append(imei2)

        // MEID
        val meid = getMeid(context)
        sb.append("@").append(meid)

        // WIFI-MAC
        val mac = getWifiMac(context)
        sb.append("@").append(mac)

        // 电话号码（手机号）
        val pn = getPhoneNumber(context)
        sb.append("@").append(pn)

        // 系统SN号
        val sn = getSerialNumber(context)
        sb.append("@").append(sn)

        // IMSI
        val imsi = getImsi(context)
        sb.append("@").append(imsi)

        // ICCID
        val iccid = getIccid(context)
        sb.append("@").append(iccid)

        val dataStr = sb.toString()
        val dataArr = dataStr.split("@")
        // The count of '@'-separated parts picks the status: '1' for no parts, otherwise '0'. This
        // assignment replaces any value the readers set earlier.
        status = if (dataArr.size == 0) '1' else '0'

        // A null result from the encoder aborts the whole record, and the caller receives null.
        val dataEncoded = ByteUtil.encode(dataStr, 1) ?: return null

        val len = dataEncoded.size
        // Eight header bytes come before the encoded text, which is copied in starting at index 8.
        val resultData = ByteArray(len + 8)
        // 盖章时间
        val stampCal = Calendar.getInstance()
        stampCal.time = date
        // 协议版本号
        val version: Byte = 1
        // 信息提取返回状态
        val st = DeviceInfoManager.status.code.toByte()
        resultData[0] = version
        resultData[1] = st
        // The year is stored as an offset from 2000 so it fits in one byte. Calendar.MONTH is
        // zero-based, hence the +1, so March (2) becomes 3.
        resultData[2] = (stampCal.get(Calendar.YEAR) - 2000).toByte()
        resultData[3] = (stampCal.get(Calendar.MONTH) + 1).toByte()
        resultData[4] = stampCal.get(Calendar.DATE).toByte()
        // HOUR_OF_DAY gives 0 to 23, which matches the 24-hour hour in the text timestamp.
        resultData[5] = stampCal.get(Calendar.HOUR_OF_DAY).toByte()
        resultData[6] = stampCal.get(Calendar.MINUTE).toByte()
        resultData[7] = stampCal.get(Calendar.SECOND).toByte()
        System.arraycopy(dataEncoded, 0, resultData, 8, dataEncoded.size)
        // ByteUtil.scramble is applied to the whole array, header included, and that array is what
        // gets returned.
        ByteUtil.scramble(resultData)
        return resultData
    }

    /**
     * 格式化为24小时制时间（用于盖章时间）
     */
    private fun formatDate(date: Date): String {
        // HH is the 24-hour field, and the pattern uses the default locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(date)
    }

    /**
     * 获取地理位置
     */
    private fun getLocation(context: Context): String {
        var result = ""
        val location = LocationUtil.getLocation(context)
        val sb = StringBuilder()
        if (location.isNotEmpty()) {
            // LocationUtil's text is read as "longitude,latitude". The output puts latitude first
            // and turns each sign into a hemisphere letter, so "116.4,-39.9" becomes
            // "S39.9,E116.4". Input with no comma or non-numeric parts throws here.
            val loc = location.split(",")
            val longitude = loc[0].toDouble() // 经度
            val latitude = loc[1].toDouble() // 纬度

            // 纬度：北纬为正，南纬为负；经度：东经为正，西经为负
            if (latitude >= 0) {
                sb.append("N")
            } else {
                sb.append("S")
            }
            // Only the minus is dropped, by removing the first character, because the hemisphere
            // letter already carries the sign.
            if (loc[1].contains('-')) {
                val sub = loc[1].substring(1)
                sb.append(sub)
            } else {
                result = loc[1]
                sb.append(result)
            }
            sb.append(",")
            if (longitude >= 0) {
                sb.append("E")
            } else {
                sb.append("W")
            }
            if (loc[0].contains('-')) {
                val sub = loc[0].substring(1)
                sb.append(sub)
            } else {
                result = loc[0]
                sb.append(result)
            }
        } else {
            // An empty location leaves an empty field and sets status '3'.
            setStatus('3')
            sb.append(result)
        }
        return sb.toString()
    }

    /**
     * 获取当前WIFI-MAC地址
     */
    private fun getWifiMac(context: Context): String {
        var result = ""

        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            setStatus('3')
            return result
        }

        // A null or blank MAC from MacUtil gives an empty field and status '3'.
        val mac = MacUtil.getMacAddress(context)
        if (mac == null || mac.trim() == "") {
            setStatus('3')
            return result
        }

        // Separators are removed before the 12-byte cap, so "aa:bb:cc:dd:ee:ff" fits whole and
        // becomes "AABBCCDDEEFF" after uppercasing.
        result = truncateToBytes(mac.replace(":", "").replace("-", ""), 12)
        result = result.uppercase(Locale.getDefault())
        return result
    }

    /**
     * 获取当前IPv4地址
     */
    @SuppressLint("MissingPermission")
    private fun getLocalIpAddress(context: Context): String {
        var result = ""
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            setStatus('3')
            return result
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo decides whether anything is connected, while getNetworkType separately
        // chooses between cellular and Wi-Fi.
        val network = connectivityManager.activeNetworkInfo
        val netType = getNetworkType(context)

        if (null != network && network.isConnected) {
            if (netType == 1) { // 移动网络
                try {
                    //1.获取本机所有的网络接口
                    val networkInterfaceEnumeration: Enumeration<*> =
                        NetworkInterface.getNetworkInterfaces()
                    // On cellular every interface is scanned for a non-loopback IPv4 address. The
                    // break leaves only the inner loop, so an address found on a later interface
                    // replaces an earlier one.
                    while (networkInterfaceEnumeration.hasMoreElements()) {
                        //查询这个接口的关联地址
                        val networkInterface: NetworkInterface =
                            networkInterfaceEnumeration.nextElement() as NetworkInterface
                        val InetAddresses: Enumeration<*> = networkInterface.getInetAddresses()
                        while (InetAddresses.hasMoreElements()) {
                            val inetAddress: InetAddress =
                                InetAddresses.nextElement() as InetAddress
                            //判断IP是否是IPV4地址
                            if (inetAddress is Inet4Address && !inetAddress.isLoopbackAddress) {
                                result = inetAddress.hostAddress ?: ""
                                break
                            }
                        }
                    }

                } catch (e: Exception) {
                    // An exception while listing interfaces leaves result empty, and status
                    // becomes '3' further down.
                    e.printStackTrace()
                }

            } else if (netType == 2) {
                // wifi网络
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo != null) {
                    // The Wi-Fi int holds the first octet in its low byte, so octets are read from
                    // bit 0 upward: 0x0101A8C0 gives 192.168.1.1.
                    val BIGENDIAN_IP = wifiInfo.ipAddress
                    val LITTLEENDIAN_IP = wifiInfo.ipAddress
                    val ipAddress = LITTLEENDIAN_IP
                    result = ("" + (ipAddress and 0xFF) + "." + (ipAddress shr 8 and 0xFF)
                            + "." + (ipAddress shr 16 and 0xFF) + "." + (ipAddress shr 24 and 0xFF))

                }
            }
        }

        // No connection, a network type other than 1 or 2, or no address found all end here with
        // an empty IP and status '3'.
        if (result.isEmpty()) {
            setStatus('3')
        }
        return result
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return int 网络状态：0=无网络, 1=移动网络，2=WIFI网络
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context): Int {
        // Returns 0 when there is no service, no active network, or a transport other than Wi-Fi
        // or cellular. Wi-Fi is tested first, so a network reporting both transports counts as 2.
        var netType = 0
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager?.activeNetwork
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    netType = 2
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    netType = 1
                }
            }
        } else {
            val networkInfo = connectivityManager?.activeNetworkInfo
            if (networkInfo != null) {
                val nType = networkInfo.type
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    netType = 2
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    netType = 1
                }
            }
        }
        return netType
    }

    /**
     * 获取设备型号（设备ID）
     */
    private fun getDeviceModel(): String {
        var result = ""
        if (Build.DEVICE != null && Build.DEVICE.isNotEmpty()) {
            // Capped at 9 bytes, so an 11-character ASCII device name keeps its first 9
            // characters.
            result = truncateToBytes(Build.DEVICE, 9)
        } else {
            setStatus('3')
        }
        return result
    }

    /**
     * 获取系统构建类型（BUILD TYPE）
     */
    private fun getBuildType(): String {
        var result = ""
        if (Build.TYPE != null && Build.TYPE.isNotEmpty()) {
            // Capped at 12 bytes; a missing or empty build type sets status '3'.
            result = truncateToBytes(Build.TYPE, 12)
        } else {
            setStatus('3')
        }
        return result
    }

    /**
     * 获取手机号码
     */
    @SuppressLint("MissingPermission")
    private fun getPhoneNumber(context: Context): String {
        var result = ""
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            setStatus('3')
            return result
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val phoneNumber = telephonyManager.line1Number
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // A number longer than 11 characters keeps only its last 11, so a 14-character number
            // loses its first 3.
            result = if (phoneNumber.length > 11) {
                phoneNumber.substring(phoneNumber.length - 11)
            } else {
                phoneNumber
            }
        } else {
            setStatus('3')
        }
        return result
    }

    /**
     * 获取IMSI号
     */
    @SuppressLint("MissingPermission")
    private fun getImsi(context: Context): String {
        var result = ""
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            setStatus('3')
            return result
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null or empty subscriber ID gives an empty field and status '3'.
        if (telephonyManager.subscriberId == null || telephonyManager.subscriberId.isEmpty()) {
            setStatus('3')
            return result
        }
        result = telephonyManager.subscriberId
        return result
    }

    /**
     * 获取ICCID号
     */
    @SuppressLint("MissingPermission")
    private fun getIccid(context: Context): String {
        var result = ""
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            setStatus('3')
            return result
        }
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null or empty SIM serial gives an empty field and status '3'.
        if (tm.simSerialNumber == null || tm.simSerialNumber.isEmpty()) {
            setStatus('3')
            return result
        }
        result = tm.simSerialNumber
        return result
    }

    /**
     * 获取EI1
     */
    @SuppressLint("MissingPermission")
    private fun getImei1(context: Context): String {
        var result: String?
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            LogUtil.log("D->getImei1", "No READ_PHONE_STATE permission.")
            setStatus('3')
            return ""
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // API 26 and up tries the slot-0 IMEI, then the default IMEI. API 23 to 25 does the same
        // with getDeviceId. Older versions read only the default device ID. An exception in the
        // first two branches yields an empty string.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API26及以上
            try {
                var imei = telephonyManager.getImei(0)
                if (imei == null || imei.isEmpty()) {
                    imei = telephonyManager.imei
                }
                imei
            } catch (e: Exception) {
                ""
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API23及以上
            try {
                var deviceId = telephonyManager.getDeviceId(0)
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = telephonyManager.deviceId
                }
                deviceId
            } catch (e: Exception) {
                ""
            }
        } else {
            telephonyManager.deviceId
        }

        // Only a value of exactly 15 characters is kept; anything else becomes empty and sets
        // status '3'.
        if (result == null || result.length != 15) {
            result = ""
            setStatus('3')
        }
        return result
    }

    /**
     * 获取EI2
     */
    @SuppressLint("MissingPermission")
    private fun getImei2(context: Context): String {
        var result: String?
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            LogUtil.log("D->getImei2", "No READ_PHONE_STATE permission.")
            setStatus('3')
            return ""
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only slot 1 is read. Below API 23 the value is always empty, so status becomes '3'.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API26及以上
            try {
                telephonyManager.getImei(1)
            } catch (e: Exception) {
                ""
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API23及以上
            try {
                telephonyManager.getDeviceId(1)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }

        if (result == null || result.length != 15) {
            result = ""
            setStatus('3')
        }
        return result
    }

    /**
     * 获取MEID号
     */
    @SuppressLint("MissingPermission")
    private fun getMeid(context: Context): String {
        var result: String?
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            LogUtil.log("D->getMeid", "No READ_PHONE_STATE permission.")
            setStatus('3')
            return ""
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Tries slot 0, then slot 1, then the default, moving on whenever a value is null or
        // empty.
        result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API26及以上
            try {
                var meid = telephonyManager.getMeid(0)
                if (meid == null || meid.isEmpty()) {
                    meid = telephonyManager.getMeid(1)
                }
                if (meid == null || meid.isEmpty()) {
                    meid = telephonyManager.meid
                }
                meid
            } catch (e: Exception) {
                ""
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API23及以上
            try {
                var deviceId = telephonyManager.getDeviceId(0)
                if (deviceId == null || deviceId.isEmpty()) {
                    deviceId = telephonyManager.getDeviceId(1)
                }
                // On API 23 to 25 the default device ID is used only when both slot reads returned
                // null.
                deviceId ?: telephonyManager.deviceId
            } catch (e: Exception) {
                ""
            }
        } else {
            telephonyManager.deviceId
        }

        // Only exactly 14 characters are accepted, so a 15-character device ID from the API 23 to
        // 25 or older branches is discarded.
        if (result == null || result.length != 14) {
            result = ""
            setStatus('3')
        }
        return result
    }

    /**
     * 获取操作系统版本号
     */
    private fun getOsVersion(): String {
        var result = ""
        if (Build.VERSION.RELEASE != null && Build.VERSION.RELEASE.isNotEmpty()) {
            // Capped at 5 bytes, so "10.0.1" becomes "10.0.".
            result = truncateToBytes(Build.VERSION.RELEASE, 5)
        } else {
            setStatus('3')
        }
        return result
    }

    /**
     * 获取系统SN号
     */
    @SuppressLint("MissingPermission")
    private fun getSerialNumber(context: Context): String {
        var serial: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the serial needs READ_PHONE_STATE. Without that permission it is empty
            // and status becomes '3'.
            serial = if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                Build.getSerial()
            } else {
                ""
            }
        } else {
            serial = Build.SERIAL
        }
        var result = ""
        if (serial != null && serial.isNotEmpty()) {
            result = truncateToBytes(serial, 12)
            result = result.uppercase(Locale.getDefault())
        } else {
            setStatus('3')
        }
        return result
    }

    // 校验权限
    private fun hasPermission(context: Context, permission: String): Boolean {
        // Below API 23 the method returns true without checking.
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断权限
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                LogUtil.log("DeviceInfoManager", "No permission:$permission")
                result = false
            }
        }
        return result
    }

    /**
     * 按字节长度对字符进行截取
     */
    private fun truncateToBytes(str: String, maxBytes: Int): String {
        // toByteArray uses UTF-8, and a string already within maxBytes is returned unchanged.
        val bytes = str.toByteArray()
        if (bytes.size <= maxBytes) {
            return str
        }

        val sb = StringBuilder()
        var len = 0
        var i = 0
        while (i < str.length) {
            val c: Char = str[i]
            // Characters in the CJK range count as 3 bytes and all others as 1. len + 2 < maxBytes
            // means a CJK character fits only when len + 3 <= maxBytes. Example with maxBytes 5
            // and "AB中文": A and B bring len to 2, 中 passes because 4 < 5 and brings len to 5, 文
            // fails, and the result is "AB中".
            if (isChineseChar(c)) {
                // 汉字判断
                if (len + 2 < maxBytes) {
                    sb.append(c)
                    len += 3
                } else {
                    break
                }
            } else {
                // 非中文字符
                if (len < maxBytes) {
                    sb.append(c)
                    len++
                } else {
                    break
                }
            }
            i++
        }

        return sb.toString()
    }

    /**
     * 判断字符是否是汉字
     *
     * @param c 需要判断的字符
     * @return boolean true:为汉字 false:不为汉字
     */
    private fun isChineseChar(c: Char): Boolean {
        // Only U+4E00 through U+9FA5 count.
        return c >= '\u4E00' && c <= '\u9FA5' // 按Unicode编码范围判断
    }
}
