/*
 * Runnable posted to the UI handler that resumes the login by passing
 * TradeLoginProcess.pendingEvent to navigateAfterLogin; the callback argument is not kept.
 */
package com.wellebex.trade.login;

/**
 * Continues the pending login on the UI thread after a failed HTTP reply.
 */
class TradeLoginProcessContinueLoginTask implements Runnable {

    TradeLoginProcessContinueLoginTask(TradeLoginProcessRiskQueryCallback callback) {
	}

	@Override
	public void run() {
		TradeLoginProcess
				.navigateAfterLogin(TradeLoginProcess.pendingEvent);
	}
}
