/*
 * Finishes the warning screen once a delete succeeds, reaching it through the result handler's
 * activity field. The dialog is dismissed before the activity goes.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * OK button of the "删除预警成功" dialog: closes the dialog and leaves the
 * warning screen.
 */
class AddMyStockYuJinActivityDeletedOkClick implements DialogInterface.OnClickListener {
    final AddMyStockYuJinActivityResultHandler handler;

    AddMyStockYuJinActivityDeletedOkClick(AddMyStockYuJinActivityResultHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
