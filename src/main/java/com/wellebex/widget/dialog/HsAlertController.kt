/*
 * Drives an alert dialog's content. AlertParams gathers icon, title, message, button texts,
 * listeners and a day or night flag, and its apply copies them into an HsAlertController along
 * with an inflater. applyLayout then drops the window title, picks the day or night layouts, sets
 * the content view, and binds title, message and bottom buttons from the stored values in that
 * order. Each controller setter stores its value and also updates the matching view once it is
 * bound, so the same setters work before and after layout.
 */
package com.wellebex.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ScrollView
import android.widget.TextView
import com.wellebex.widget.R

/**
 * Holds both the requested content and the bound views for one dialog; window may be null, in
 * which case setup stops before finding any view.
 */
class HsAlertController(private val dialog: HsAlertDialog, private val window: Window?) {

    /**
     * Content and two-button layout resources; both stay 0 until resolveLayouts runs inside
     * applyLayout.
     */
    private var layoutId: Int = 0
    private var bottomLayoutId: Int = 0
    /**
     * Supplied only by AlertParams.apply; reading it earlier throws, and setupBottom reads it
     * whenever two buttons are shown.
     */
    private lateinit var inflater: LayoutInflater

    /**
     * Read once by resolveLayouts, so changing it after applyLayout does not swap layouts.
     */
    private var night = false

    private var icon: Drawable? = null
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var leftText: CharSequence? = null
    private var rightText: CharSequence? = null

    /**
     * These stay null until the setup methods bind them; setters use that null to decide whether
     * to update a view or only store the value.
     */
    private var scrollView: ScrollView? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var bottomView: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null

    /**
     * Click handlers read these fields at click time, not at bind time, so reassigning a field
     * later changes what an already bound button calls.
     */
    private var bottomListener: DialogInterface.OnClickListener? = null
    private var leftListener: DialogInterface.OnClickListener? = null
    private var rightListener: DialogInterface.OnClickListener? = null
    /**
     * Message gravity used by setupMessage and by the one-argument setMessage, which keeps
     * whatever value was last set.
     */
    private var gravity: Int = 17

    fun applyLayout() {
        // Requested before setContentView, since window features must be set before content is
        // added.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        resolveLayouts()
        dialog.setContentView(layoutId)
        // Also runs setupMessage and setupBottom, so this one call binds every section.
        setupTitle()
    }

    private fun resolveLayouts() {
        when {
            night -> {
                layoutId = R.layout.dialog_hs_alert_night
                bottomLayoutId = R.layout.dialog_hs_alert_bottom_night
            }
            else -> {
                layoutId = R.layout.dialog_hs_alert_day
                bottomLayoutId = R.layout.dialog_hs_alert_bottom_day
            }
        }
    }

    private fun setupTitle() {
        // Without a window nothing is bound, and because setupMessage and setupBottom are called
        // from here they are skipped too.
        val window = this.window ?: return
        val titleView = window.findViewById<TextView>(R.id.hs_alert_dialog_title)!!
        // An icon alone is enough to show the view; a null title with an icon shows the icon with
        // no text.
        if (!TextUtils.isEmpty(title) || icon != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = title
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        } else {
            titleView.visibility = View.GONE
        }
        this@HsAlertController.titleView = titleView

        setupMessage()
        setupBottom()
    }

    private fun setupMessage() {
        val window = this.window ?: return
        //message内容
        scrollView = window.findViewById(R.id.dialog_trade_alert_scroll_view)
        scrollView?.isFocusable = false
        val messageView = window.findViewById<TextView>(R.id.dialog_trade_alert_message)!!
        // A null message hides both the text and its scroll container; an empty but non-null
        // message still shows them.
        if (message != null) {
            messageView.text = message
            messageView.gravity = gravity
            // Only these two spannable types get link handling; other CharSequence types keep the
            // default movement method.
            if (message is SpannableString || message is SpannableStringBuilder) {
                messageView.movementMethod = LinkMovementMethod.getInstance()//设置使链接生效
            }
        } else {
            messageView.visibility = View.GONE
            scrollView?.visibility = View.GONE
        }
        this@HsAlertController.messageView = messageView
    }

