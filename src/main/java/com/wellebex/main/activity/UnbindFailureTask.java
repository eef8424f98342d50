/*
 * Deferred step of the unbind callback: when run, it reaches the activity through the stored
 * callback and opens its bind result dialog with code 2.
 */
package com.wellebex.main.activity;

/**
 * Applies mode 2 when an unbind fails without an error message.
 */
class UnbindFailureTask
        implements Runnable {
    final NewPersonalInformationActivityUnbindCallback callback;

    UnbindFailureTask(NewPersonalInformationActivityUnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        NewPersonalInformationActivity.showBindResultDialog(this.callback.activity, 2);
    }
}
