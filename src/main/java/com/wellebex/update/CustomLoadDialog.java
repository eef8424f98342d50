/*
 * Shows one shared loading dialog with a spinning image and an optional message. showLoading
 * builds, configures and shows the dialog only when no instance is held, keeps it in a static
 * field and returns it, so later calls get the same dialog and their arguments are ignored. The
 * spinner starts from onWindowFocusChanged, which also stores the spinner view statically.
 * dismissLoading stops that spinner, dismisses the dialog and clears the field so the next
 * showLoading builds a new one.
 */
package com.wellebex.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.gmubase.R;

/**
 * 加载提示框
 */
public class CustomLoadDialog extends Dialog {

	/**
	 * Non-null from the first showLoading until dismissLoading runs; while it is set, showLoading
	 * returns it without rebuilding.
	 */
	private static CustomLoadDialog loadingDialog;
	private static ImageView spinnerImageView;
	private Animation spinnerAnimation;

	private static Handler handler = new Handler();

	public CustomLoadDialog(Context context) {
		super(context);
	}

	public CustomLoadDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on every focus change, whether focus is gained or lost, so the animation is
		// reloaded and restarted each time.
		spinnerImageView = (ImageView) findViewById(R.id.spinnerImageView);

		spinnerAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.spinner);
		spinnerAnimation.setFillAfter(true);

		if (spinnerAnimation != null) {
			spinnerImageView.startAnimation(spinnerAnimation);
		}
	}

	/**
	 * Only a non-empty message changes the view; null or empty leaves the current text and
	 * visibility as they are.
	 */
	public void setMessage(CharSequence message) {
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView textView = (TextView) findViewById(R.id.message);
			textView.setText(message);
			textView.invalidate();
		}
	}

	/**
	 * contentView must be a layout that contains the message view, and context must be an Activity
	 * because of the cast before showing.
	 */
	public static CustomLoadDialog showLoading(final Context context,
			final CharSequence message, final boolean cancelable,
			final DialogInterface.OnCancelListener cancelListener, final int contentView) {
		if (loadingDialog == null) {
			loadingDialog = new CustomLoadDialog(context, R.style.Custom_Progress);
			loadingDialog.setTitle("");
			loadingDialog.setContentView(contentView);
			if (message == null || message.length() == 0) {
				loadingDialog.findViewById(R.id.message).setVisibility(
						View.GONE);
			} else {
				TextView txt = (TextView) loadingDialog
						.findViewById(R.id.message);
				txt.setText(message);
			}

			loadingDialog.setCancelable(cancelable);
			loadingDialog.setOnCancelListener(cancelListener);

			// The window is centred and the area behind it is dimmed lightly, with 0.2 on the 0 to
			// 1 dim scale.
			loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
			WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
			lp.dimAmount = 0.2f;
			loadingDialog.getWindow().setAttributes(lp);

			// When the Activity is finishing the dialog is not shown but stays stored, so later
			// calls return that unshown dialog until dismissLoading clears it.
			if (!((Activity) context).isFinishing()) {
				loadingDialog.show();
			}
		}
		return loadingDialog;
	}

	/**
	 * Each step checks for null, so calling this with no dialog shown does nothing.
	 */
	public static void dismissLoading() {
		if (spinnerImageView != null) {
			spinnerImageView.clearAnimation();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