    private fun setupBottom() {
        val window = this.window ?: return
        // Either side being non-empty switches to the two-button layout; a missing right side
        // takes the positive button, else each missing side falls back to its default label, so
        // both buttons always show text.
        if (!TextUtils.isEmpty(leftText) || !TextUtils.isEmpty(rightText)) {
            if (TextUtils.isEmpty(leftText)) {
                leftText = "确定"
            }
            // Example: left "Buy", right null, positive "Go" gives a right button labelled "Go"
            // whose click calls the bottom-button listener. That listener is copied here, so a
            // later setBottomButton does not reach the right button.
            if (TextUtils.isEmpty(rightText)) {
                rightText = positiveText ?: "取消"
                rightListener = bottomListener
            }
            val bottomRoot = window.findViewById<ViewGroup>(R.id.dialog_trade_alert_bottom_root)!!
            // Removes whatever the root already holds so the inflated two-button row replaces it
            // rather than sitting beside it.
            bottomRoot.removeAllViews()
            inflater.inflate(bottomLayoutId, bottomRoot)

            val leftButton = window.findViewById<TextView>(R.id.dialog_trade_alert_bottom_left)!!
            leftButton.text = leftText
            leftButton.setOnClickListener {
                // The left button reports BUTTON_POSITIVE and the right one BUTTON_NEGATIVE; with
                // no listener either just dismisses the dialog.
                leftListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) ?: dialog.dismiss()
            }
            this@HsAlertController.leftButton = leftButton

            val rightButton = window.findViewById<TextView>(R.id.dialog_trade_alert_bottom_right)!!
            rightButton.text = rightText
            rightButton.setOnClickListener {
                rightListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) ?: dialog.dismiss()
            }
            this@HsAlertController.rightButton = rightButton
        } else {
            // Single-button path; leftButton and rightButton stay null, so a later
            // setLeftAndRightButtons only stores values.
            val bottomButton = window.findViewById<TextView>(
                R.id.dialog_trade_alert_bottom)!!
            // An empty or null label falls back to the default, and the fallback is written into
            // the field, so it remains after setup.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = "确定"
            }
            bottomButton.text = positiveText
            bottomButton.setOnClickListener {
                // Reports BUTTON_NEUTRAL, dismissing when no listener is set.
                bottomListener?.onClick(dialog, DialogInterface.BUTTON_NEUTRAL) ?: dialog.dismiss()
            }
            bottomView = bottomButton
        }
    }

    fun setIcon(icon: Drawable?) {
        this.icon = icon
        // Pushes the icon to a bound view only when a title exists; visibility is left alone, so
        // an icon set after layout on a hidden title view stays hidden.
        if (title != null && icon != null) {
            titleView?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        titleView?.let {
            // Hides the view for an empty title even if an icon is set, unlike setupTitle, which
            // keeps it visible for an icon.
            if (TextUtils.isEmpty(title)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = title
            }
        }
    }

    fun setMessage(message: CharSequence?) {
        // Reuses the current gravity, so a gravity passed earlier persists.
        setMessage(message, gravity)
    }

    fun setMessage(message: CharSequence?, gravity: Int) {
        this.message = message
        this.gravity = gravity
        // A non-null message makes a view hidden at setup for a null message visible again.
        this.messageView?.let {
            it.text = message
            it.gravity = gravity
            // Only re-shows; a null message clears the text but leaves visibility as it was.
            if (message != null) {
                it.visibility = View.VISIBLE
                scrollView?.visibility = View.VISIBLE
            }
        }
    }

    fun setBottomButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) {
        positiveText = text
        bottomListener = listener
        // Bound only in the single-button layout; in the two-button layout this call just stores
        // text and listener.
        bottomView?.let {
            it.text = positiveText
            it.setOnClickListener {
                bottomListener?.onClick(dialog, DialogInterface.BUTTON_NEUTRAL) ?: dialog.dismiss()
            }
        }
    }

    fun setLeftAndRightButtons(leftText: CharSequence?, leftListener: DialogInterface.OnClickListener?,
                               rightText: CharSequence?, rightListener: DialogInterface.OnClickListener?) {
        this.leftText = leftText
        this.leftListener = leftListener
        // Both sides update only if the two-button row was bound; null text is written as is, with
        // no default label as setupBottom would give.
        leftButton?.let {
            it.text = leftText
            it.setOnClickListener {
                this.leftListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE) ?: dialog.dismiss()
            }
        }
        this.rightText = rightText
        this.rightListener = rightListener
        rightButton?.let {
            it.text = rightText
            it.setOnClickListener {
                this.rightListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) ?: dialog.dismiss()
            }
        }
    }

    /**
     * Mutable holder filled before the controller's views exist; only apply moves its values into
     * a controller.
     */
    class AlertParams(private val context: Context) {

        /**
         * Created from the context here and handed to the controller in apply.
         */
        private val inflater = LayoutInflater.from(context)
        private var gravity = Gravity.CENTER
        private var cancelable = true
        private var night = false

        private var icon: Drawable? = null
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var leftText: CharSequence? = null
        private var leftListener: DialogInterface.OnClickListener? = null
        private var rightText: CharSequence? = null
        private var rightListener: DialogInterface.OnClickListener? = null

        /**
         * These three listeners and the cancelable flag are not passed by apply; they are
         * reachable only through their getters.
         */
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null
        private var keyListener: DialogInterface.OnKeyListener? = null

        fun getContext(): Context {
            return context
        }

        fun getGravity(): Int {
            return gravity
        }

        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun setNight(night: Boolean) {
            this.night = night
        }

        fun isNight(): Boolean {
            return night
        }

        fun getIcon(): Drawable? {
            return icon
        }

        fun setIcon(icon: Drawable?) {
            this.icon = icon
        }

        fun getTitle(): CharSequence? {
            return title
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }

        fun getMessage(): CharSequence? {
            return message
        }

        fun setMessage(message: CharSequence?) {
            this.message = message
        }

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        fun setPositiveText(text: CharSequence?) {
            positiveText = text
        }

        fun getPositiveListener(): DialogInterface.OnClickListener? {
            return positiveListener
        }

        fun setPositiveListener(listener: DialogInterface.OnClickListener?) {
            positiveListener = listener
        }

        fun getLeftText(): CharSequence? {
            return leftText
        }

        fun setLeftText(text: CharSequence?) {
            leftText = text
        }

        fun getLeftListener(): DialogInterface.OnClickListener? {
            return leftListener
        }

        fun setLeftListener(listener: DialogInterface.OnClickListener?) {
            leftListener = listener
        }

        fun getRightText(): CharSequence? {
            return rightText
        }

        fun setRightText(text: CharSequence?) {
            rightText = text
        }

        fun getRightListener(): DialogInterface.OnClickListener? {
            return rightListener
        }

        fun setRightListener(listener: DialogInterface.OnClickListener?) {
            rightListener = listener
        }

        fun getCancelListener(): DialogInterface.OnCancelListener? {
            return cancelListener
        }

        fun setCancelListener(cancelListener: DialogInterface.OnCancelListener?) {
            this.cancelListener = cancelListener
        }

        fun getDismissListener(): DialogInterface.OnDismissListener? {
            return dismissListener
        }

        fun setDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
            this.dismissListener = dismissListener
        }

        fun getKeyListener(): DialogInterface.OnKeyListener? {
            return keyListener
        }

        fun setKeyListener(keyListener: DialogInterface.OnKeyListener?) {
            this.keyListener = keyListener
        }

        fun apply(dialog: HsAlertController) {
            // Set first, because resolveLayouts reads night and setupBottom needs the inflater;
            // both run inside applyLayout, so apply must come before it.
            dialog.inflater = inflater
            dialog.night = night

            // Null values are skipped so controller defaults stay; if views are not bound yet,
            // each setter only stores its value for the setup methods.
            if (icon != null) {
                dialog.setIcon(icon)
            }
            if (title != null) {
                dialog.setTitle(title)
            }
            if (message != null) {
                // Gravity reaches the controller only together with a message.
                dialog.setMessage(message, gravity)
            }
            if (positiveText != null || positiveListener != null) {
                dialog.setBottomButton(positiveText, positiveListener)
            }
            // Always called, even with all nulls; setupBottom then sees empty texts and picks the
            // single-button layout.
            dialog.setLeftAndRightButtons(leftText, leftListener, rightText, rightListener)
        }

    }
}
