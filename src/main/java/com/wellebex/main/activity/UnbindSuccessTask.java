/*
 * Deferred step of the unbind callback that reaches the activity through the stored callback. It
 * first refreshes the activity's risk level display and then opens the bind result dialog with
 * code 1.
 */
package com.wellebex.main.activity;

/**
 * Shows the risk level again after a successful unbind, then the result dialog for success (1).
 */
class UnbindSuccessTask
        implements Runnable {
    final NewPersonalInformationActivityUnbindCallback callback;

    UnbindSuccessTask(NewPersonalInformationActivityUnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // showRiskLevel runs before the result dialog is shown.
        this.callback.activity.showRiskLevel();
        NewPersonalInformationActivity.showBindResultDialog(this.callback.activity, 1);
    }
}
