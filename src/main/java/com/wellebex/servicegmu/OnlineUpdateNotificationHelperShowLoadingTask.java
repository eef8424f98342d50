/*
 * Builds and shows the loading dialog for OnlineUpdateNotificationHelper and stores it in
 * sLoadingDialog. The dialog has a transparent background, is sized to the display, and shows an
 * optional message and an animated image. Back closes it, but a touch outside does not.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OnlineUpdateNotificationHelperShowLoadingTask implements Runnable {
		final Activity activity;
		final String clew;
		final Context app;

		OnlineUpdateNotificationHelperShowLoadingTask(Activity activity, String clew, Context app) {
			this.activity = activity;
			this.clew = clew;
			this.app = app;
		}

		@Override
		public void run() {
			// Nothing is shown when loading dialogs are switched off, the activity is finishing,
			// or a dialog is already stored, so this task never opens a second one.
			if (!OnlineUpdateNotificationHelper.sShowLoadingDialog || activity.isFinishing() || OnlineUpdateNotificationHelper.sLoadingDialog != null) {
				return;
			}
			Display display = activity.getWindowManager().getDefaultDisplay();
			Dialog dialog = new OnlineUpdateNotificationHelperLoadingDialog(this, activity, R.style.hlsc_qii_progress_dialog);
			Window window = dialog.getWindow();
			window.setBackgroundDrawableResource(android.R.color.transparent);
			WindowManager.LayoutParams localLayoutParams = window.getAttributes();
			localLayoutParams.height = display.getHeight();
			localLayoutParams.width = display.getWidth();
			window.setAttributes(localLayoutParams);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			View layout = LinearLayout.inflate(activity, R.layout.hlsc_qii_progress_dialog, null);
			TextView tv = (TextView) layout.findViewById(R.id.qii_msg_loadding_clew);
			// A null or empty message keeps the layout's own text.
			if (!TextUtils.isEmpty(clew)) {
				tv.setText(clew);
			}
			View imageView = layout.findViewById(R.id.loading_img);
			// The animation is loaded with the app context rather than the activity.
			imageView.startAnimation(AnimationUtils.loadAnimation(app, R.anim.hlsc_loading_animation));
			dialog.addContentView(layout, new LinearLayout.LayoutParams(display.getWidth() - 20, LinearLayout.LayoutParams.MATCH_PARENT));
			// The dialog is stored before show, so the guard above already sees it on the next
			// run.
			OnlineUpdateNotificationHelper.sLoadingDialog = dialog;
			dialog.show();
		}
	}
