/*
 * Runnable that moves to the UI thread wherever it runs and calls refreshPositionInfo there. The
 * isDestroyed flag is read on the UI thread after that move, so a destruction between scheduling
 * and running is still caught.
 */
package com.wellebex.quote.activity;

/**
 * Runs half a second after a resume with a trade login, when the holdings have had time to load:
 * refreshes the position figures on the UI thread.
 */
class MyStockDetail53ActivityPositionRefreshTask implements Runnable {
    final MyStockDetail53Activity activity;

    MyStockDetail53ActivityPositionRefreshTask(MyStockDetail53Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed) {
                    activity.refreshPositionInfo();
                }
            }
        });
    }
}
