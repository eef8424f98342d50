/*
 * Plain Runnable that stores the FuturesBankActivity.Runnable passed at construction; run neither
 * calls the stored task nor does anything else.
 */
package com.wellebex.trade.bank;

/**
 * Runnable holding a FuturesBankActivity.Runnable; run does nothing.
 */
class FuturesBankActivityNoOpTask implements Runnable {
    final FuturesBankActivity.Runnable runnable;

    FuturesBankActivityNoOpTask(FuturesBankActivity.Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
    }
}
