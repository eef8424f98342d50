/*
 * Static helpers that show toasts, notice, alert and confirm dialogs, and a loading dialog that
 * can be delayed. sAlertDialog holds one dialog at a time: showSystemNotificationDialog and alert
 * return while it is non-null, both confirm overloads replace it, and clearOnCancel clears it only
 * when the cancelled dialog is that same instance. showProgressDilalog sets sShowLoadingDialog and
 * posts OnlineUpdateNotificationHelperShowLoadingTask on a shared Handler, and
 * dismissProgressDialog clears both the flag and sLoadingDialog.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class OnlineUpdateNotificationHelper {
	/**
	 * Created on the first showProgressDilalog call and bound to that thread's Looper, so that
	 * first call must come from a thread that has one, and all later posts run there.
	 */
	private static Handler sHanderIdle;
	// 记录多次显示alert弹窗
	static AlertDialog sAlertDialog; 
	// 记录是否显示loading
	static boolean sShowLoadingDialog = false;
	// 记录多次loading弹窗
	static Dialog sLoadingDialog; 
	
	/**
	 * The toast is centered, with a 20-pixel vertical offset.
	 */
	public static void showMessage(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 20);
		toast.show();
	}

	public static void showSystemNotificationDialog(Context context, String message) {
		// TextUtils.isEmpty also treats a null message as empty.
		if (null != sAlertDialog || TextUtils.isEmpty(message)) {
			return;// 多次多不显示提示框
		}
		if (isActivityFinished(context)) {
			return;
		}
		
		View view = View.inflate(context, R.layout.hlsc_qii_widget_system_notification, null);
		TextView textContent = (TextView) view.findViewById(R.id.system_notification_content);
		textContent.setText(message);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog is shown first, and setContentView then replaces its whole layout with the
		// inflated view, so the builder supplies no title or buttons.
		sAlertDialog = builder.show();
		sAlertDialog.setContentView(view);
		sAlertDialog.setOnCancelListener(clearOnCancel());
		// Touching outside does not close it, but back still cancels it, and that runs
		// clearOnCancel.
		sAlertDialog.setCanceledOnTouchOutside(false);
		sAlertDialog.getWindow().setBackgroundDrawableResource(R.drawable.hlsc_x_style_rounded_rectangle_system_notification);
		View okBtn = view.findViewById(R.id.system_notification_button);
		okBtn.setOnClickListener(new OnlineUpdateNotificationHelperNoticeOkClick());

	}

	public static void showProgressDilalog(final Activity activity, final String clew, boolean needDelay) {
		if (activity == null) {
			return;
		}
		final Context app = activity.getApplicationContext();
		// A non-null sLoadingDialog blocks a second loading dialog until dismissProgressDialog
		// resets it.
		if (app == null || sLoadingDialog != null) {
			return;
		}
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		// With needDelay true the task runs after 1000 ms; otherwise it is posted with no delay.
		int delayTime = needDelay ? 1000 : 0;
		//延迟显示LOADING
		if (null == sHanderIdle) {
			sHanderIdle = new Handler();
		}
		// dismissProgressDialog sets this flag back to false, which records a dismissal that
		// happens during the delay.
		sShowLoadingDialog = true;
		sHanderIdle.postDelayed(new OnlineUpdateNotificationHelperShowLoadingTask(activity, clew, app), delayTime);
	}

	public static void dismissProgressDialog() {
		sShowLoadingDialog = false;
		if (null != sLoadingDialog && sLoadingDialog.isShowing()) {
			sLoadingDialog.dismiss();
		}
		// The reference is cleared even when the dialog was not showing, so the next
		// showProgressDilalog is not blocked.
		sLoadingDialog = null;
	}

	public static void alert(Context context, String message, DialogInterface.OnClickListener clickListener, String title, String ok) {
		if (null != sAlertDialog) {
			return;// 多次多不显示提示框
		}
		if (isActivityFinished(context)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(title).setMessage(message);
		DialogInterface.OnClickListener clickListenerTmp = new OnlineUpdateNotificationHelperAlertClick(clickListener);
		// With cancel disabled and no cancel listener attached, this dialog never reaches
		// clearOnCancel.
		builder.setCancelable(false);
		builder.setNegativeButton(ok, clickListenerTmp);
		sAlertDialog = builder.show();
		sAlertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * This overload does not check sAlertDialog, so it always shows and overwrites the stored
	 * reference.
	 */
	public static void confirm(
		Context context,
		String title,
		String msg,
		String positiveButtonText,
		DialogInterface.OnClickListener positiveButtonLisenter,
		String negativeButtonText,
		DialogInterface.OnClickListener negativeButtonLisenter
	) {
		if (isActivityFinished(context)) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(title).setMessage(msg);
		DialogInterface.OnClickListener clickListener = new OnlineUpdateNotificationHelperConfirmClick(positiveButtonLisenter, negativeButtonLisenter);
		// An empty label leaves that button out; with both empty, only cancelling closes the
		// dialog.
		if (!TextUtils.isEmpty(positiveButtonText)) {
			builder.setPositiveButton(positiveButtonText, clickListener);
		}
		if (!TextUtils.isEmpty(negativeButtonText)) {
			builder.setNegativeButton(negativeButtonText, clickListener);
		}
		builder.setOnCancelListener(clearOnCancel());
		sAlertDialog = builder.show();
		sAlertDialog.setCanceledOnTouchOutside(false);
	}

	public static void confirm(
		Context context,
		View customView,
		String title,
		String msg,
		String positiveButtonText,
		DialogInterface.OnClickListener onPositiveButtonClickListener,
		String negativeButtonText,
		DialogInterface.OnClickListener onNegativeButtonClickListener
	) {
		if (isActivityFinished(context)) {
			return;
		}
		AlertDialog.Builder builder = null;
		// With a null customView this matches the other overload; otherwise the view is added
		// alongside the title and message.
		if (customView == null) {
			builder = new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert);
		} else {
			builder = new AlertDialog.Builder(context).setView(customView).setIcon(android.R.drawable.ic_dialog_alert);
		}

		builder.setTitle(title).setMessage(msg);
		DialogInterface.OnClickListener clickListener = new OnlineUpdateNotificationHelperCustomConfirmClick(onPositiveButtonClickListener, onNegativeButtonClickListener);
		if (!TextUtils.isEmpty(positiveButtonText)) {
			builder.setPositiveButton(positiveButtonText, clickListener);
		}
		if (!TextUtils.isEmpty(negativeButtonText)) {
			builder.setNegativeButton(negativeButtonText, clickListener);
		}
		builder.setOnCancelListener(clearOnCancel());

		sAlertDialog = builder.show();
		sAlertDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * The identity check keeps an older dialog's cancel from clearing a newer one stored after it.
	 */
	private static DialogInterface.OnCancelListener clearOnCancel() {
		return new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (sAlertDialog == dialog) {
					sAlertDialog = null;
				}
			}
		};
	}

	/**
	 * A null context counts as finished, and a context that is not an Activity is never treated as
	 * finished.
	 */
	private static boolean isActivityFinished(Context context) {
		if (context == null) {
			return true;
		} else if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (activity != null && activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}
}
