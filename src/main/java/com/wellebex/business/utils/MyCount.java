/*
 * Process-wide trade-session timer. It lasts trade_timeinterval seconds. When it finishes, it
 * expires the trading session. If the current screen is a trade page in the foreground, it also
 * forwards to screen "5-1" and records a pending forward. restart cancels and discards the old
 * instance before building and starting a new one. getInstance only creates the timer and does not
 * start it.
 */
package com.wellebex.business.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

/**
 * 交易超时倒计时
 */
public class MyCount extends CountDownTimer {

	/**
	 * Shared instance; reset sets it to null so the next getInstance or restart builds a fresh
	 * timer.
	 */
	private static MyCount staticInstance;
	public boolean finished = false;
	public boolean redirectPending = true;
	/**
	 * Static so the pending-forward state outlives the instance that set it.
	 */
	private static boolean pendingExcuteForward = false;

	/**
	 * The timer length is trade_timeinterval (kept in seconds) as milliseconds and ticks every 1800 ms; onTick does
	 * nothing.
	 */
	private MyCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public static MyCount getInstance() {
		if (staticInstance == null) {
			synchronized (MyCount.class) {
				if (staticInstance == null) {
					// The config value is seconds, so a value of 300 gives a 300,000 ms timer.
					staticInstance = new MyCount(
							HsConfiguration.getInstance().getRuntimeConfig().getConfigLong(
									"trade_timeinterval") * 1000L, 1800);
				}
			}
		}
		return staticInstance;
	}

	public static void restart(){
		MyCount mCount = MyCount.getInstance();
		// reset cancels the old timer before it is replaced, so the old timer cannot fire onFinish
		// afterwards.
		mCount.reset();
		staticInstance = new MyCount(HsConfiguration.getInstance().getRuntimeConfig().getConfigLong("trade_timeinterval") * 1000L, 1800);
		staticInstance.start();
	}

	@Override
	public void onFinish() {
		// The finished flag makes onFinish act once per instance, and markFinished can set it
		// early so that expiry never happens.
		if (!finished) {
			finished = true;
			// The session is locked before any redirect; LockActivity unlocks it.
			HsConfiguration.getInstance().getTradeInfoConfig().expireSession();

            Activity currentActivity = HsActivityManager.getInstance().getCurrentActivity();
            // For any screen that is not an AbstractBaseActivity, the session is still expired but
            // no forward happens.
            if(currentActivity instanceof AbstractBaseActivity) {
                String currentActivityId = ((AbstractBaseActivity) currentActivity).getActivityId();
                // An empty activity id returns without changing redirectPending.
                if (TextUtils.isEmpty(currentActivityId))
                    return;
                // 行情交易不做跳转
                if ((currentActivity.getClass().getPackage().getName().contains("com.wellebex.trade") || "1-4".equals(currentActivityId))
                        && !"1-21-1".equals(currentActivityId) && !"5-1".equals(currentActivityId)) {
                    if (Tool.isForeground(currentActivity) && !"5-1".equals(currentActivityId)) {
                        Intent intent = new Intent();
                        intent.putExtra("activity_id", "5-1");
                        ForwardUtils.forward(currentActivity, "5-1", intent);
                        setPendingForward(true);
                        redirectPending = true;
                    } else {
                        // When the app is not in the foreground, no forward is made and
                        // redirectPending records that it did not happen.
                        redirectPending = false;
                    }
                }
            }
		}
	}

	public void markFinished() {
		finished = true;
	}

	public void reset() {
		// Clears the pending forward and both flags, then cancels and drops the shared instance.
		setPendingForward(false);
		finished = false;
		redirectPending = true;
		cancel();
        setInstance(null);
	}

    public static void setInstance(MyCount instance) {
        MyCount.staticInstance = instance;
    }

    private void setPendingForward(boolean pendingExcuteForward) {
        MyCount.pendingExcuteForward = pendingExcuteForward;
    }

    public static boolean isPendingForward() {
        return pendingExcuteForward;
    }

	@Override
	public void onTick(long millisUntilFinished) {
		// 此处不做处理
	}
}
