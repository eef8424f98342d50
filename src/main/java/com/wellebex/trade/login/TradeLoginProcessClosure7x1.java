package com.wellebex.trade.login;

/**
 * Continues the pending login on the UI thread after a failed HTTP reply.
 */
class TradeLoginProcessClosure7x1 implements Runnable {

    TradeLoginProcessClosure7x1(TradeLoginProcessClosure7 param) {
	}

	@Override
	public void run() {
		TradeLoginProcess
				.navigateAfterLogin(TradeLoginProcess.pendingEvent);
	}
}
