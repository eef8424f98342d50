/*
 * Deferred task that dismisses the network-state popup; it is posted with a delay so a success
 * message stays briefly visible.
 */
package com.wellebex.business.view;

class DismissRunnable implements Runnable {

    final FutureNetStateWIndow window;

    DismissRunnable(FutureNetStateWIndow w) {
        window = w;
    }

    @Override
    public void run() {
        window.dismiss();
    }
}
