/*
 * Turns text into bytes in one of two charsets, and scrambles a finished byte array in place using
 * a repeating key and each byte's position. encode picks UTF-8 or GBK and reports any failure as
 * null. scramble changes the caller's array itself and returns nothing.
 */
package com.alvoto.ctp.info

import java.nio.charset.Charset

/**
 * Byte helpers for the device-information record: text to bytes, and the in-place scrambling
 * applied to the finished record (header and payload alike).
 */
object ByteUtil {
    /** Encoding type 1: UTF-8 (the record counts a CJK character as 3 bytes); any other type: GBK. */
    const val ENCODE_UTF8 = 1

    private val KEY = byteArrayOf(0x35, 0x5A, 0x13, 0x7C, 0x29, 0x4E, 0x61, 0x0F)

    /**
     * Returns the bytes of [str] in the charset picked by [type], or null when the text is null or
     * the charset is not available.
     */
    @JvmStatic
    fun encode(str: String?, type: Int): ByteArray? {
        if (str == null) {
            return null
        }
        return try {
            // GBK is looked up by name, which can throw when the runtime lacks it; that and any
            // other encoding failure end in null.
            str.toByteArray(if (type == ENCODE_UTF8) Charsets.UTF_8 else Charset.forName("GBK"))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Scrambles [data] in place: each byte is XORed with a rolling key mixed with its position.
     * Running it twice on the same array gives back the original bytes.
     */
    @JvmStatic
    fun scramble(data: ByteArray?) {
        if (data == null) {
            return
        }
        for (i in data.indices) {
            // The key index is the position modulo the key length, and only the low eight bits of
            // the position count. Position 9 uses KEY[1] and 9; position 260 uses KEY[4] and 4.
            data[i] = (data[i].toInt() xor KEY[i % KEY.size].toInt() xor (i and 0xFF)).toByte()
        }
    }
}
