/*
 * Supplies a device identifier and a subscriber identifier that stay the same across calls and app
 * restarts. Each getter checks its in-memory field first, then the default SharedPreferences, then
 * the telephony service if READ_PHONE_STATE is granted, and finally falls back to a random UUID.
 * The chosen value is written back to preferences. The fields and preferences are shared by every
 * caller in the process, so the first lookup fixes the value that later calls return.
 */
package com.wellebex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import android.util.Base64
import java.util.UUID

/**
 * 获取设备号
 *
 */
object PhoneStateHelper {

    private const val SUBSCRIBER_ID_KEY = "winner_subscriber_id"
    private const val DEVICE_ID_KEY = "winner_device_id"

    /**
     * Process-wide cache. Once it is non-empty, getDeviceId3 returns it without touching
     * preferences or system services.
     */
    private var cachedDeviceId: String? = null
    private var cachedSubscriberId: String? = null

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getDeviceId3(context: Context): String {
        // The lookup chain runs only while the cache is null or empty, so a value found once is
        // reused for the rest of the process's life.
        if (cachedDeviceId.isNullOrEmpty()) {
            cachedDeviceId = readCachedDeviceId(context)
            if (cachedDeviceId.isNullOrEmpty()) {
                cachedDeviceId = readPreference(context, DEVICE_ID_KEY)
            }
            if (cachedDeviceId.isNullOrEmpty()) {
                // Telephony is queried only when READ_PHONE_STATE is granted. Without it, this
                // step leaves the id null and the next fallback runs.
                cachedDeviceId = if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                } else {
                    null
                }
            }
            if (cachedDeviceId.isNullOrEmpty()) {
                cachedDeviceId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            // A random UUID ends the chain, so the value is never empty here and the !! below
            // cannot throw.
            if (cachedDeviceId.isNullOrEmpty()) {
                cachedDeviceId = generateId()
            }
            // The value is written even when it was just read from preferences, so the stored
            // entry matches what this call returns.
            savePreference(context, DEVICE_ID_KEY, cachedDeviceId)
        }
        return cachedDeviceId!!
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getSubscriberId2(context: Context): String {
        // Unlike the device id, the subscriber id has no ANDROID_ID step: it tries preferences,
        // then the telephony subscriber id, then a random UUID.
        if (cachedSubscriberId.isNullOrEmpty()) {
            cachedSubscriberId = readPreference(context, SUBSCRIBER_ID_KEY)
            if (cachedSubscriberId.isNullOrEmpty()) {
                val hasPermission = ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    cachedSubscriberId = manager.subscriberId
                }

                if (cachedSubscriberId.isNullOrEmpty()) {
                    cachedSubscriberId = generateId()
                }
                // Saved only when preferences held nothing, so this method never rewrites a stored
                // value.
                savePreference(context, SUBSCRIBER_ID_KEY, cachedSubscriberId)
            }
        }
        return cachedSubscriberId!!
    }

    private fun readCachedDeviceId(context: Context): String? {
        return null
    }

    /**
     * Both getters share the app's default preferences file. A missing key yields null, which the
     * callers treat the same as an empty value.
     */
    private fun readPreference(context: Context, key: String): String? {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
    }

    private fun savePreference(context: Context, key: String, value: String?) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, value)
        // apply() writes asynchronously, so later calls in this process rely on the in-memory
        // field rather than on this write having finished.
        editor.apply()
    }


    /**
     * Callers here use the default, so the result is the standard 36-character UUID string with
     * dashes.
     */
    private fun generateId(compact: Boolean = false): String {
        val uuid = UUID.randomUUID().toString()
        return if (compact) {
            encodeCompact(uuid)
        } else {
            uuid
        }
    }


    private fun encodeCompact(uuid: String): String {
        // 去掉中间的-
        val removed = uuid.replace("-", "")
        // 再hex转byte，再base64转string
        val bytes = removed.hexToBytes()
        val encoded = Base64.encode(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return String(encoded)
    }

    private fun String?.hexToBytes(): ByteArray {
        if (this.isNullOrEmpty()) {
            return ByteArray(0)
        }
        val byteArray = this.toByteArray()
        val result = ByteArray(byteArray.size shr 1)
        for (i in result.indices) {
            result[i] = ((byteArray[i shl 1].hexDigitValue() shl 4) or byteArray[(i shl 1) + 1].hexDigitValue()).toByte()
        }
        return result
    }

    private fun Byte.hexDigitValue(): Int {
        return if (this <= '9'.toByte()) {
            this - '0'.toByte()
        } else {
            this - 'a'.toByte() + 10
        }
    }
}
