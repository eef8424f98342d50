/*
 * Click wrapper for the dialog's left action. It calls the caller's listener and then dismisses
 * the Dialog, so the dialog closes after every left click unless the listener throws.
 */
package com.wellebex.business.view;

import android.view.View;

class LeftActionListener implements View.OnClickListener {
    final AlertDialog dialog;
    final View.OnClickListener listener;

    LeftActionListener(AlertDialog d, View.OnClickListener l) {
        dialog = d;
        listener = l;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dialog.dismiss();
    }
}
