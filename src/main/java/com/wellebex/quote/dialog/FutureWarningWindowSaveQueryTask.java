/*
 * Runnable that lets queryWarnings(1) be posted or scheduled; it holds only the window it calls
 * and can be run more than once.
 */
package com.wellebex.quote.dialog;

/**
 * Posted to retry or start a query with request type 1, which leads to save or update once a token
 * arrives.
 */
class FutureWarningWindowSaveQueryTask implements Runnable {
    final FutureWarningWindow window;

    FutureWarningWindowSaveQueryTask(FutureWarningWindow window) {
        this.window = window;
    }

    public void run() {
        this.window.queryWarnings(1);
    }
}
