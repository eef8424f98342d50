/*
 * Shows an HsToast from any thread by calling makeText(...).show() directly on the main thread and
 * posting that same call to the main looper from any other thread.
 */
package com.wellebex.tool

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.wellebex.widget.toast.HsToast

object ToastTools {

    @JvmOverloads
    @JvmStatic
    fun showToast(context: Context, resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            HsToast.makeText(context, resId, duration).show()
        } else {
            // Off the main thread, a new Handler on the main looper queues the call, so the toast
            // appears only after this method has returned.
            Handler(Looper.getMainLooper()).post {
                HsToast.makeText(context, resId, duration).show()
            }
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showToast(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            HsToast.makeText(context, message, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post {
                HsToast.makeText(context, message, duration).show()
            }
        }
    }
}
