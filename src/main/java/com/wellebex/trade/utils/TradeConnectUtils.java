/*
 * Keeps every trade session alive by sending one query per session at a set interval until a
 * configured total time runs out. A single instance reads both times once, and its Handler sends
 * each round, schedules the next one from each reply and stops when the total-time task fires.
 */
package com.wellebex.trade.utils;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;

/**
 * 在配置的总时间内，按时间间隔为每个交易会话发送查询请求，从而保持会话在线。
 */

public class TradeConnectUtils {
	private static long keepOnlineInterval; // 保持在线的时间间隔
	private static long keepOnlineTotalTime; // 保持在线的总时间
	/**
	 * Only the first error in a row waits this long; later errors in a row use keepOnlineInterval.
	 */
	private static long errorRetryInterval = 10000; // 首次出错后重试的时间间隔（10秒）

	private TradeConnectHandler handler;
	private static TradeConnectUtils instance;

	public static TradeConnectUtils getInstance() {
		if (instance == null) {
			instance = new TradeConnectUtils();
		}

		return instance;
	}

	private TradeConnectUtils() {
		keepOnlineInterval = HsConfiguration.getInstance().getParamConfig().getLong(
				"trade_keeponline_timeinterval");
		keepOnlineTotalTime = HsConfiguration.getInstance().getParamConfig().getLong(
				"trade_keeponline_totaltime");
		this.handler = new TradeConnectHandler();
	}

	/**
	 * Does nothing unless both configured times are positive.
	 */
	public void startKeepOnline() {
		if (keepOnlineInterval > 0 && keepOnlineTotalTime > 0 &&
				handler != null) {
			handler.start();
		}
	}

	static class TradeConnectHandler extends Handler {

		private int errorCount = 0;
		private boolean running = false;

		private TradeConnectHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg == null || msg.obj == null || !running) {
				return;
			}

			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				if (event.getReturnCode() == 0) { // 成功则重置errorCount, 且执行下一次查询
					this.errorCount = 0;
					// Each session's reply posts retryTask, so several may queue;
					// sendKeepOnlinePackets removes the leftovers when the first one fires.
					postDelayed(retryTask, keepOnlineInterval);
				} else { // 失败则errorCount++, 仅在未登录或超时时以特定的时间间隔进行下一次查询
					if (event.getErrorNo() == -10300
							|| event.getErrorNo() == -10200) {
						// With an interval of 60000, a first error waits 10 s, a second in a row
						// waits 60 s, and a success resets the count.
						if (this.errorCount == 0) {
							postDelayed(retryTask, errorRetryInterval);
						} else {
							postDelayed(retryTask, keepOnlineInterval);
						}
					}
					this.errorCount++;
				}
			}

		}

		public void start() {
			// Clears pending rounds and any earlier timeout, so calling start again restarts the
			// total window.
			this.removeCallbacksAndMessages(null);
			this.running = true;
			postDelayed(timeoutTask, keepOnlineTotalTime);
			sendKeepOnlinePackets();
		}

		/**
		 * 执行下一轮查询
		 */
		private Runnable retryTask = new Runnable() {

			@Override
			public void run() {
				sendKeepOnlinePackets();
			}

		};
		/**
		 * 总时间结束，不再进行查询
		 */
		private Runnable timeoutTask = new Runnable() {

			@Override
			public void run() {
				// Replies arriving after this are dropped by the running check in handleMessage.
				running = false;
				removeCallbacksAndMessages(null);
			}

		};

		/**
		 * 每轮查询前将未发送的上一轮查询取消
		 */
		final void sendKeepOnlinePackets() {
			try {
				removeCallbacks(retryTask);
				for (Session s : HsConfiguration.getInstance().getSessionManager()
						.getSessions()) {
					if (s == null) {
						continue;
					}

					TradePacket trade = new TradePacket(111, 65095);
					trade.setString("session_no",
							s.getSessionNo());
					trade.setString("fund_account",
							s.getFundAccount());
					RequestAPI.sendRequest(trade, this);
				}
			} catch (Exception e) {
				// ignore
			}
		}
	}
}
