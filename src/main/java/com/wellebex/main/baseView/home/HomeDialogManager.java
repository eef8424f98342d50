/*
 * Shows a one-time privacy consent flow and reports the user's choice through a callback. A call
 * to show goes through the single shared instance, which records the callback and marks a flow as
 * running. When the privacy notice is required and not yet confirmed, it runs the notification
 * check first and then opens the privacy dialog. Refusing opens a second dialog. Agreeing in
 * either dialog stores a confirmation flag in the runtime config, calls onAgree and clears the
 * running mark, while refusing a second time calls onDecline and exits the app.
 */
package com.wellebex.main.baseView.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.widget.dialog.HsAlertDialog;

class HomeDialogManager {

	/**
	 * Single instance shared by every call to show, so the running mark and the callback carry
	 * over between callers.
	 */
	private static HomeDialogManager instance = new HomeDialogManager();

	/**
	 * Entry point that delegates to the shared instance, so a call made during a running flow does
	 * not open a second flow.
	 */
	static void show(Context context, AgreeAgreementCallback callback) {
		instance.showIfNeeded(context, callback);
	}

	/**
	 * Callback from the latest show call, read when a button is pressed, so a callback passed
	 * during a running flow replaces the earlier one.
	 */
	AgreeAgreementCallback callback;
	/**
	 * Set when a flow starts and cleared by a closing button, or when the current view code is not
	 * "1-4".
	 */
	boolean dialogShowing = false;

	private HomeDialogManager() {
	}

	private void showIfNeeded(final Context context, AgreeAgreementCallback callback) {
		if (dialogShowing) {
			// A dialog flow is already running; keep the callback to report its result
			this.callback = callback;
			return;
		}
		this.callback = callback;
		dialogShowing = true;
		// Only go on when the privacy notice is required and has not been confirmed yet
		if ((!HsConfiguration.getInstance().getParamConfig().containsKey("is_need_individual_privacy")
				|| HsConfiguration.getInstance().getRuntimeConfig().containsKey("is_confirm_individual_privacy"))) {
			return;
		}
		// The notification prompt always comes first, and either answer leads to the same privacy
		// dialog.
		NotificationsSettingManager.checkEnabled(context, new NotificationsSettingManager.NotificationsSettingCallback() {
			@Override
			public void onAllowed() {
				showPrivacyDialog(context);
			}

			@Override
			public void onDenied() {
				showPrivacyDialog(context);
			}
		});
	}

	final void showPrivacyDialog(final Context context) {
		// The dialog appears only while the current view has code "1-4"; otherwise the running
		// mark is cleared so a later show call can start a new flow.
		if (!UiManager.getInstance().getCurrentView().getViewCode().equals("1-4")) {
			dialogShowing = false;
			return;
		}
		String privacy = HsConfiguration.getInstance().getParamConfig().getValue("individual_privacy_txt");
		// An empty or missing configured text falls back to the bundled string resource.
		if (Tool.isEmpty(privacy)) {
			privacy = HsConfiguration.getInstance().getContext().getResources().getString(R.string.individual_privacy);
		}
		// The span offsets below are counted from this literal, so any edit to the appended text
		// requires matching edits to those offsets.
		String message = privacy + "\n更多详细信息，请您点击查看《用户协议》和《隐私政策》。点击“同意”，将视为您接受完整内容。";

		SpannableString spannableString = new SpannableString(message);
		ClickableSpan userAgreement = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent();
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getValue("user_agreement_url"));
				intent.putExtra("activity_title_key", "用户协议");
				ForwardUtils.forward(context, "1-90", intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(context.getResources().getColor(R.color._FF6C54_));
				ds.setUnderlineText(false);
			}
		};
		ClickableSpan privacySpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent();
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getValue("individual_privacy_url"));
				intent.putExtra("activity_title_key", "隐私政策");
				ForwardUtils.forward(context, "1-90", intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(context.getResources().getColor(R.color._FF6C54_));
				ds.setUnderlineText(false);
			}
		};

		// Each link starts after the configured text plus the prefix. For a 10-character privacy
		// text the prefix adds 14, so the user-agreement link covers 24 to 30. After the
		// one-character joiner, the privacy link covers 31 to 37.
		spannableString.setSpan(userAgreement, privacy.length() + "\n更多详细信息，请您点击查看".length(),
				privacy.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(privacySpan,
				privacy.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length() + "和".length(),
				privacy.length() + "\n更多详细信息，请您点击查看".length() + "《用户协议》".length() + "和".length() + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Not cancelable, so the flow can only end through one of the two buttons.
		new HsAlertDialog.Builder(context)
				.setTitle(R.string.individual_privacy_title)
				.setMessage(spannableString,Gravity.START)
				.setCancelable(false)
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int i) {
						// The running mark stays set while the follow-up dialog is open.
						showDeclineDialog(context);
						di.dismiss();
					}
				})
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Once this key is present, later show calls return before opening any
						// dialog.
						HsConfiguration.getInstance().getRuntimeConfig().putValue("is_confirm_individual_privacy", "true");
						if (callback != null) {
							callback.onAgree();
						}
						dialog.dismiss();
						dialogShowing = false;
					}
				})
				.show();
	}

	/**
	 * Follow-up after a refusal, with the same two links in a shorter message. Its refusal button
	 * reports onDecline and exits the app.
	 */
	final void showDeclineDialog(final Context context) {
		SpannableStringBuilder builder = new SpannableStringBuilder("不同意");
		ClickableSpan privacySpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent();
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getValue("individual_privacy_url"));
				intent.putExtra("activity_title_key", "隐私政策");
				ForwardUtils.forward(context, "1-90", intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(context.getResources().getColor(R.color._FF6C54_));
				ds.setUnderlineText(false);
			}
		};
		SpannableString privacy = new SpannableString("《隐私政策》");
		privacy.setSpan(privacySpan, 0, "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Pieces are appended with their spans already attached, so link positions follow the text
		// without offset arithmetic.
		builder.append(privacy).append("与");
		ClickableSpan agreementSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				Intent intent = new Intent();
				intent.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getValue("user_agreement_url"));
				intent.putExtra("activity_title_key", "用户协议");
				ForwardUtils.forward(context, "1-90", intent);
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(context.getResources().getColor(R.color._FF6C54_));
				ds.setUnderlineText(false);
			}
		};
		SpannableString userAgreement = new SpannableString("《用户协议》");
		userAgreement.setSpan(agreementSpan, 0, "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(userAgreement)
				.append("，我们将无法为您提供服务");

		new HsAlertDialog.Builder(context)
				.setCancelable(false)
				.setMessage(builder)
				.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface di, int i) {
						if (callback != null) {
							callback.onDecline();
						}
						BaseModuleTools.exitApp();
						dialogShowing = false;
					}
				})
				.setPositiveButton("同意", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						HsConfiguration.getInstance().getRuntimeConfig().putValue("is_confirm_individual_privacy", "true");
						if (callback != null) {
							callback.onAgree();
						}
						dialog.dismiss();
						dialogShowing = false;
					}
				})
				.show();
	}

	/**
	 * Implemented by the caller of show; onAgree follows agreement in either dialog, and onDecline
	 * follows the second refusal just before the app exits.
	 */
	public interface AgreeAgreementCallback {
		void onAgree();

		void onDecline();
	}
}
