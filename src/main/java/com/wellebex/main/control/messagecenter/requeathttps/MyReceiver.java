/*
 * Handles JPush broadcasts by branching on the intent action. A registration saves the id to
 * shared preferences. A custom message is rebroadcast within the app. A received notification
 * shows a dialog over the current activity. An opened notification starts either the current
 * activity's class with the alert text or the message content screen with fields from the extra
 * JSON. The static alertShowing flag is set to true whenever this class shows a dialog or starts a
 * screen, and it is never set back to false here.
 */
package com.wellebex.main.control.messagecenter.requeathttps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.constant.Keys;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.messagecenter.MessageCenterContentTextViewActivity;

import java.util.Iterator;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * 是否有打开的提示框
	 */
	private static boolean alertShowing = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// printBundle runs for every action, before the branch is chosen.
		HsLog.debug(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			HsLog.debug(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			HsLog.info(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			// The id goes into a private preferences file named after the JPush key, under
			// "regId"; commit writes it synchronously.
			SharedPreferences.Editor editor = context.getSharedPreferences("cn.jpush.android.REGISTRATION_ID", Context.MODE_PRIVATE).edit();
			editor.putString("regId", regId);
			editor.commit();
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			HsLog.debug(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
			forwardMessageBroadcast(context, bundle);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			HsLog.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
			HsLog.debug(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));

			// The dialog is skipped when there is no current activity, when the notification
			// carries no alert text, or when the current activity's toString contains
			// "SplashActivity".
			if (Tool.isNull(HsActivityManager.getInstance().getCurrentActivity())) {
				return;
			}
			if (bundle.getString("cn.jpush.android.ALERT") == null)
				return;

			if (HsActivityManager.getInstance().getCurrentActivity().toString().contains("SplashActivity")) {
				return;
			}
			setAlertShowing(true);
			// The shared dialog instance is re-initialised with the current activity and this
			// alert before it is shown.
			FutureTradeDialog.getInstance().init(HsActivityManager.getInstance().getCurrentActivity(), 0, bundle.getString("cn.jpush.android.ALERT"));
			FutureTradeDialog.getInstance().show();

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			// An alert containing "满足预警条件" restarts the current activity's class with the text as
			// warning_content; nothing happens if there is no current activity.
			if (bundle.getString("cn.jpush.android.ALERT") != null && bundle.getString("cn.jpush.android.ALERT").contains("满足预警条件")) {
				if (!Tool.isNull(HsActivityManager.getInstance().getCurrentActivity())) {
					Intent bootIntent = new Intent(context, HsActivityManager.getInstance().getCurrentActivity().getClass());
					bootIntent.putExtra("warning_content", bundle.getString("cn.jpush.android.ALERT"));
					// NEW_TASK is needed because the receiver's context is not an activity.
					bootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(bootIntent);

					setAlertShowing(true);
				}
			} else {
				Intent bootIntent = new Intent(context, MessageCenterContentTextViewActivity.class);
				// With no extra JSON nothing is started.
				if (Tool.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					return;
				} else {
					try {
						// If parsing fails, the stack trace is printed and the content screen
						// still starts without msg_id, link or title; digest is always "--".
						com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
						bootIntent.putExtra("msg_id", json.getString("push_msg_id"));
						bootIntent.putExtra("link", json.getString("link"));
						bootIntent.putExtra("digest", "--");
						bootIntent.putExtra("title", json.getString("title"));
					} catch (com.alibaba.fastjson.JSONException e) {
						e.printStackTrace();
					}
				}
				bootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				setAlertShowing(true);
				context.startActivity(bootIntent);
			}
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			HsLog.debug(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			HsLog.warn(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			HsLog.debug(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean, because their
		// values are not strings. EXTRA is expanded into one line per JSON key, and every other
		// key is read as a string. An empty EXTRA is left out and logged, and EXTRA JSON that
		// fails to parse adds no lines.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					HsLog.info(TAG, "This message has no Extra data");
					continue;
				}

				try {
					org.json.JSONObject json = new org.json.JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (org.json.JSONException e) {
					HsLog.warn(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息以广播形式转发
	private void forwardMessageBroadcast(Context context, Bundle bundle) {
		// Until Keys.initDone is true, custom messages are dropped without any broadcast.
		if (!Keys.initDone)
			return;
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
		// Setting the package limits delivery to receivers in this app.
		msgIntent.setPackage(context.getPackageName());
		msgIntent.putExtra("message", message);
		// Extras are attached only when they parse as a non-empty JSON object; otherwise the
		// message is still broadcast without them.
		if (!TextUtils.isEmpty(extras)) {
			try {
				org.json.JSONObject extraJson = new org.json.JSONObject(extras);
				if (extraJson.length() > 0) {
					msgIntent.putExtra("extras", extras);
				}
			} catch (org.json.JSONException e) {

			}
		}
		context.sendBroadcast(msgIntent);
	}

	/**
	 * Set to true by every dialog and screen path in onReceive.
	 */
	public static void setAlertShowing(boolean showing) {
		alertShowing = showing;
	}

	public static boolean isAlertShowing() {
		return alertShowing;
	}
}
