/*
 * Closes the manager's shared update dialog only when one has been created and is currently on
 * screen.
 */
package com.wellebex.servicegmu;

class DismissDialogTask implements Runnable {
    final OfflineUpdateManager manager;

    DismissDialogTask(OfflineUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.alertDialog != null && manager.alertDialog.isShowing()) {
            manager.alertDialog.dismiss();
        }
    }
}
