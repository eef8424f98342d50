package com.wellebex.main.activity;

/**
 * Puts the advisor row into the unbound state: arrow hidden, hint shown, row disabled.
 */
class UnbindViewResetTask
        implements Runnable {
    final NewPersonalInformationActivityUnbindCallback callback;

    UnbindViewResetTask(NewPersonalInformationActivityUnbindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 8 and 0 are View.GONE and View.VISIBLE.
        this.callback.activity.arrowImage.setVisibility(8);
        this.callback.activity.noBindText.setVisibility(0);
        this.callback.activity.baseInfoLayout.setEnabled(false);
        this.callback.activity.wealthServiceText.setText("无专员或已失效");
    }
}
