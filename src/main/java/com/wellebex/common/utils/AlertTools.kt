package com.wellebex.common.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.wellebex.common.R
import com.wellebex.widget.dialog.HsAlertDialog

/**
 * 弹框工具
 */
object AlertTools {

    @JvmStatic
    fun showWarningDialog(context: Context, messageId: Int, clickListener: DialogInterface.OnClickListener? = null) {

        // On the main thread the dialog is shown at once; from any other thread it is posted to
        // the main looper, so the call returns before the dialog appears and ordering with other
        // posted work is by queue.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val builder = HsAlertDialog.Builder(context).setMessage(messageId)
                    .setPositiveButton(android.R.string.ok, clickListener)
            builder.show()
        } else {
            // A new Handler per call is enough since it only needs the main looper; the posted
            // block captures context, so an Activity context stays referenced until the block
            // runs.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val builder = HsAlertDialog.Builder(context).setMessage(messageId)
                        .setPositiveButton(android.R.string.ok, clickListener)
                builder.show()
            }
        }
    }

    /**
     * 显示一个警告提示弹窗
     *
     * @param context
     * @param message
     * @param clickListener
     */
    @JvmStatic
    fun showWarningDialog(context: Context, message: CharSequence,
                          clickListener: DialogInterface.OnClickListener? = null) {
        // Same dispatch as the resource-id overload. These two overloads do not go through
        // currentDialog, so they neither replace nor get replaced by simple dialogs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val builder = HsAlertDialog.Builder(context).setMessage(message)
                    .setPositiveButton(android.R.string.ok, clickListener)
            builder.show()
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val builder = HsAlertDialog.Builder(context).setMessage(message)
                        .setPositiveButton(android.R.string.ok, clickListener)
                builder.show()
            }
        }
    }

    /**
     * 显示一个警告提示弹窗，需要自行提供 R.string.xx 资源 id
     *
     * @param context
     * @param warningMessageId
     */
    @JvmStatic
    fun showWarningDialogById(context: Context, warningMessageId: Int) {
        // Shows no title, a single OK button and no listener, and bypasses currentDialog.
        showWarningDialog(context, warningMessageId)
    }


    /**
     * 显示一个警告提示弹窗，需要自行提供 R.string.xx 资源 id
     *
     * @param context
     * @param messageId
     * @param clickListener
     */
    @JvmStatic
    fun showDefaultWarningDialog(context: Context, messageId: Int,
                                 clickListener: DialogInterface.OnClickListener? = null) {
        // Both strings are resolved here on the calling thread, then handed to showSimpleDialog,
        // which handles thread switching; an invalid messageId throws here rather than on the main
        // thread.
        val title = context.getText(R.string.dialog_title_waring_defalut)
        val message = context.getText(messageId)
        val buttonText = context.getText(android.R.string.ok)
        showSimpleDialog(context, title, message, buttonText, clickListener)
    }


    /**
     * 显示一个警告提示弹窗
     *
     * @param context
     * @param message
     * @param clickListener
     */
    @JvmStatic
    fun showDefaultWarningMessageDialog(context: Context, message: CharSequence,
                                        clickListener: DialogInterface.OnClickListener? = null) {
        val title = context.getText(R.string.dialog_title_waring_defalut)
        val buttonText = context.getText(android.R.string.ok)
        showSimpleDialog(context, title, message, buttonText, clickListener)
    }

    /**
     * 显示带标题的弹窗
     *
     * @param context
     * @param titleId
     * @param messageId
     * @param buttonTextId
     * @param clickListener
     */
    @JvmStatic
    fun showTitledDialog(context: Context, titleId: Int = R.string.dialog_title_waring_defalut,
                         messageId: Int,
                         buttonTextId: Int = android.R.string.ok,
                         clickListener: DialogInterface.OnClickListener? = null) {
        // titleId and buttonTextId default to the warning title and the platform OK text; Java
        // callers get only the full signature plus overloads made from trailing defaults.
        val title = context.getText(titleId)
        val message = context.getText(messageId)
        val buttonText = context.getText(buttonTextId)
        showSimpleDialog(context, title, message, buttonText, clickListener)

    }


    /**
     * 显示带标题的弹窗
     *
     * @param context
     * @param titleId
     * @param messageId
     */
    @JvmStatic
    fun showDialogWithMessageId(context: Context, titleId: Int,
                                messageId: Int) {
        // Named arguments are needed because titleId comes first and has a default; buttonTextId
        // and clickListener fall back to defaults.
        showTitledDialog(context, titleId = titleId, messageId = messageId)

    }

    /**
     * 显示带标题的弹窗
     *
     * @param context
     * @param titleId
     * @param messageId
     * @param buttonTextId
     */
    @JvmStatic
    fun showDialogWithButtonId(context: Context,
                               titleId: Int,
                               messageId: Int,
                               buttonTextId: Int) {
        // Positional call, so the order must match titleId, messageId, buttonTextId.
        showTitledDialog(context, titleId, messageId, buttonTextId)
    }


    /**
     * 显示简单统一的弹窗
     *
     * @param context
     * @param title         标题
     * @param message       内容
     * @param buttonText    按钮文本
     * @param clickListener 按钮点击事件监听器
     */
    @JvmStatic
    fun showSimpleDialog(context: Context, title: CharSequence = context.getText(R.string.dialog_title_waring_defalut),
                         message: CharSequence,
                         buttonText: CharSequence = context.getText(android.R.string.ok),
                         clickListener: DialogInterface.OnClickListener? = null) {
        // Thread check is done here rather than in realShowSimpleDialog so that currentDialog is
        // only touched on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            realShowSimpleDialog(context, title, message, buttonText, clickListener)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post { realShowSimpleDialog(context, title, message, buttonText, clickListener) }
        }
    }


    /**
     * 显示简单统一的弹窗,按钮处于右边
     *
     * @param context
     * @param message
     * @param rightButtonText
     * @param rightListener
     */
    @JvmStatic
    fun showRightButtonDialog(context: Context,
                              message: CharSequence,
                              rightButtonText: CharSequence = "确定",
                              rightListener: DialogInterface.OnClickListener? = null) {
        //创建弹窗
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The title is read inside each branch; in the posted branch it is read only when the
            // block runs.
            val title = context.getText(R.string.dialog_title_waring_defalut)
            // 调用真正显示弹窗的代码
            realShowDialog(context, title, message, "取消",
                    null, rightButtonText, rightListener)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val title = context.getText(R.string.dialog_title_waring_defalut)
                // 调用真正显示弹窗的代码
                realShowDialog(context, title, message, "取消",
                        null, rightButtonText, rightListener)
            }
        }
    }

    /**
     * 显示一个警告提示弹窗
     *
     * @param context
     * @param message
     */
    @JvmStatic
    fun showSimpleMessage(context: Context, message: CharSequence) {
        // Untitled and outside currentDialog, unlike showMessageDialog, which is titled and
        // replaces an earlier simple dialog.
        showWarningDialog(context, message)
    }

    /**
     * 显示简单统一的弹窗
     *
     * @param context
     * @param title
     * @param message
     */
    @JvmStatic
    fun showSimpleMessageWithButton(context: Context, title: CharSequence, message: CharSequence) {
        showSimpleDialog(context, title, message)
    }


    /**
     * 显示左右都有按钮的弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param leftButtonText
     * @param leftListener
     * @param rightButtonText
     * @param rightListener
     */
    @JvmStatic
    fun showDialog(context: Context,
                   title: CharSequence = context.getText(R.string.dialog_title_waring_defalut),
                   message: CharSequence,
                   leftButtonText: CharSequence = "取消",
                   leftListener: DialogInterface.OnClickListener? = null,
                   rightButtonText: CharSequence = "确定",
                   rightListener: DialogInterface.OnClickListener? = null
    ) {
        // This path neither assigns currentDialog nor checks thread; it must be called on the main
        // thread. Its dismiss listener still nulls currentDialog, so closing this dialog also
        // drops the reference to a simple dialog that may still be showing, which then escapes the
        // next replace.
        HsAlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(leftButtonText, leftListener)
                .setNeutralButton(rightButtonText, rightListener)
                .setOnDismissListener { currentDialog = null }.setCancelable(false).show()
    }


    /**
     * 显示弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param leftButtonText
     * @param leftListener
     * @param rightButtonText
     */
    @JvmStatic
    fun showDialogWithButtons(context: Context, title: CharSequence,
                              message: CharSequence,
                              leftButtonText: CharSequence,
                              leftListener: DialogInterface.OnClickListener?,
                              rightButtonText: CharSequence) {
        // rightListener is left null, so the right button only closes the dialog.
        showDialog(context, title, message, leftButtonText, leftListener, rightButtonText)
    }


    /**
     * @param context
     * @param messageId
     */
    @JvmStatic
    fun showMessageIdDialog(context: Context, messageId: Int) {
        showTitledDialog(context, messageId = messageId)
    }


    /**
     * @param context
     * @param message
     */
    @JvmStatic
    fun showMessageDialog(context: Context, message: CharSequence) {
        // Title and button come from the defaults of showSimpleDialog.
        showSimpleDialog(context, message = message)
    }

    /**
     * @param context
     * @param message
     */
    @JvmStatic
    fun showMessageOnlyDialog(context: Context, message: CharSequence) {
        // Two buttons with default texts and no listeners; either button only closes the dialog.
        showDialog(context, message = message)
    }

    /**
     * 显示一个对话框，仅仅有按钮，title和“确定”按钮都为默认值
     *
     * @param context
     * @param message
     */
    @JvmStatic
    fun showDialogMessageOnly(context: Context, message: CharSequence) {
        // The left button is fixed to "取消" with no listener; only the right button can carry an
        // action.
        showRightButtonDialog(context, message)
    }

    /**
     * 显示一个对话框，两侧各有一个按钮，title为传入的值，按钮文本为默认值。
     *
     * @param context
     * @param title   弹窗标题
     * @param message 弹窗内容
     */

    @JvmStatic
    fun showLeftRightDialog(context: Context, title: CharSequence, message: CharSequence) {

        showDialog(context, title, message)
    }


    /**
     * 显示一个对话框，title为默认值，右侧按钮文本为传入的值
     *
     * @param context
     * @param message         弹窗内容
     * @param rightButtonText 右侧按钮文本
     */

    @JvmStatic
    fun showTitledMessageDialog(context: Context, message: CharSequence,
                                rightButtonText: CharSequence) {
        showRightButtonDialog(context, message, rightButtonText)
    }


    /**
     * 显示一个对话框，仅有一个按钮
     *
     * @param context
     * @param title
     * @param message
     * @param rightButtonText
     */
    @JvmStatic
    fun showDialogWithButton(context: Context, title: CharSequence, message: CharSequence,
                             rightButtonText: CharSequence) {
        showSimpleDialog(context, title, message, rightButtonText)
    }


    /**
     * 显示左右都有按钮的弹窗,不可点击外部消失
     *
     * @param context
     * @param title       标题
     * @param content     内容
     * @param btnText     左侧按钮文本
     * @param clickListener 左侧按钮点击事件
     */
    @JvmStatic
    fun showDialogWithListener(context: Context, title: CharSequence,
                               content: CharSequence,
                               btnText: CharSequence,
                               clickListener: DialogInterface.OnClickListener?) {
        // The listener binds to the left (negative) button; the right button keeps its default
        // text and no listener.
        showDialog(context, title, content, btnText, clickListener)
    }


    /**
     * 显示左右都有按钮的弹窗
     *
     * @param context
     * @param title       标题
     * @param content     内容
     * @param btnText     左侧按钮文本
     */
    @JvmStatic
    fun showCustomButtonDialog(context: Context, title: CharSequence,
                               content: CharSequence, btnText: CharSequence) {
        showDialog(context, title, content, btnText)
    }


    /**
     * Holds only the dialog shown by realShowSimpleDialog; each dismiss listener clears it, so a
     * non-null value means that dialog has not yet been dismissed. Read and written only on the
     * main thread, because every path that touches it runs there.
     */
    private var currentDialog: HsAlertDialog? = null;

    /**
     * 显示简单统一的弹窗
     *
     * @param context
     * @param title         标题
     * @param message       内容
     * @param buttonText    按钮文本
     * @param clickListener 按钮点击事件监听器
     */
    private fun realShowSimpleDialog(context: Context, title: CharSequence,
                                     message: CharSequence,
                                     buttonText: CharSequence,
                                     clickListener: DialogInterface.OnClickListener? = null) {
        // Only one simple dialog is kept on screen: a still-showing earlier one is dismissed
        // before the new one is built, so a burst of calls leaves just the last message visible.
        currentDialog?.apply {
            if (isShowing()) {
                dismiss()
            }
        }

        // The field is assigned after show(); a dismiss listener clears the field only while it
        // still holds that listener's own dialog, so a late listener of the old dialog leaves the
        // new dialog in place.
        currentDialog = HsAlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, clickListener).setOnDismissListener { if (currentDialog === it) currentDialog = null }
                .setCancelable(false).show()
    }


    /**
     * 显示左右都有按钮的弹窗
     *
     * @param context
     * @param title
     * @param message
     * @param leftButtonText
     * @param leftListener
     * @param rightButtonText
     * @param rightListener
     */
    private fun realShowDialog(context: Context, title: CharSequence,
                               message: CharSequence,
                               leftButtonText: CharSequence = "取消",
                               leftListener: DialogInterface.OnClickListener? = null,
                               rightButtonText: CharSequence = "确定",
                               rightListener: DialogInterface.OnClickListener? = null) {

        // Same as showDialog: the result is not stored in currentDialog, so two-button dialogs
        // stack rather than replace each other, yet dismissing one clears currentDialog.
        HsAlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton(leftButtonText, leftListener)
                .setNeutralButton(rightButtonText, rightListener)
                .setOnDismissListener { currentDialog = null }.setCancelable(false).show()
    }




    /** A message with one OK button (same as showSimpleMessage). */
    @JvmStatic
    fun showAlert(context: Context, message: CharSequence) {
        showSimpleMessage(context, message)
    }

    /** A warning with the default title (same as showDefaultWarningMessageDialog). */
    @JvmStatic
    fun showWarningMessageDialog(context: Context, message: CharSequence,
                                 clickListener: DialogInterface.OnClickListener?) {
        showDefaultWarningMessageDialog(context, message, clickListener)
    }

    /** Two buttons, left and right (same as showDialog with every argument). */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: CharSequence, message: CharSequence,
                          leftButtonText: CharSequence, leftListener: DialogInterface.OnClickListener?,
                          rightButtonText: CharSequence, rightListener: DialogInterface.OnClickListener?) {
        showDialog(context, title, message, leftButtonText, leftListener, rightButtonText, rightListener)
    }
}
