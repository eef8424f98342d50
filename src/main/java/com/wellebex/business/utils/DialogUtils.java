/*
 * Builds two ready-to-show dialogs: a cancelable loading dialog whose image runs a looping-style
 * load animation next to a message, and a date picker preset to today whose confirm button hands
 * the chosen date to the caller's listener. Neither dialog is shown here; the caller calls show().
 */
package com.wellebex.business.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.R;

import java.util.Calendar;

/**
 * 对话框
 */
public class DialogUtils {

	/**
	 * 设置加载信息
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent; only the dialog_view layout found inside it becomes the
		// dialog's content, stretched to fill the window.
		View v = inflater.inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.load_animation);
		// The animation starts before the dialog is shown, so it is already running when the
		// dialog appears.
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		tipTextView.setText(msg);
		// The loading_dialog style sets the dialog's window appearance; setCancelable(true) lets
		// Back dismiss it.
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		dialog.setCancelable(true);
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		return dialog;
	}

	@SuppressWarnings("deprecation")
	public static DatePickerDialog createDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener){
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, matching the month argument DatePickerDialog expects;
		// March passes 2.
		DatePickerDialog datePickerDialog = new DatePickerDialog(context, listener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// The dialog itself is the positive button's click listener, so pressing it runs
		// DatePickerDialog's own handling, which reports the picked date to the listener.
		datePickerDialog.setButton("确定", datePickerDialog);
		return datePickerDialog;
	}
}
