package com.wellebex.quote.dialog;

/**
 * Posted to retry or start a query with request type 1, which leads to save or update once a token
 * arrives.
 */
class FutureWarningWindowClosure7 implements Runnable {
    final FutureWarningWindow window;

    FutureWarningWindowClosure7(FutureWarningWindow window) {
        this.window = window;
    }

    public void run() {
        this.window.queryWarnings(1);
    }
}
