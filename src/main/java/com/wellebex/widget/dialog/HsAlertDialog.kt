/*
 * Builds and shows a skinnable alert dialog on top of AppCompatDialog. The Builder collects the
 * title, message, icon, three button texts with their listeners, and the cancel, dismiss and key
 * listeners into an HsAlertController.AlertParams. create() makes the dialog and copies those
 * params into the dialog's controller, then sets cancel behaviour and listeners on the dialog
 * itself. The controller must be filled before the first show, because onCreate runs on show and
 * asks the controller to apply its layout.
 */
package com.wellebex.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDialog

import com.wellebex.widget.R
import com.wellebex.winner.skin_module.SkinManager

/**
 * The constructors are protected, so outside code gets an instance through Builder, with
 * R.style.HsAlertDialog as the default theme.
 */
class HsAlertDialog protected constructor(context: Context, themeResId: Int = R.style.HsAlertDialog)
    : AppCompatDialog(context, themeResId) {

    /**
     * Uses the default theme, then applies cancelability and the cancel listener after
     * construction; a null listener is passed on as given.
     */
    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : this(context, R.style.HsAlertDialog) {
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
    }

    /**
     * Made during construction from this dialog and its window, before any Builder step runs;
     * Builder.create writes into it through params.apply, and onCreate later calls applyLayout on
     * it.
     */
    private val controller = HsAlertController(this, window)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller.applyLayout()
    }

    /**
     * Forwards to the controller, so the message can be changed on a dialog that already exists.
     */
    fun setMessage(message: CharSequence?) {
        controller.setMessage(message)
    }

    /**
     * Each setter stores its value in params or in a local field and returns this for chaining;
     * nothing reaches a dialog until create.
     */
    class Builder(context: Context) {

        private val params = HsAlertController.AlertParams(context)

        /**
         * Null means the caller never chose; create then treats it as true, and ignores it when
         * the dialog is not cancelable.
         */
        private var canceledOnTouchOutside: Boolean? = null

        init {
            // Follow the night skin when skinning is enabled
            val skinManager = SkinManager.getInstance()
            // When skinning is disabled, setNight is not called, so params keep whatever night
            // value they start with.
            if (skinManager.isSkinEnabled()) {
                params.setNight(SkinManager.getInstance().getCurrentSkin() == "night")
            }
        }

        fun setIcon(@DrawableRes iconId: Int): Builder {
            params.setIcon(ContextCompat.getDrawable(params.getContext(), iconId))
            return this
        }

        fun setIcon(icon: Drawable?): Builder {
            params.setIcon(icon)
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            params.setTitle(params.getContext().getText(titleId))
            return this
        }

        fun setTitle(title: CharSequence?): Builder {
            params.setTitle(title)
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder {
            params.setMessage(params.getContext().getText(messageId))
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            params.setMessage(message)
            return this
        }

        /**
         * Also passes gravity to params; the one-argument setMessage leaves any gravity set
         * earlier untouched.
         */
        fun setMessage(@StringRes messageId: Int, gravity: Int): Builder {
            params.setMessage(params.getContext().getText(messageId))
            params.setGravity(gravity)
            return this
        }

        fun setMessage(message: CharSequence?, gravity: Int): Builder {
            params.setMessage(message)
            params.setGravity(gravity)
            return this
        }

        @JvmOverloads
        fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setPositiveText(params.getContext().getText(textId))
            params.setPositiveListener(listener)
            return this
        }

        @JvmOverloads
        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setPositiveText(text)
            params.setPositiveListener(listener)
            return this
        }

        /**
         * Negative button text and listener go into the left slot of params, and neutral ones go
         * into the right slot.
         */
        @JvmOverloads
        fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setLeftText(params.getContext().getText(textId))
            params.setLeftListener(listener)
            return this
        }

        @JvmOverloads
        fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setLeftText(text)
            params.setLeftListener(listener)
            return this
        }

        /**
         * Same as setNegativeButton with the same arguments; the Builder return type is inferred.
         */
        @JvmOverloads
        fun setNegativeButtonAlias(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null)
                = setNegativeButton(textId, listener)

        @JvmOverloads
        fun setNegativeButtonAlias(text: CharSequence?, listener: DialogInterface.OnClickListener? = null)
                = setNegativeButton(text, listener)

        @JvmOverloads
        fun setNeutralButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setRightText(params.getContext().getText(textId))
            params.setRightListener(listener)
            return this
        }

        @JvmOverloads
        fun setNeutralButton(text: CharSequence?, listener: DialogInterface.OnClickListener? = null): Builder {
            params.setRightText(text)
            params.setRightListener(listener)
            return this
        }

        @JvmOverloads
        fun setNeutralButtonAlias(@StringRes textId: Int, listener: DialogInterface.OnClickListener? = null)
                = setNeutralButton(textId, listener)

        @JvmOverloads
        fun setNeutralButtonAlias(text: CharSequence?, listener: DialogInterface.OnClickListener? = null)
                = setNeutralButton(text, listener)

        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            params.setCancelListener(listener)
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            params.setDismissListener(listener)
            return this
        }

        fun setOnKeyListener(listener: DialogInterface.OnKeyListener?): Builder {
            params.setKeyListener(listener)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.setCancelable(cancelable)
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * Builds a new dialog on each call, so calling create twice gives two separate dialogs
         * filled from the same params.
         */
        fun create(): HsAlertDialog {
            val dialog = HsAlertDialog(params.getContext())
            params.apply(dialog.controller)
            dialog.setCancelable(params.isCancelable())
            // A cancelable dialog is also cancelled by a touch outside it, unless the caller chose
            // otherwise through setCanceledOnTouchOutside.
            if (params.isCancelable()) {
                // Example: a cancelable dialog with no choice made gives true, and after
                // setCanceledOnTouchOutside(false) it gives false; with setCancelable(false) this
                // line is skipped.
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside ?: true)
            }
            // Cancel and dismiss listeners are set even when null, while the key listener below is
            // set only when present.
            dialog.setOnCancelListener(params.getCancelListener())
            dialog.setOnDismissListener(params.getDismissListener())
            if (params.getKeyListener() != null) {
                dialog.setOnKeyListener(params.getKeyListener())
            }
            return dialog
        }

        fun show(): HsAlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
