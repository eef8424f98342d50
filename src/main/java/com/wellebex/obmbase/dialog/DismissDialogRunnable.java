/*
 * Delayed task, posted by DialogTools, that closes the given progress dialog; a null dialog is
 * ignored.
 */
package com.wellebex.obmbase.dialog;

import android.app.ProgressDialog;

final class DismissDialogRunnable implements Runnable {

    final ProgressDialog dialog;

    DismissDialogRunnable(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null) {
            DialogTools.closeProgressDialog(dialog);
        }
    }
}
