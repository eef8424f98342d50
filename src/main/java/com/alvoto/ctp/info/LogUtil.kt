/*
 * Gates all diagnostic logging behind one flag; while debugEnabled is false, log calls do nothing.
 */
package com.alvoto.ctp.info

import android.util.Log

class LogUtil {

    companion object Logger2 {
        private var debugEnabled: Boolean = false

        fun log(tag: String, msg: String) {
            if (debugEnabled) {
                Log.e(tag, msg)
            }
        }
    }
}
