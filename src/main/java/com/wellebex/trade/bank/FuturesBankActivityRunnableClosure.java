package com.wellebex.trade.bank;

/**
 * Runnable holding a FuturesBankActivity.Runnable; run does nothing.
 */
class FuturesBankActivityRunnableClosure implements Runnable {
    final FuturesBankActivity.Runnable runnable;

    FuturesBankActivityRunnableClosure(FuturesBankActivity.Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
    }
}
