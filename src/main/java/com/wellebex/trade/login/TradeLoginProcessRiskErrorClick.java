/*
 * Confirm-button listener for the error dialog that TradeLoginProcessRiskHandler shows for message
 * 0; its constructor argument is not kept, and the click resumes the login from
 * TradeLoginProcess.pendingEvent.
 */
package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

class TradeLoginProcessRiskErrorClick implements View.OnClickListener {

    TradeLoginProcessRiskErrorClick(TradeLoginProcessRiskHandler riskHandler) {
	}

	@Override
	public void onClick(View v) {
		// Confirming the risk error message still marks the risk test as supported and continues
		// the pending login.
		TradeLoginProcess.supportRiskTest = true;
		FutureTradeDialog.getInstance().dismiss();
		TradeLoginProcess
				.navigateAfterLogin(TradeLoginProcess.pendingEvent);
	}
}
