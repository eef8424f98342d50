/*
 * Dispatches trade login network events by function id. A failed reply is reported and usually
 * stops the flow. A login reply (28017) stores the login data, may show a security dialog and an
 * alert confirm, then builds and saves the session and hands off to TradeLoginProcess. Reply 1521
 * shows the bill for confirmation, 1532 finishes the login, and 28060 and 1008 pass control to the
 * prepared request and the account counter check. The branches share state through the session
 * manager, the current activity and static fields of TradeLoginProcess.
 */
package com.wellebex.trade.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientBillQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

/**
 * Routes trade login network responses by function id; every branch reads the current activity
 * from HsActivityManager and several cast it to TradeLoginActivity without checking.
 */
final class TradeLoginProcessResponseHandler extends HsHandler {
	/**
	 * No work happens here; this handler does all its processing in handleMessage, which receives
	 * the raw Message.
	 */
	@Override
	public void handleResponseMessage(final Message message) {
	}

	@Override
	public void onHandleComplete() {
	}

	public void handleMessage(Message message) {
		// message.obj must hold an INetworkEvent; any other object throws ClassCastException here.
		INetworkEvent event = (INetworkEvent) message.obj;

		// Any non-"0" error number or non-zero return code ends handling here, except for function
		// 1532, whose response always falls through to the switch.
		if (((event.getErrorNo() != 0) || (event.getReturnCode() != 0))
				&& (event.getFunctionId() != 1532)) {
			// Only a TradeLoginActivity has a progress indicator to dismiss, so the cast is
			// guarded by instanceof.
			if (HsActivityManager.getInstance().getCurrentActivity() instanceof TradeLoginActivity)
				((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity())
						.dismissProgress();
			// The server's own error text is shown to the user before the 1521 special case is
			// checked.
			TradeTools.showToast(event.getErrorInfo());
			// A 1521 failure with exactly this error text still continues to the account counter
			// check instead of stopping the login.
			if ((event.getFunctionId() == 1521)
					&& (event.getErrorInfo().equals("结算单未发布."))) {
				TradeLoginProcess.checkAccountCounter(event);
			}

			return;
		}

		switch (event.getFunctionId()) {
		// Login reply: the login data is stored in the session manager before any dialog is shown,
		// so later steps can read it.
		case 28017:
			// The raw reply bytes are parsed once here, and the same packet is passed to every
			// later step of this branch.
			FutsLoginPacket loginPacket = new FutsLoginPacket(
					event.getRawData());
			HsConfiguration.getInstance().getSessionManager().setLoginData(loginPacket.getLoginData());
			String alertInfo = loginPacket.getString("alert_info");
			// The flag is true when the user ticked the checkbox in the security dialog, and then
			// the dialog is skipped.
			boolean hideSecurityInfo = HsConfiguration.getInstance().getParamConfig()
					.getBoolean("trade_login_show_security_info");
			// The security info and alert path only applies when function "1-21-20" is configured.
			if (HsConfiguration.getInstance().getFunctionConfig().hasFunction("1-21-20")) {
				if (!hideSecurityInfo) {
					// The builder, inflater and tips text all use the current activity, which must
					// still be the one in front when the reply arrives.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							HsActivityManager.getInstance().getCurrentActivity());
					LayoutInflater inflater = (LayoutInflater) HsActivityManager
							.getInstance().getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View safetyView = inflater.inflate(
							R.layout.safety_info, null);
					((CheckBox) safetyView.findViewById(R.id.tips_show))
							.setOnCheckedChangeListener(TradeLoginProcess.checkedChangeListener);
					TextView reservedInfoView = (TextView) safetyView
							.findViewById(R.id.reserved_info);
					TextView lastLoginTimeView = (TextView) safetyView
							.findViewById(R.id.last_login_time);
					TextView networkAddrView = (TextView) safetyView
							.findViewById(R.id.network_addr);
					TextView macAddrView = (TextView) safetyView
							.findViewById(R.id.mac_addr);
					TextView addrView = (TextView) safetyView
							.findViewById(R.id.addr);
					TextView tipsView = (TextView) safetyView
							.findViewById(R.id.safety_info_tips);
					LinearLayout regionRow = (LinearLayout) safetyView
							.findViewById(R.id.regon_row);

					// The key is read as spelled ("sercices_telephone"); its value fills the tips
					// template below.
					String servicePhone = HsConfiguration.getInstance().getParamConfig()
							.getString("sercices_telephone");
					String tipsFormat = HsActivityManager.getInstance().getCurrentActivity().getText(
							R.string.safety_info_tips).toString();

					// String.format gets the service phone as its only argument, placed where the
					// resource template has its first format specifier.
					tipsView.setText(String.format(tipsFormat, new Object[] {
						servicePhone
					}));
					// All five detail fields are set to null text, so they show empty.
					Object temp = null;
					reservedInfoView.setText((CharSequence) temp);
					lastLoginTimeView.setText((CharSequence) temp);
					networkAddrView.setText((CharSequence) temp);
					macAddrView.setText((CharSequence) temp);
					addrView.setText((CharSequence) temp);

					// temp is reused to hold the builder; setTitle and setView return that same
					// builder, so the casts below hold.
					temp = builder.setTitle("安全信息");
					temp = ((AlertDialog.Builder) temp)
							.setView(safetyView);

					// When "unified_ismiss_value" is true the region row is hidden.
					if (HsConfiguration.getInstance().getParamConfig()
							.getBoolean("unified_ismiss_value"))
						regionRow.setVisibility(View.GONE);
					else {
						regionRow.setVisibility(View.VISIBLE);
					}
					((AlertDialog.Builder) temp).create().show();
					/* 弹出确认框 */
					((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity())
							.dismissProgressDialog();
					// A non-empty alert_info pauses login behind a confirm dialog; its button
					// listener resumes with this event and packet, so the session is not built
					// here.
					if (!Tool.isEmpty(alertInfo)) {
						// The shared dialog is built with argument 8 and the server's alert text
						// as its message.
						FutureTradeDialog.getInstance().build(HsActivityManager.getInstance().getCurrentActivity(),
								8, alertInfo);
						FutureTradeDialog
								.getInstance()
								.getConfirmButton()
								.setOnClickListener(

										new TradeLoginProcessAlertConfirmClick(this, event,
												loginPacket));
						FutureTradeDialog.getInstance().show();
						return;
					}
				}
			}
			// buildSession may return null; then no session is added or saved, but the login
			// response still goes on.
			Session session = ((TradeLoginActivity) HsActivityManager.getInstance()
					.getCurrentActivity()).buildSession(event);
			if (session != null) {
				HsConfiguration.getInstance().getSessionManager()
						.addSession(session, true);
				((TradeLoginActivity) HsActivityManager.getInstance().getCurrentActivity())
						.saveLoginState(session);
			}
			// If the initial password dialog is shown, the rest of the login waits for that
			// dialog.
			if(TradeLoginProcess.showInitPasswordDialog(loginPacket)){
				// Returning here skips onLoginResponse; nothing else in this method resumes the
				// login.
				return;
			}
			// With no initial password dialog the login continues at once with the parsed packet
			// and the original event.
			TradeLoginProcess.onLoginResponse(loginPacket, event);
			break;
		case 28060:
			// Reply 28060 only triggers the follow-up request prepared earlier in
			// TradeLoginProcess.
			RequestAPI.sendRequest(TradeLoginProcess.loginPacket, TradeLoginProcess.loginHandler);
			break;

		case 1521:
			// The bill rows are read straight from the reply bytes; moveToNext walks them in
			// order.
			FutsClientBillQuery billQuery = new FutsClientBillQuery(
					event.getRawData());
			// Every bill row is joined with a trailing newline; with no rows the page body is
			// empty.
			StringBuilder sb = new StringBuilder();
			while (billQuery.moveToNext()) {
				sb.append(billQuery.getRowContent().toString() + "\n");
			}
			String tmpBillInfo = sb.toString();
			// The WebView, the title view and the dialog are all created with the current activity
			// as context.
			WebView billWebView = new WebView(HsActivityManager.getInstance()
					.getCurrentActivity());
			billWebView.setHorizontalScrollBarEnabled(true);
			billWebView.setHorizontalScrollbarOverlay(true);
			// These bridge names are removed so the page cannot reach them from script.
			billWebView
					.removeJavascriptInterface("searchBoxJavaBridge_");
			billWebView.removeJavascriptInterface("accessibility");
			billWebView
					.removeJavascriptInterface("accessibilityTraversal");
			TextView billTitleView = new TextView(
					HsActivityManager.getInstance().getCurrentActivity());
			billTitleView.setText("账单信息");
			billTitleView.setTextSize(23);
			billTitleView.setTextColor(HsActivityManager.getInstance().getCurrentActivity()
					.getResources().getColor(R.color.black));
			billTitleView.setGravity(Gravity.CENTER);

			// Wide viewport plus overview mode loads the page zoomed out to fit its width, and the
			// zoom settings let the user enlarge long lines.
			WebSettings webSettings = billWebView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setAllowFileAccess(true);
			webSettings.setAppCacheEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDisplayZoomControls(false);
			webSettings.setSupportZoom(true);
			webSettings.setUseWideViewPort(true);
			// 支持缩放
			webSettings.setBuiltInZoomControls(true);
			// 不保存密码
			webSettings.setSavePassword(false);
			webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
			// The div uses white-space:pre, so the newline after each row and runs of spaces stay
			// as laid out in the bill text.
			StringBuffer tmpBuf = new StringBuffer();
			tmpBuf.append("<html><head>");
			tmpBuf.append("<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">");
			tmpBuf.append("</head><body>");
			// the bill is plain text, so it is escaped before being put into the page
			tmpBuf.append("<div style=\"white-space:pre\">" + TextUtils.htmlEncode(tmpBillInfo)
					+ "</div>");
			tmpBuf.append("</body></html>");

			// No base URL and no history URL are given; the page is passed as a UTF-8 HTML string.
			billWebView.loadDataWithBaseURL(null, tmpBuf.toString(),
					"text/html", "utf-8", null);

			// Not cancelable, so the user must pick one of the two buttons to continue.
			AlertDialog tmpAlertDialog = new AlertDialog.Builder(HsActivityManager
					.getInstance().getCurrentActivity()).setTitle("账单信息")
					.setCustomTitle(billTitleView)
					.setCancelable(false)
					.setView(billWebView)
					.setNegativeButton("暂不确认", new TradeLoginProcessBillDeclineClick(this))
					.setPositiveButton("确认账单", new TradeLoginProcessBillConfirmClick(this))
					.create();

			((TradeLoginActivity)HsActivityManager.getInstance().getCurrentActivity()).dismissProgress();

			// getButton returns the buttons only after show(), so the colors are set afterwards.
			tmpAlertDialog.show();

			// Both buttons get the same color resource.
			Button p = tmpAlertDialog
					.getButton(DialogInterface.BUTTON_POSITIVE);
			p.setTextColor(HsActivityManager.getInstance().getCurrentActivity().getResources()
					.getColor(R.color._4888e6));

			Button cancelButton = tmpAlertDialog
					.getButton(DialogInterface.BUTTON_NEGATIVE);
			cancelButton.setTextColor(HsActivityManager.getInstance().getCurrentActivity()
					.getResources().getColor(R.color._4888e6));

			break;
			
		case 1532:
			// The three keys are copied into the current session, then the login is marked done
			// and the retry count is reset to 0.
			TablePacket entrustTableSet = new TablePacket(event.getRawData());
			String companyId  = entrustTableSet.getString("company_id");
			String beldaviaKeyNo = entrustTableSet.getString("beldavia_key_no");
			String beldaviaKey   = entrustTableSet.getString("beldavia_key");
			
			// The current session must already exist; a null session throws here before the login
			// is marked done.
			Session entrustSession = HsConfiguration.getInstance().getSessionManager().getCurrentSession();
			entrustSession.getValueMap().put("company_id", companyId);
			entrustSession.getValueMap().put("beldavia_key_no", beldaviaKeyNo);
			entrustSession.getValueMap().put("beldavia_key", beldaviaKey);
			HsConfiguration.getInstance().getSessionManager().setLoggedIn(true);
			((TradeLoginActivity)HsActivityManager.getInstance().getCurrentActivity()).dismissProgress();
			TradeRunTimeValue.loginSuccess = true;
			TradeRunTimeValue.retryCount = 0;
			// Navigation starts only after the session keys, the logged-in flag and the run-time
			// values are set.
			TradeLoginProcess.navigateAfterLogin(event);
			break;
		case 1008:
			// A successful 1008 reply goes to the same account counter check that the special 1521
			// failure above reaches.
			TradeLoginProcess.checkAccountCounter(event);
			break;
		default:
			break;

		}

	}
}
