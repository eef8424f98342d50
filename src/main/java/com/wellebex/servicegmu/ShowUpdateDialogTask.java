/*
 * Shows the manager's update dialog on the current activity. It creates the dialog once and reuses
 * it on later runs, so the message and cancelable flag of the first run stay in effect. The
 * positive button restarts offline GMU through GmuManager before dismissing, and a negative button
 * is added only when cancelable.
 */
package com.wellebex.servicegmu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;

class ShowUpdateDialogTask implements Runnable {
    final OfflineUpdateManager manager;
    final String message;
    final boolean cancelable;

    ShowUpdateDialogTask(OfflineUpdateManager manager, String message, boolean cancelable) {
        this.manager = manager;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        try {
            // The dialog is bound to whichever activity is current when it is first created.
            Activity currentActivity =
                    HybridCore.getInstance().getCurrentActivity();
            if (manager.alertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity)
                        .setMessage(message)
                        .setCancelable(cancelable)
                        .setPositiveButton("立即安装",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // Without a GmuManager instance the button only closes the
                                        // dialog.
                                        if (GmuManager.getInstance() != null) {
                                            GmuManager.getInstance().restartOfflineGMU();
                                        }
                                        dialog.dismiss();
                                    }
                                });
                // A non-cancelable dialog gets no dismiss button, and back cannot close it either,
                // leaving install as the only choice.
                if (cancelable) {
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            });
                }
                manager.alertDialog = builder.create();
            }
            manager.alertDialog.show();
        } catch (Exception e) {
            // Failures while building or showing are only printed; a dialog already stored stays
            // for the next run.
            e.printStackTrace();
        }
    }
}
