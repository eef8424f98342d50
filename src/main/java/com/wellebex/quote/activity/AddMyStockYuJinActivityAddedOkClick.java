/*
 * Finishes the warning screen after a successful add. It reaches the screen through the result
 * handler's activity field, so that handler must hold the screen it serves.
 */
package com.wellebex.quote.activity;

import android.content.DialogInterface;

/**
 * OK button of the "新增预警成功" dialog: closes the dialog and leaves the
 * warning screen.
 */
class AddMyStockYuJinActivityAddedOkClick implements DialogInterface.OnClickListener {
    final AddMyStockYuJinActivityResultHandler handler;

    AddMyStockYuJinActivityAddedOkClick(AddMyStockYuJinActivityResultHandler handler) {
        this.handler = handler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
