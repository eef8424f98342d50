package com.wellebex.business.view;

import android.view.View;

/**
 * Click wrapper for the dialog's right action. It calls the caller's listener and then dismisses
 * the Dialog, so the dialog closes after every right click unless the listener throws.
 */
class RightActionListener implements View.OnClickListener {
    final AlertDialog dialog;
    final View.OnClickListener listener;

    RightActionListener(AlertDialog d, View.OnClickListener l) {
        dialog = d;
        listener = l;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        dialog.dialog.dismiss();
    }
}
