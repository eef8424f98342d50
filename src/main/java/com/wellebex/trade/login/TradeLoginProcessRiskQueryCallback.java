/*
 * Receives the HTTP reply of the client risk query on an OkHttp worker thread and turns it into a
 * message for TradeLoginProcess.uiHandler: 0 carries error_info, 1 the data when count is "0", and
 * 2 the data otherwise. Unreadable JSON and non-2xx replies set supportRiskTest and continue the
 * login through uiHandler; a network failure only continues it.
 */
package com.wellebex.trade.login;

import android.os.Message;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.trade.utils.TradeTools;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP callback of the risk query; it runs on a worker thread, so any UI work goes through
 * uiHandler.
 */
final class TradeLoginProcessRiskQueryCallback implements Callback {
	TradeLoginProcessRiskQueryCallback() {
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// A network failure shows a toast but still goes on with the login.
		TradeTools.showToast("网络请求失败！");
		// Unlike the other paths, this call runs directly on the callback thread instead of being
		// posted to uiHandler.
		TradeLoginProcess
				.navigateAfterLogin(TradeLoginProcess.pendingEvent);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			// string() reads the whole body into memory and can be called only once per response.
			String uprResult = response.body().string();
			try {
				Message msg = new Message();
				JSONObject data = new JSONObject(uprResult);
				// flag and count are compared as strings; numeric JSON values would not match "0".
				if (data.get("flag").equals("0")) {
					if (data.get("count").equals("0")) {
						// A count of "0" means no risk record, so both flags are set to "-1"
						// before message 1 is sent.
						HsConfiguration
								.getInstance()
								.getSessionManager()
								.getCurrentSession()
								.putValue("corp_valid_flag",
										"-1");
						HsConfiguration
								.getInstance()
								.getSessionManager()
								.getCurrentSession()
								.putValue("corp_risk_level",
										"-1");
						// enabledFlag is set to "-1" only in this no-record case; the other
						// branches leave it unchanged.
						TradeLoginProcess.enabledFlag = "-1";
						msg.obj = data.get("data");
						msg.what = 1;
						TradeLoginProcess.uiHandler
								.sendMessage(msg);
					} else {
						msg.obj = data.get("data");
						msg.what = 2;
						TradeLoginProcess.uiHandler
								.sendMessage(msg);
					}
				} else {
					// A flag other than "0" sends the server's error_info as message 0, which the
					// handler shows in a dialog.
					msg.obj = data.get("error_info");
					msg.what = 0;
					TradeLoginProcess.uiHandler
							.sendMessage(msg);
				}
			} catch (JSONException e2) {
				e2.printStackTrace();
				TradeLoginProcess.supportRiskTest = true;
				TradeLoginProcess.uiHandler
						.post(new TradeLoginProcessContinueLoginTask(this));
			}
		} else {
			// A non-2xx reply skips the risk query and goes on through the UI handler.
			TradeLoginProcess.supportRiskTest = true;
			TradeLoginProcess.uiHandler
					.post(new TradeLoginProcessContinueLoginTask(this));
		}
	}
}
