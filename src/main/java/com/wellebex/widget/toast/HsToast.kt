/*
 * Builds toasts that use a custom layout and sit at the bottom centre of the screen, lifted by an
 * offset scaled to screen density. makeText creates and configures the Toast, and HsToast only
 * wraps it to change the text and show it.
 */
package com.wellebex.widget.toast

import android.content.Context
import android.support.annotation.IntRange
import android.support.annotation.StringRes
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import com.wellebex.widget.R

/**
 * Bottom offset in density-independent units; makeText multiplies it by the display density, so a
 * density of 2.0 gives 360 pixels.
 */
private const val BOTTOM_OFFSET = 180

/**
 * The constructor is private, so instances come only from makeText.
 */
class HsToast private constructor(private val toast: Toast) {

    fun setText(resId: Int) {
        toast.setText(resId)
    }

    fun setText(s: CharSequence?) {
        toast.setText(s)
    }

    fun show() {
        toast.show()
    }

    companion object {

        /**
         * Show the view for a short period of time.
         */
        const val DURATION_SHORT = Toast.LENGTH_SHORT

        /**
         * Show the view for a long period of time.
         */
        const val DURATION_LONG = Toast.LENGTH_LONG

        @JvmStatic
        fun makeText(context: Context, @StringRes resId: Int, @IntRange(from = DURATION_SHORT.toLong(), to = DURATION_LONG.toLong()) duration: Int)
                : HsToast {
            // Resolves the string first, then delegates to the CharSequence overload.
            return makeText(context, context.getString(resId), duration)
        }

        @JvmStatic
        fun makeText(context: Context, text: CharSequence, @IntRange(from = DURATION_SHORT.toLong(), to = DURATION_LONG.toLong()) duration: Int)
                : HsToast {
            val toast = Toast(context)
            toast.view = LayoutInflater.from(context).inflate(R.layout.hs_toast_layout, null)
            toast.duration = duration
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0,
                    (BOTTOM_OFFSET * context.resources.displayMetrics.density).toInt())
            toast.setText(text)
            return HsToast(toast)
        }
    }
}
