package com.wellebex.main.activity;

/**
 * Restarts the screen after a successful unbind, then applies mode 1.
 */
class UnbindRestartTask
        implements Runnable {
    final NewPersonalInformationActivityUnbindCallback callback;

    UnbindRestartTask(NewPersonalInformationActivityUnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // handleRestart runs before mode 1 is applied.
        this.callback.activity.handleRestart();
        NewPersonalInformationActivity.showBindResultDialog(this.callback.activity, 1);
    }
}
