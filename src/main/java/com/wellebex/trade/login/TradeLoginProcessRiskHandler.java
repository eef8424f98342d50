/*
 * Turns risk query outcomes into session values and a risk page URL, then resumes the login.
 * Messages 1 and 2 carry the JSON data text; both copy the client's fields into the current
 * session and build TradeLoginProcess.keyUrl from a configured base URL plus the encrypted client
 * id and id number and the doubly encoded name. They then set supportRiskTest and call
 * navigateAfterLogin with the pending event. Message 2 with a valid flag of "1" re-enters as
 * message 3, which builds the URL from session values instead.
 */
package com.wellebex.trade.login;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.trade.view.FutureTradeDialog;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the UI thread the risk query results sent by TradeLoginProcessRiskQueryCallback: 0 is an error
 * text, 1 means no risk record, 2 means a record exists, and 3 builds the test URL from the
 * session.
 */
final class TradeLoginProcessRiskHandler extends Handler {
	TradeLoginProcessRiskHandler() {
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The error text in msg.obj becomes the message of the shared dialog; the login waits
			// until its confirm button is pressed.
			FutureTradeDialog.getInstance().build(HsActivityManager.getInstance().getCurrentActivity(), 8,
					(String) msg.obj);
			FutureTradeDialog.getInstance().show();
			// The listener is attached after show(), on the same dialog instance returned by
			// getInstance().
			FutureTradeDialog.getInstance().getConfirmButton()
					.setOnClickListener(new TradeLoginProcessRiskErrorClick(this));
			return;
		case 1:
			String data = (String) msg.obj;
			// A data text shorter than two characters makes substring throw
			// StringIndexOutOfBoundsException, which the JSONException catch does not cover.
			try {
				// The data is a one-element JSON array text, so the outer brackets are cut off;
				// "[{...}]" becomes "{...}".
				JSONObject jsonCorp = new JSONObject(data.substring(1,
						data.length() - 1));
				// Each getString throws JSONException if its key is missing, which skips the
				// remaining puts and the URL; values stored before that stay in the session.
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("id_kind",
								jsonCorp.getString("id_kind"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("id_no",
								jsonCorp.getString("id_no"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("corp_risk_level",
								jsonCorp.getString("corp_risk_level"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("invest_advice",
								jsonCorp.getString("invest_advice"));
				// The JSON field client_name is stored under the session key risk_client_name.
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("risk_client_name",
								jsonCorp.getString("client_name"));
				// The base risk URL comes from the param config; query parameters are appended in
				// a fixed order: client_id, id_no, full_name.
				String url = HsConfiguration.getInstance().getParamConfig()
						.getString(ParamConfig.h5RiskUrl);
				StringBuffer newUrl = new StringBuffer(url);
				newUrl.append("?client_id=");
				// If encryption or encoding fails the URL stays partial but is still stored, and
				// navigation still goes on.
				try {
					// The client id is encrypted with AES128CBCNoPaddingCrptUtil and the result is
					// URL-encoded in UTF-8 to sit in the query string.
					newUrl.append(URLEncoder
							.encode(AES128CBCNoPaddingCrptUtil
									.encrypt(HsConfiguration
											.getInstance().getSessionManager()
											.getCurrentSession().getClientId()),"UTF-8"));
					newUrl.append("&id_no=");
					newUrl.append(URLEncoder
							.encode(AES128CBCNoPaddingCrptUtil
									.encrypt(jsonCorp
											.getString("id_no")),"UTF-8"));
					newUrl.append("&full_name=");
					// The name is URL-encoded twice; a space becomes "+" and then "%2B".
					newUrl.append(URLEncoder.encode(
							URLEncoder.encode(
									jsonCorp.getString("client_name"),"UTF-8"),"UTF-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// keyUrl is a shared static field, overwritten by each of messages 1, 2 and 3.
				TradeLoginProcess.keyUrl = newUrl.toString();
			} catch (JSONException e3) {
				e3.printStackTrace();
			}
			// The login goes on even when the JSON could not be parsed.
			TradeLoginProcess.supportRiskTest = true;
			TradeLoginProcess
					.navigateAfterLogin(TradeLoginProcess.pendingEvent);
			return;
		case 2:
			String data2 = (String) msg.obj;
			try {
				JSONObject jsonCorp2 = new JSONObject(data2.substring(1,
						data2.length() - 1));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("id_kind",
								jsonCorp2.getString("id_kind"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("id_no",
								jsonCorp2.getString("id_no"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("corp_risk_level",
								jsonCorp2.getString("corp_risk_level"));
				// risk_valid_flag from the reply is stored under the session key corp_valid_flag.
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("corp_valid_flag",
								jsonCorp2.getString("risk_valid_flag"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("invest_advice",
								jsonCorp2.getString("invest_advice"));
				HsConfiguration
						.getInstance()
						.getSessionManager()
						.getCurrentSession()
						.putValue("risk_client_name",
								jsonCorp2.getString("client_name"));
				// The result URL is read here but used only when the valid flag is not "1".
				String url2 = HsConfiguration.getInstance()
						.getParamConfig()
						.getString(ParamConfig.h5RiskResultUrl);
				// A valid flag of "1" hands off to case 3, which builds the URL from the session
				// instead of the result URL.
				if (jsonCorp2.getString("risk_valid_flag").equals("1")) {
					// noPositionFlag is set before message 3 is queued, so it is already in place
					// when case 3 resumes the login.
					TradeLoginProcess.noPositionFlag = "1";
					TradeLoginProcess.uiHandler.sendEmptyMessage(3);
					return;
				}
				// Any other flag value, including "0", sets noPositionFlag to "-1".
				TradeLoginProcess.noPositionFlag = "-1";
				StringBuffer newUrl2 = new StringBuffer(url2);
				newUrl2.append("?client_id=");
				try {
					newUrl2.append(URLEncoder
							.encode(AES128CBCNoPaddingCrptUtil
									.encrypt(HsConfiguration
											.getInstance().getSessionManager()
											.getCurrentSession().getClientId()),"UTF-8"));
					newUrl2.append("&id_no=");
					newUrl2.append(URLEncoder
							.encode(AES128CBCNoPaddingCrptUtil
									.encrypt(jsonCorp2
											.getString("id_no")),"UTF-8"));
					newUrl2.append("&full_name=");
					newUrl2.append(URLEncoder.encode(
							URLEncoder
									.encode(jsonCorp2
											.getString("client_name"),"UTF-8"),"UTF-8"));
					// Only this result URL carries the extra resource parameter.
					newUrl2.append("&resource=qh");
				} catch (Exception e4) {
					e4.printStackTrace();
				}
				TradeLoginProcess.keyUrl = newUrl2.toString();
				TradeLoginProcess.supportRiskTest = true;
				TradeLoginProcess
						.navigateAfterLogin(TradeLoginProcess.pendingEvent);
				return;
			} catch (JSONException e5) {
				// Unlike case 1, a JSON failure here returns without setting supportRiskTest or
				// resuming the login.
				e5.printStackTrace();
				return;
			}
		case 3:
			// Message 3 relies only on values already in the session, so it carries no payload.
			String url3 = HsConfiguration.getInstance().getParamConfig()
					.getString(ParamConfig.h5RiskUrl);
			StringBuffer newUrl3 = new StringBuffer(url3);
			newUrl3.append("?client_id=");
			try {
				newUrl3.append(URLEncoder
						.encode(AES128CBCNoPaddingCrptUtil
								.encrypt(HsConfiguration.getInstance()
										.getSessionManager().getCurrentSession()
										.getClientId()),"UTF-8"));
				newUrl3.append("&id_no=");
				// Both values come from the session value map; id_no was stored by case 2 before
				// it sent message 3.
				newUrl3.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil
						.encrypt((String) HsConfiguration.getInstance().getSessionManager()
								.getCurrentSession().getValueMap().get("id_no")),"UTF-8"));
				newUrl3.append("&full_name=");
				// A missing client_name entry in the value map gives null, which makes the encode
				// call throw; the catch below then leaves the URL ending at "&full_name=".
				newUrl3.append(URLEncoder.encode(URLEncoder
						.encode((String) HsConfiguration.getInstance().getSessionManager()
								.getCurrentSession().getValueMap().get("client_name"),"UTF-8"),"UTF-8"));
			} catch (Exception e6) {
				e6.printStackTrace();
			}
			TradeLoginProcess.keyUrl = newUrl3.toString();
			// Same ending as cases 1 and 2: the flag is set, then navigation runs with the pending
			// event.
			TradeLoginProcess.supportRiskTest = true;
			TradeLoginProcess
					.navigateAfterLogin(TradeLoginProcess.pendingEvent);
			return;
		default:
			return;
		}
	}
}
