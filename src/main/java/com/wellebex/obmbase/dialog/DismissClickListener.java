/*
 * Button listener that dismisses the dialog it belongs to; DialogTools uses it for the alert's
 * close button.
 */
package com.wellebex.obmbase.dialog;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
