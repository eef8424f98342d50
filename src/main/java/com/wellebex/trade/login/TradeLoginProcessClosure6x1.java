package com.wellebex.trade.login;

import android.view.View;

import com.wellebex.trade.view.FutureTradeDialog;

class TradeLoginProcessClosure6x1 implements View.OnClickListener {

    TradeLoginProcessClosure6x1(TradeLoginProcessClosure6 param) {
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
